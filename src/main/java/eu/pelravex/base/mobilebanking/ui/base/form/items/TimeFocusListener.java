/*
 * Each time focus is gained, calls the form controller's postPendingMessages first. Only a false
 * result opens the time picker at the item's current date. Losing focus does nothing.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.form.FormController;

final class TimeFocusListener implements View.OnFocusChangeListener
{
	final TimeItem item;

	TimeFocusListener(TimeItem timeItem)
	{
		item = timeItem;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus && !((FormController) item.host.getWindowController()).postPendingMessages())
		{
			TimeItem.showTimeDialog(item, item.getDate());
		}
	}
}
