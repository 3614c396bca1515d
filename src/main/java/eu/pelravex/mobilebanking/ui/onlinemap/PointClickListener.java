/*
 * Handles a list row's point button by centring the map on that record's id. The adapter's context
 * must be an eOnlineMapActivity whose presenter is an OnlineMapPresenter.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import app.map.location.MapPointRecord;

final class PointClickListener implements View.OnClickListener {
	final OnlineMapListAdapter adapter;
	final MapPointRecord item;

	PointClickListener(OnlineMapListAdapter adapter, MapPointRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		((OnlineMapPresenter) ((eOnlineMapActivity) this.adapter.context)
				.getPresenter()).centerObject(item.getId());
	}

}
