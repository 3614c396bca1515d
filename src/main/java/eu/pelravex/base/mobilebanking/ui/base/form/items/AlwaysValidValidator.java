/*
 * Validator for a DateTimeFormItem that reports nothing: validate always returns null, and the
 * stored form is never read.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

final class AlwaysValidValidator implements Validator {
    final DateTimeFormItem form;

    AlwaysValidValidator(DateTimeFormItem form) {
        this.form = form;
    }

    @Override
    public final MessageDialog validate() {
        return null;
    }
}
