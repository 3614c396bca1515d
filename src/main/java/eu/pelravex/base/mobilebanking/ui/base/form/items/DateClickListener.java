package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

/**
 * On a click, opens the date picker at the item's current date, or at today when that date is
 * null.
 */
final class DateClickListener implements View.OnClickListener
{
	final DateFormItem item;
	
	DateClickListener(DateFormItem item)
	{
		this.item = item;
	}
	
	public final void onClick(View v)
	{
		item.showDatePicker(item.value);
	}
}
