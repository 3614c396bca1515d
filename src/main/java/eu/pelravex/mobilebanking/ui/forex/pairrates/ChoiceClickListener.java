/*
 * Forwards each check or uncheck in the multi-choice dialog to the list, then recomputes the OK
 * button state so it follows every toggle.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {
    final eForexPairRatesList_v2 list;

    ChoiceClickListener(eForexPairRatesList_v2 eForexPairRatesList_v2) {
	list = eForexPairRatesList_v2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
	list.onPairChecked(which, isChecked);
	list.updateOkButtonState();
    }
}
