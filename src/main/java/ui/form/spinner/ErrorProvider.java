package ui.form.spinner;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/***
 * Implementations of this interface provide a way of error notification for FormItems.
 * Whenever {@link SpinnerFormItem#validate} method is called, the spinner item asks
 * its {@link ErrorProvider} implementations for an appropriate error message.
 ***/
public interface ErrorProvider {
  /***
   * Validates Spinner item and provides the MessageDialog
   * with appropriate message that notifies user about improper value
   * in this Spinner item.
   * @return {@link MessageDialog} object or <tt>null</tt>
   * if validation passed.
   ***/
  public MessageDialog getError();
}
