package app.nearby;

import app.dialog2.MapFragment;

public class NearbyFragment extends MapFragment {

	@Override
	protected final void findMessageReceiver() {
		// The adapter must be set before the superclass call, which may use listAdapter.
		listAdapter = new DistanceAdapter(getActivity());
		super.findMessageReceiver();
	}
}
