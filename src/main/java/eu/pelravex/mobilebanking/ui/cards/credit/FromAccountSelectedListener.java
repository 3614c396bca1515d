/*
 * Reacts to a newly selected source account on the repayment form by re-running
 * updateRepaymentDate, which enables or locks the date depending on that account and the card.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;

final class FromAccountSelectedListener implements AdapterView.OnItemSelectedListener {
    final CardRepaymentForm form;

    FromAccountSelectedListener(CardRepaymentForm repaymentForm) {
        this.form = repaymentForm;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.form.updateRepaymentDate();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
