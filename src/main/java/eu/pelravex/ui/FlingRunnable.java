package eu.pelravex.ui;

/**
 * Circle flinger runnable
 */
final class FlingRunnable implements Runnable {
    private float velocity;
    final CircleTouchListener owner ;
    public FlingRunnable(CircleTouchListener touchListener, float velocity2){
        velocity = velocity2;
        this.owner=touchListener;
    }

    public final void run(){
        // Each step rotates by velocity/75 degrees and divides velocity by 1.0666; 1500 gives 20
        // degrees, then about 18.75. It stops at 5 or below, or once a new touch clears
        // flingEnabled.
        if ((Math.abs(velocity) > 5) && (owner.flingEnabled)) {
            owner.rotate(velocity / 75);
            velocity /= 1.0666F;
            owner.host.post(this); // post() your self again
        }
    }
}
