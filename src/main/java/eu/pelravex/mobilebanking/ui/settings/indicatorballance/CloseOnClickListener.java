/*
 * Dialog button handler for IndicatorBalanceController's no-accounts message: any button, whatever
 * index arrives, closes the controller's window with the Closed_By_Developer reason.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/*package-local*/final class CloseOnClickListener implements DialogInterface.OnClickListener {
    final IndicatorBalanceController form;

    CloseOnClickListener(IndicatorBalanceController form1) {
        form = form1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        form.closeWithReason(CloseReason.Closed_By_Developer);
    }
}
