/*
 * Item handler for the pair-choice dialog. It stores the picked index and its name in the model,
 * closes the dialog, sets the window title to the new name and starts a refresh so the chart is
 * fetched for that pair. Exceptions are only printed.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import app.util.StringUtils;

import android.content.DialogInterface;

final class PairChoiceListener implements DialogInterface.OnClickListener {
    final ForexGraphActivity activity;
    final ForexGraphModel model;
    final String[] pairNames;

    PairChoiceListener(ForexGraphActivity owner, ForexGraphModel graphModel, String[] names) {
        activity = owner;
        model = graphModel;
        pairNames = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            model.setSelectedPair(which);
            // which indexes the same array the dialog was built from, so it stays in range.
            model.setPairName(pairNames[which]);
            dialog.dismiss();
            String pairName = activity.getModel().getPairName();
            if (!StringUtils.isNullOrEmpty(pairName))
                activity.setTitleText(pairName);
            activity.refresh();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
