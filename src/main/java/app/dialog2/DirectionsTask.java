/*
 * Downloads route directions for a RouteOverlay on a background thread and passes the response
 * text back to it. onPostExecute parses and draws the result only while the presenter's host
 * fragment is attached, then clears the overlay's task field. Failures in either step go to
 * ErrorReporter with code 6143.
 */
package app.dialog2;

import android.os.AsyncTask;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DirectionsTask
        extends AsyncTask {
    final RouteOverlay owner;
    final boolean visible;

    DirectionsTask(RouteOverlay routeOverlay) {
        this.owner = routeOverlay;
        this.visible = true;
    }

    private String fetchInBackground() {
        String result = null;
        try {
            result = this.owner.fetchDirections();
        } catch (Exception e) {
            ErrorReporter.showError(e, 6143);
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchInBackground();
    }

    @Override
    protected final void onPostExecute(Object input) {
        try {
            // When the host is detached, the result is dropped and owner.task still points at this
            // finished task.
            if (this.owner.mapPresenter.getHost().isAttached()) {
                this.owner.parseDirections(this.visible, (String) input);
                this.owner.task = null;
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 6143);
        }
    }
}
