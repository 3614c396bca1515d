/*
 * Applies the map layer picked in a dialog: the chosen index is stored on the activity, the map
 * type is applied, then the dialog is closed.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;

/**
 * Map menu dialog listener
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener {
    private final eOnlineMapActivity activity;

    DialogChoiceListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        activity.mapLayerMode = choice;
        activity.applyMapType();
        dialog.dismiss();
    }
}
