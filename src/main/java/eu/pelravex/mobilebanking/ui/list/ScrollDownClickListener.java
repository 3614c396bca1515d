/*
 * Moves the list screen one page forward when clicked, then puts the selection on the first row
 * after the header; any failure is reported with code 134.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

// Scroll down one at a time
final class ScrollDownClickListener implements View.OnClickListener {
    final eMobileBankingExtendList list;

    ScrollDownClickListener(eMobileBankingExtendList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View arg0) {
        try {
            list.getListScreen().changePage(1);
            list.getListView().setSelectionAfterHeaderView();
        } catch (Exception e) {
            ErrorReporter.showError(e, 134);
        }
    }
}
