package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * Runnable hiding the action bar's progress after the search has finished
 */
final class HideActionBarRunnable implements Runnable {
    private final GeocodeRunnable geocodeTask;

    HideActionBarRunnable(GeocodeRunnable geocodeTask) {
        this.geocodeTask = geocodeTask;
    }

    @Override
    public final void run() {
        if (geocodeTask.activity.settings.getActionBar() == ActionBarType.ELD_ACTION_BAR) {
            // 8 is the value of View.GONE.
            geocodeTask.activity.actionBar.setProgressVisibility(8);
        }
    }
}
