/*
 * Opens window 3334 with the selected point's id when the info bar is clicked, and flags the
 * fragment as launching so camera reorientation pauses until onResume.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.view.View;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Listener paska informacyjnego, ktory otwiera nowe okienko zawierajace szczegoly wybranego obiektu
 */

final class InfoClickListener implements View.OnClickListener {
	final AugmentedFragment activity;

    ///Konstruktor
    InfoClickListener(AugmentedFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
        	// Set before launching; onResume clears it again.
        	activity.isLaunchingAction = true;
			WindowLauncherBuilder b = eWindowManager
					.newBuilder(3334);
			b.withObject("PARAMETR", (Object) activity.selectedObject.getListener()
					.getId());
			activity.getBankingController().launchWindow(b);
		} 
        catch (Exception e) 
        {
			// Any failure while building or launching is reported with code 5542 and the screen
			// stays.
			ErrorReporter
					.showError(e, 5542);
		}
    }
}
