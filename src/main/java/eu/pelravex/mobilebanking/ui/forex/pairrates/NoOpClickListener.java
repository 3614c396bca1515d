/*
 * Dialog button handler whose click does nothing, so the dialog's own default dismissal is the
 * only effect of the press.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final eForexPairRatesList_v2 list;

    NoOpClickListener(eForexPairRatesList_v2 eForexPairRatesList_v2) {
	list = eForexPairRatesList_v2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
