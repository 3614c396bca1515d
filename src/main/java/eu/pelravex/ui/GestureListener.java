/*
 * Posts a FlingRunnable on the host for each fling the detector reports.
 */
package eu.pelravex.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Detects fling gestures on the circle
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final CircleTouchListener owner;
	GestureListener(CircleTouchListener touchListener) {
		this.owner=touchListener;
	}

	@Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float api1, float api2){
	   // The strength is the sum of both velocity components, signed by the direction of the last
	   // rotate; with no recent rotation the sign is 0 and nothing spins.
	   float d = Math.signum(owner.angle - owner.previousAngle) * Math.abs(api1 + api2);
	   owner.host.post(new FlingRunnable(owner, d));
	   return true;
    }
}
