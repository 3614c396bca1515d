/*
 * Handles a single tap on the overlay: clears the selection, arrows and info bar, then selects
 * each point whose area contains the tap, so the last match in list order stays selected. The info
 * bar shows its rounded distance, name and address, and arrows appear for a group head.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listener dotyku
 */
final class AugmentedTapListener extends GestureDetector.SimpleOnGestureListener {
	final AugmentedFragment activity;

	/**
	 * Konstruktor
	 * 
	 * @param activity
	 *            {@link AugmentedFragment}
	 */
	AugmentedTapListener(AugmentedFragment activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// Accepting the down event lets GestureDetector go on to report onSingleTapUp.
		return true;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent evt) {
		activity.informationLayout.setVisibility(View.GONE);
		activity.leftArrowButton.setVisibility(View.GONE);
		activity.rightArrowButton.setVisibility(View.GONE);
		activity.overlayView.setSelectedItem(null);
		activity.radarView.setSelectedItem(null);
		for (Object o : activity.objects) {
			AugmentedPoint item = (AugmentedPoint) o;
			if (item.contains(evt.getX(), evt.getY())) {
				activity.overlayView.setSelectedItem(item);
				activity.radarView.setSelectedItem(item);
				
				activity.selectedObject = item;

				// A group head becomes hubObject, which the arrow listeners step from.
				if (item.isDone()) {
					activity.hubObject = item;
					
					activity.leftArrowButton.setVisibility(View.VISIBLE);
					activity.rightArrowButton.setVisibility(View.VISIBLE);
				}
				
				// Rounded to 10 m: 1234.6 m gives 1230, shown as 1.23 km; 987 m gives 990 m;
				// exactly 1000 stays 1000 m.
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
				
				activity.informationLayout.setVisibility(View.VISIBLE);
			}
		}

		return true;
	}

}
