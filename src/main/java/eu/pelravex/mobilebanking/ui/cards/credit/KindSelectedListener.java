/*
 * Sets the repayment amount when a kind is chosen on the repayment form, using the values 1, 2 and
 * 3 that addRepaymentOptions stores.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;

import app.card.CardDetails;

final class KindSelectedListener implements AdapterView.OnItemSelectedListener {
    final CardRepaymentForm form;

    KindSelectedListener(CardRepaymentForm repaymentForm) {
        this.form = repaymentForm;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected value, not the position, decides the kind, because options with a NaN
        // amount may be missing from the list.
        Integer repaymentKind = (Integer) this.form.kindItem.getSelectedItemValue();

        CardDetails card = this.form.getRepaymentBase().getCard();
        double amount;
        // Kinds 1 and 2 copy the card balance or the available credit into the amount and lock it;
        // kind 3 unlocks it for free entry; other values leave the field as it is.
        switch (repaymentKind.intValue()) {
            case 1:
                amount = card.getBalance();
                this.form.amountItem.setValue(amount);
                this.form.amountItem.setEnabled(false);
                return;
            case 2:
                amount = card.getAvailableCredit();
                this.form.amountItem.setValue(amount);
                this.form.amountItem.setEnabled(false);
                return;
            case 3:
                this.form.amountItem.setEnabled(true);
                this.form.amountItem.refresh();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
