/*
 * Runs the start-up animation for 500 ms in 50 ms ticks, sliding the circle vertically while its
 * rotation eases in. It then places the circle finally, re-enables touch and marks the group
 * finished.
 */
package eu.pelravex.ui;

import android.os.CountDownTimer;

final class SpinCountDownTimer extends CountDownTimer {
	final DelayedStartRunnable owner;
	private float angles=0f;
	
	SpinCountDownTimer(DelayedStartRunnable delayedStartRunnable) {
		  super(500, 50);
		  this.owner=delayedStartRunnable;
	}
	 
	@Override
	public final void onFinish() {
	
		owner.owner.host.setCenter(owner.sweep+owner.startAngle, owner.owner.angle);
		owner.owner.enabled=true;
		if (owner.owner.host.getGroup()!=null)	
			owner.owner.host.getGroup().markFinished();
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {

		float millis=millisUntilFinished;
		// g shrinks from about 500/720, roughly 0.69, toward 0, so the vertical offset approaches
		// startAngle plus sweep and the rotation approaches the listener's angle.
		float g= (millis/720f);
		float movedY=  owner.startAngle  - (owner.startAngle  * g);	 
		angles=(g) * owner.owner.angle;
		owner.owner.host.setCenter(movedY +owner.sweep, owner.owner.angle-angles);
	}
}
