/*
 * Handler that, for any message it receives, clears the controller's pairsRequested flag and asks
 * the controller's activity, cast to PairRatesListener, to show the pair selection dialog.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	
	final ForexPairRatesController	controller;
	
	
	RefreshHandler(final ForexPairRatesController controller) {
		super();
		this.controller = controller;
	}
	
	
	@Override
	public final void handleMessage(Message Msg) {
		final PairRatesListener context = (PairRatesListener) this.controller.getActivityContext();
		this.controller.pairsRequested = false;
		context.showPairSelectionDialog();
	}
}
