/*
 * Turns the circle 7 degrees per frame toward a target, then snaps to it, re-enables touch and,
 * 200 ms later, hands the selection to ViewUpdateRunnable.
 */
package eu.pelravex.ui;

import android.os.Handler;

/**
 * Circle spinning runnable 
 */
final class SpinRunnable implements Runnable {
	final static float DELAIS=7f;
	final CircleTouchListener owner;
	float targetAngle;
    private float step;
	
    public SpinRunnable(CircleTouchListener circleTouchListener, float to, boolean goingDown) {
		this.owner=circleTouchListener;
		this.targetAngle=to;
		if (goingDown)
			step=DELAIS;
		else
			step=-DELAIS;
	}

	public final void run() {
		// Stepping stops once within 7 degrees of the target; the final rotate then covers the
		// exact remainder.
		if (Math.abs(targetAngle -owner.angle)>DELAIS) {
			owner.rotate(step);
			owner.host.post(this);
		} else {
			owner.enabled=true;
			owner.touchState=TouchState.FALSE;
			owner.rotate(targetAngle - owner.angle);
			final int index=owner.selectedIndex;
			Handler handler=new Handler();
			handler.postDelayed(new ViewUpdateRunnable(this,index), 200);
		}
	}
}
