/*
 * Returns an error dialog built from the empty-field message when the item reports isMandatory as
 * false. It ignores the date passed in. In TimeItem, isMandatory returns whether the date button
 * holds a current date.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Date;

/**
 * RequiredDateValidator е дата валидатор, който връща грешка при празна стойност в item-a
 */
public final class RequiredDateValidator implements DateValidator
{
    final TimeItem item;

    public RequiredDateValidator(TimeItem timeItem)
	{
		item = timeItem;
	}

	@Override
	public final MessageDialog validate(Date date)
	{
		MessageDialog err = null;

		if (!item.isMandatory())
        {
			String message = ResourceHelper.getFormattedString(app.resources.StringIds.IDS_FORM_ITEM_EMPTY_ERROR,
					item.getLabel());
			err = new MessageDialog(message, item);
        }

		return err;
	}
}
