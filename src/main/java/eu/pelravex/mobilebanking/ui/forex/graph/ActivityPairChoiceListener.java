/*
 * Handles a tap in the pair chooser dialog: it stores the chosen index and pair name in the model,
 * closes the dialog, retitles the activity and asks it to refresh.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import app.util.StringUtils;

import android.content.DialogInterface;

final class ActivityPairChoiceListener implements android.content.DialogInterface.OnClickListener {
    final ForexGraphModel model;
    final String[] pairs;
    final eForexGraphActivity activity;
	
	ActivityPairChoiceListener(eForexGraphActivity activity, ForexGraphModel model, String[] pairs) {
		this.activity = activity;
		this.model = model;
		this.pairs = pairs;			
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
        	// The index and pairs come from the same dialog, so which stays within pairs;
        	// setPairName also queues the TG request for the new pair before refresh runs.
        	model.setSelectedPair(which);
        	model.setPairName(pairs[which]);
        	dialog.dismiss();
        	ForexGraphModel mdl = activity.getModel();
            String pairName = mdl.getPairName();
            if (!StringUtils.isNullOrEmpty(pairName)) {
              activity.setTitle(pairName);
            }
            activity.refresh();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
	}	
}
