package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

/**
 * Reports every long press as handled, so the date field never runs its own long-press handling.
 */
final class DateLongClickListener implements View.OnLongClickListener
{
	final DateFormItem item;
	
	DateLongClickListener(DateFormItem item)
	{
		this.item = item;
	}
	
	public final boolean onLongClick(View v)
	{
		return true;
	}
}
