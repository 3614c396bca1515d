/*
 * Handles a list row's route button by passing the record's id to selectObject, which starts a
 * route or focuses the point. The adapter's context must be an eOnlineMapActivity.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import app.map.location.MapPointRecord;

final class RouteClickListener implements View.OnClickListener {
	final OnlineMapListAdapter adapter;
	final MapPointRecord item;

	RouteClickListener(OnlineMapListAdapter adapter, MapPointRecord item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		((OnlineMapPresenter) ((eOnlineMapActivity) adapter.context)
				.getPresenter()).selectObject(item.getId());
	}

}
