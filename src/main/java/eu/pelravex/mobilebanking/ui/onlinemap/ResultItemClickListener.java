/*
 * When a point of interest is tapped in the result list, takes its record from the presenter's
 * list, closes the drawer and opens the search window for that record's id.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;
import android.widget.AdapterView;

import app.map.location.MapPointRecord;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Click listener for selecting item point of interest from map
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    private final eOnlineMapActivity activity;

    ResultItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // The tapped position indexes the presenter's list directly, so that list must line up
            // with the adapter's rows.
            String key = ((MapPointRecord) ((OnlineMapPresenter) activity.getPresenter()).getListObjects().get(position)).getId();
            activity.drawer.close();
            activity.openSearchWindow(key);
        } catch (Exception ex) {
            ErrorReporter.showError(ex, 5385);
        }
    }
}
