/*
 * Validator for a DateTimeFormItem that returns an empty-field message built from the form's label
 * whenever form.isMandatory() is false, and null otherwise.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import app.util.ResourceHelper;
import app.resources.StringIds;

public final class NonEmptyValidator implements Validator {
    final DateTimeFormItem form;

    public NonEmptyValidator(DateTimeFormItem form) {
        this.form = form;
    }

    @Override
    public final MessageDialog validate() {
        MessageDialog result = null;
        // The result depends only on isMandatory; the field's contents are not read here.
        if (!form.isMandatory()) {
            String message = ResourceHelper.getFormattedString(
                    StringIds.IDS_FORM_ITEM_EMPTY_ERROR,
                    new String[] { form.getLabel() });
            // The dialog keeps a reference to the form it reports on.
            result = new MessageDialog(message, form);
        }
        return result;
    }
}
