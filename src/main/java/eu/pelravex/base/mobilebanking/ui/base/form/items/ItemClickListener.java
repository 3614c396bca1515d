/*
 * When the bound view is clicked, opens the TimeItem's time picker preset to the item's current
 * date. If a picker is already open, nothing happens.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

import java.util.Date;

final class ItemClickListener implements View.OnClickListener
{
	final TimeItem owner;

	ItemClickListener(TimeItem dateItem)
	{
		owner = dateItem;
	}

	@Override
	public final void onClick(View v)
	{
		Date date = owner.getDate();
		TimeItem.showTimeDialog(owner, date);
	}
}
