/*
 * On click, opens the item's time picker preset to its current date, unless a picker is already
 * open.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

final class TimeClickListener implements View.OnClickListener
{
	final TimeItem item;

	TimeClickListener(TimeItem timeItem)
	{
		item = timeItem;
	}

	@Override
	public final void onClick(View v)
	{
		TimeItem.showTimeDialog(item, item.getDate());
	}
}
