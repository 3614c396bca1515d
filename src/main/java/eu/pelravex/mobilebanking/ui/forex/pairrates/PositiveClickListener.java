/*
 * Closes the controller's window when the dialog's positive button is pressed, by sending a finish
 * message with an undefined close reason; any exception from getting the controller or sending is
 * reported with code 5693 and not thrown.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    final eForexPairRatesList_v2 list;

    PositiveClickListener(eForexPairRatesList_v2 eForexPairRatesList_v2) {
	list = eForexPairRatesList_v2;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedWhich) {
	try {
	    ForexPairRatesController _controller = list.getPairRatesController();
	    _controller.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
	} catch (Exception e) {
	    ErrorReporter.showError(e, 5693);
	}
    }
}
