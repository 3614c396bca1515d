/*
 * Shows the transfer-name and authorisation items when the save-transfer box is checked and hides
 * them when it is unchecked. It then refreshes the item that stays relevant. validateInput
 * requires a transfer name only while the box is checked.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.widget.CompoundButton;

final class SaveTransferCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final eOneOffTransferForm form;

    SaveTransferCheckedListener(eOneOffTransferForm form) {
        this.form = form;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.form.transferNameItem.setVisibility(0);
            this.form.authTransferItem.setVisibility(0);
            this.form.transferNameItem.refresh();
        } else {
            this.form.transferNameItem.setVisibility(8);
            this.form.authTransferItem.setVisibility(8);
            this.form.subjectItem.refresh();
        }
    }
}
