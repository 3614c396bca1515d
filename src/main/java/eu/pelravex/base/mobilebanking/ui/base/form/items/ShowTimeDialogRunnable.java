/*
 * Set as the onStop action of a validator error in TimeItem.onTimeSet. It reopens the picker
 * preset to the rejected time.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.Date;

final class ShowTimeDialogRunnable implements Runnable
{
	final TimeItem item;

	final Date date;

	ShowTimeDialogRunnable(TimeItem timeItem, Date selectedDate)
	{
		item = timeItem;
		date = selectedDate;
	}

	@Override
	public final void run()
	{
		TimeItem.showTimeDialog(item, date);
	}
}
