/*
 * On confirm, reads the controller's pair selection, saves it, then refreshes the list; only the
 * refresh is guarded, and a refresh failure is reported with code 264.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final eForexPairRatesList_v2 list;

    ConfirmClickListener(eForexPairRatesList_v2 eForexPairRatesList_v2) {
	list = eForexPairRatesList_v2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	ForexPairRatesController controller = list.getPairRatesController();
	controller.getPairSelection();
	controller.savePairSelection();
	try {
	    list.refresh();
	} catch (Exception e) {
	    ErrorReporter.showError(e, 264);
	}
    }
}
