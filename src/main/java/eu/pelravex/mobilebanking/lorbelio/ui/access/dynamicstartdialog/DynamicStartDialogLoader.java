/*
 * Fills the start-dialog menu list. populate first hands the list to selectNewIcon, then appends
 * one dynamic item per data item. getDataItems returns that same data list, which the fragment
 * builds its circle from.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;
import app.items.ItemData;

import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.DynamicStartDialogForm;

import java.util.List;

public final class DynamicStartDialogLoader extends DynamicStartDialogForm
{
	public DynamicStartDialogLoader(Bundle bundle)
	{
		super(bundle);
	}

	@Override
	public final Intent createIntent(Context context)
	{
		return new Intent(context, DynamicStartDialogFragment.class);
	}

	@Override
	protected final void populate(List items)
	{
		selectNewIcon(items);
		if (dataItems != null)
		{
			// Copying happens while holding ClientSession's lock, so code that synchronizes on the
			// same lock cannot interleave with it. A null list adds nothing.
			synchronized (ClientSession.getLock())
			{
				int i = 0;
				for (int size = dataItems.size(); i < size; )
				{
					items.add(createDynamicItem((ItemData) dataItems.get(i)));
					i++;
				}
			}
		}
	}
	
	public final List getDataItems()
	{
		return dataItems;
	}
}
