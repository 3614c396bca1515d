/*
 * Opens MockSummaryLauncher on each click; it prints the stack trace of any exception thrown while
 * opening.
 */
package eu.pelravex.mobilebanking.ui.token;

import android.view.View;

import eu.pelravex.mobilebanking.ui.token.mockSummary.MockSummaryLauncher;

final class MockSummaryClickListener implements View.OnClickListener {
    final eTokenTransactionForm form;
    
    MockSummaryClickListener(eTokenTransactionForm form) {
        this.form = form;
    }
    
    @Override
    public final void onClick(View view) {
        try {
            new MockSummaryLauncher().open();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
