/*
 * Posted by CircleTouchListener.startSpinAnimation. When run, it starts a SpinCountDownTimer,
 * which reads startAngle (the first float), sweep (the second) and owner from this object.
 */
package eu.pelravex.ui;

public final  class DelayedStartRunnable implements  Runnable {
	final CircleTouchListener owner;
	float sweep;
	float startAngle;
	
	public DelayedStartRunnable(CircleTouchListener touchListener, float convert, float convert2) {
		this.owner=touchListener;
		this.startAngle=convert;
		this.sweep=convert2;
	}

	public final void run(){
        SpinCountDownTimer timer= new SpinCountDownTimer(this);
        timer.start();
	}	
}
