/*
 * Cancel handler of the pair chooser: when the screen was neither restored nor drawn yet, there is
 * no chart to return to, so it asks the controller to finish the window.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class RefreshClickListener implements android.content.DialogInterface.OnClickListener {
	final eForexGraphActivity activity;
	
	RefreshClickListener(eForexGraphActivity forexGraphActivity) {
        super();
		this.activity = forexGraphActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean isRestored = activity.getModel().isRestored();
		boolean isRefreshed = activity.getModel().isRefreshed();
		// If either flag is set a chart already exists and the dialog just goes away.
		if (!isRestored && !isRefreshed) {
            try {
            	((ForexGraphModel) activity.getController()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
            } catch (Exception e) {
              ErrorReporter.showError(e, 5691);
            }
		}
	}
}
