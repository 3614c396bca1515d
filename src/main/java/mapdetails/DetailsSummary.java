/*
 * Builds a one-line description: the labels joined by comma and space, or a fallback resource
 * string when there are none, with the extras, joined the same way, appended directly after.
 */
package mapdetails;

import app.resources.StringIds;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class DetailsSummary
{
	final ObjectDetailsActivity owner;
	List labels;
	List extras;
	int kind;

	DetailsSummary( final ObjectDetailsActivity owner, final int kind )
	{
		this.owner = owner;
		this.labels = new ArrayList<String>();
		this.extras = new ArrayList<String>();
		this.kind = kind;
	}

	final String describe()
	{
		String description = "";
		int i;
		if ( this.labels.size() != 0 )
		{
			// Appends all but the last label with ", " and then the last one alone: for example,
			// A, B, C gives "A, B, C".
			for ( i = 0; i < this.labels.size() - 1; ++i )
			{
				description = description + (String)this.labels.get( i ) + ", ";
			}

			description = description + (String)this.labels.get( this.labels.size() - 1 );
		}
		else
		{
			description = ResourceHelper.getString( StringIds.IDS_MAPS_OBJECT_DETAILS_CLOSE );
		}

		// With no extras, nothing is appended after the labels or the fallback string.
		if ( this.extras.size() != 0 )
		{
			for ( i = 0; i < this.extras.size() - 1; ++i )
			{
				description = description + (String)this.extras.get( i ) + ", ";
			}

			description = description + (String)this.extras.get( this.extras.size() - 1 );
		}

		return description;
	}
}
