/*
 * Click handler for the execute button of eDefinedTransferForm: it sends the transfer only when
 * validation passes, and otherwise shows the validation message.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

final class DefinedTransferSubmitListener implements View.OnClickListener {
   
	final eDefinedTransferForm form;

    DefinedTransferSubmitListener(eDefinedTransferForm xiForm)
    {
        form = xiForm;
    }

    public final void onClick(View v)
    {
        MessageDialog msg = form.validate();
        // validate returns null only after it has confirmed a source account, so getTitle below is
        // called on a selected account.
        if (msg == null) {
            String toSign = form.getSourceAccount().getTitle();
            DefinedTransferFormController c = (DefinedTransferFormController)form.getBankingForm();
            // The amount, the date, the subject text and the account title are read at click time
            // from the form's current state.
            c.execute(form.amountField.getDoubleValue(), form.getTransferDate(), form.subjectField.getValue(), toSign);
        } else {
            msg.show(form);
        }
    }
}
