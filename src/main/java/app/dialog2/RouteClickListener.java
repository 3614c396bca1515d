/*
 * Click handler for a row's route button. It passes the bound record's id to
 * MapActivity.showBranch, and does nothing while the adapter has no listener.
 */
package app.dialog2;

import android.view.View;

import app.map.location.MapPointRecord;

final class RouteClickListener implements View.OnClickListener {
    final ObjectListAdapter adapter;
    final MapPointRecord record;

    RouteClickListener(ObjectListAdapter adapter, MapPointRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.showBranch(this.record.getId());
        }
    }
}
