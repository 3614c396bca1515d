/*
 * Moves the selection to the next point in hubObject's group and refreshes the info bar and radar,
 * using the same 10 m rounding as AugmentedTapListener.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.view.View;

/**
 * Listener przycisku ---->
 */
final class NextObjectClickListener implements View.OnClickListener {
	final AugmentedFragment activity;

	/**
	 * Konstruktor
	 * 
	 * @param activity
	 *            activity
	 */
	NextObjectClickListener(AugmentedFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// hubObject is set by AugmentedTapListener when it shows the arrows.
		activity.selectedObject = activity.hubObject.next();
		
		// 1234.6 m shows as 1.23 km and 987 m as 990 m.
		float distanceTo = (Math.round(activity.selectedObject
				.getDistance() / 10.0f) * 10);
		String distanceText;
		
		if (distanceTo > 1000) {
			distanceText = distanceTo / 1000 + " km";
		} else {
			distanceText = (int) distanceTo + " m";
		}
		
		activity.firstInfoLine.setText(distanceText + " - " + activity.selectedObject.getListener().getName());
		activity.secondInfoLine.setText(activity.selectedObject.getListener().getAddress());
		
		activity.radarView.setSelectedItem(activity.selectedObject);
	}
}
