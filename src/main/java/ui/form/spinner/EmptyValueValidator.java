/*
 * Error provider reporting an empty-field dialog that names the spinner's label.
 */
package ui.form.spinner;

import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public final class EmptyValueValidator implements ErrorProvider {
  final SpinnerFormItem formItem;

  public EmptyValueValidator(SpinnerFormItem formItem) {
    this.formItem = formItem;
  }

  @Override
  public final MessageDialog getError() {
    // An error is returned only when isMandatory is false, which for SpinnerFormItem means the
    // adapter is in placeholder mode; otherwise null.
    return !formItem.isMandatory()
        ? new MessageDialog(
            ResourceHelper.getFormattedString(
                StringIds.IDS_FORM_ITEM_EMPTY_ERROR,
                new String[] {formItem.getLabel()}),
            formItem)
        : null;
  }
}
