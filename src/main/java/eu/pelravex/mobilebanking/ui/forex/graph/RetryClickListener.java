/*
 * Button handler for the no-rates message from ForexGraphModel.showForm: it closes the graph
 * window, and any failure is reported with code 5692.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
	final ForexGraphModel model;
	
	RetryClickListener(ForexGraphModel model) {
        super();
		this.model = model;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        try {
        	model.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        } catch (Exception e) {
          ErrorReporter.showError(e, 5692);
        }
	}	
}
