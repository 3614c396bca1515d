/*
 * On click, reads the search field and, if the text is not null or empty, hides the soft keyboard
 * and starts an address search on the host fragment with that text.
 */
package app.dialog2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.StringUtils;

final class SearchClickListener
	implements View.OnClickListener
{
	final MapFragment host;

	SearchClickListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onClick( final View view )
	{
		final String query = this.host.searchEdit.getText().toString();
		if ( !StringUtils.isNullOrEmpty( query ) )
		{
			( (InputMethodManager)this.host.getActivity().getSystemService( "input_method" ) )
				.hideSoftInputFromWindow( this.host.searchEdit.getWindowToken(), 0 );
			this.host.searchAddress( query );
		}
	}
}
