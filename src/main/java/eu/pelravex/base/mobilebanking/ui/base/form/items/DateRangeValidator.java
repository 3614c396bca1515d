/*
 * Checks a picked date against the owning TimeItem's optional minDate and maxDate and returns an
 * error dialog naming the item and the bound it breaks. It returns null when the date is null or
 * when neither bound check fails.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.util.DateUtils;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Date;

final class DateRangeValidator implements DateValidator
{
	final TimeItem item;

	DateRangeValidator(TimeItem timeItem)
	{
		item = timeItem;
	}

	@Override
	public final MessageDialog validate(Date date)
	{
		MessageDialog err = null;

		if (date != null)
        {
	        if ((item.minDate != null) && (DateUtils.compare(date, item.minDate) == -1))
	        {
	            String args[] = { item.getLabel(), TimeItem.formatDate(item.minDate) };

	            int cod = app.resources.StringIds.IDS_ITEM_DATE_MIN_DATE;

	            String message = ResourceHelper.getFormattedString(cod, args);
	            err = new MessageDialog(message, item);
	        }
	        // This check runs after the minimum check, so if both bounds fail, the maximum message
	        // replaces the minimum one. Only a compare result of exactly 1 counts as past the
	        // bound.
	        if ((item.maxDate != null) && (DateUtils.compare(date, item.maxDate) == 1))
	        {
	            String args[] = { item.getLabel(), TimeItem.formatDate(item.maxDate) };

	            String message = ResourceHelper.getFormattedString(
	            		app.resources.StringIds.IDS_ITEM_DATE_MAX_DATE, args);
	            err = new MessageDialog(message, item);
	        }
        }

		return err;
	}
}
