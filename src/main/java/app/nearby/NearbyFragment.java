/*
 * Map screen whose drawer list uses DistanceAdapter. The adapter is assigned before the parent's
 * initDrawer runs.
 */
package app.nearby;

import app.dialog2.MapFragment;

public class NearbyFragment extends MapFragment {

	@Override
	protected final void initDrawer() {
		listAdapter = new DistanceAdapter(getActivity());
		super.initDrawer();
	}
}
