/*
 * Handles a new source account chosen in the spinner. It shows the amount item's currency warning
 * for that account and reapplies the date rule from updateTransferDate. Exceptions are reported
 * with code 90, and clearing the selection does nothing.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.view.View;
import android.widget.AdapterView;

final class SourceAccountSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
   final eOneOffTransferForm form;

   SourceAccountSelectedListener(eOneOffTransferForm form) {
      this.form = form;
   }

   @Override
   public final void onItemSelected(AdapterView adapter, View view, int position, long id) {
      try {
         if (this.form.getSelectedAccount() != null) {
            this.form.amountItem.showWarning(this.form.getSelectedAccount().getCurrencyCode());
            this.form.updateTransferDate();
         }
      } catch (Exception e) {
         eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 90);
      }
   }

   @Override
   public final void onNothingSelected(AdapterView adapter) {
   }
}
