/*
 * Listens to the source account spinner of eDefinedTransferForm and refreshes the amount field's
 * currency warning whenever a different account is picked.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DefinedTransferAccountSelectListener implements AdapterView.OnItemSelectedListener {
   
	final eDefinedTransferForm form;

    DefinedTransferAccountSelectListener(eDefinedTransferForm xiForm)
    {
        form = xiForm;
    }

    public final void onItemSelected(AdapterView parent, View child, int pos, long id)
    {
    	try {
    		Account tmp = (Account)form.fromAccountField.getSelectedItemValue();
    		// An empty selection gives null and leaves the warning unchanged.
    		if(tmp != null){
    			String currency = tmp.getCurrencyCode();
    			form.amountField.showWarning(currency);
    		}
    	}catch (Exception ex) {
            // Errors are reported here, so a failing lookup does not escape the spinner callback.
            ErrorReporter.showError(ex, 432);
        }
    }

    /**
     * Nothing happens when the selection is cleared, so the last currency warning stays.
     */
    public final void onNothingSelected(AdapterView arg0)
    {
    }
}
