/*
 * Turns touch events on a circular menu into rotation, item selection and center-button presses.
 * ACTION_DOWN classifies the touch as inside the small center circle, inside the big ring, or
 * outside, and for the ring works out which pie slice lies under the finger. ACTION_MOVE rotates
 * the menu by the angle swept, and ACTION_UP either spins the chosen slice to the top through
 * SpinRunnable or fires the center action. Events that are not blocked also go to a
 * GestureDetector whose GestureListener starts FlingRunnable. The package-visible fields are read
 * and written by those runnables, and enabled=false blocks all touch handling while an animation
 * runs.
 */
package eu.pelravex.ui;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ui.circle.CircleMenu;

public final class CircleTouchListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;

    private float touchX,touchY;
    private float touchAngle;
    private float radius, smallRadius;
    private boolean[] sectorFlags;
    private float sectorCount, sectorAngle;

    /**
     * Current rotation in degrees, starting at 90; previousAngle keeps the value from before the
     * last rotate so GestureListener can tell which way the circle last turned.
     */
    float angle =0+90, previousAngle;
    CircleMenu host;
    boolean enabled=true;
    int selectedIndex=-1;
    private float defaultAngle= 90f;
    TouchState touchState=TouchState.FALSE;
    boolean flingEnabled;

    public CircleTouchListener(Context context,  CircleMenu host) {
        this.host=host;
        rotate(host.getCurrentAngle());
        // With an eCircleView host, getSelectedIndex returns the view size, so this is half that
        // size in pixels.
        this.radius= host.getSelectedIndex()/2f;
        this.smallRadius= 0;
        
        gestureDetector=new GestureDetector(context, new GestureListener(this));
        sectorFlags=new boolean[]{false,false,false,false,false};
        sectorCount=host.getItems().size();
        // Each item owns an equal slice; for example, 6 items give 60 degrees.
        sectorAngle=360f/sectorCount;
        flingEnabled=true;
        enabled=true;
    }
    
    /**
     * @param relX X position of the touch in view coordinates
     * @param relY Y position of the touch in view coordinates
     * @return angle in degrees around the host's center
     */
    private float angleOf(float relX, float relY){
        // Screen y grows downward, so b is flipped to make up positive; a and b are the offsets
        // from the host center.
        float a = relX-host.getCenterX(),
              b = host.getCenterY() - relY,
              c = 0;
        // asin alone gives only -90..90, so the quadrant picks the branch: quadrant 1 uses it as
        // is, 4 adds 360, and 2 and 3 mirror it around 180. Example: offset (-1, 1) gives
        // asin(0.707)=45, so 180-45=135 degrees. A touch exactly at the center divides 0 by 0 and
        // yields NaN.
        switch (quadrant(a,b)){
        case 1:
            c = (float)(Math.asin(b / Math.hypot(a, b))* 360 / 2 / Math.PI);
            break;
        case 4:
            c = (float) (360 + Math.asin(b/Math.hypot(a, b))*360/2/Math.PI);
            break;
        case 2:
        case 3:
            c = (float) (180 - Math.asin(b/Math.hypot(a, b))*360/2/Math.PI);
            break;
        }
        return c;
    }
    
    private static boolean isInside(float x,float y,float centreX,float centreY, float radius){
        // The comparison is strict, so a point exactly on the radius counts as outside.
        float dist = (float) Math.sqrt(Math.pow((centreX - x), 2) + Math.pow((centreY - y), 2));
        return dist < radius;
    }
    
    /**
     * @param relX
     * @param relY
     * @return Quadrant number tied to view center
     */
    private static int quadrant(float relX, float relY){
        final int q;
        // Points on an axis fall into 1 for the positive x and y axes, 2 for the negative x axis
        // and 4 for the negative y axis.
        if(relX >= 0)
            q = (relY >= 0) ? 1 : 4;
        else
            q = (relY >= 0) ? 2 : 3;
        return q;
    }

    /**
     * Scrolls circle by delta angle
     * @param scroll delta in degrees
     */
    final void rotate(float scroll){
        previousAngle = angle;
        // Wraps the angle back into range: for example, 350+20=370 becomes 10 and -5 becomes 355,
        // while exactly 360 is kept.
        angle += scroll;
        if(angle > 360)
            angle %= 360;
        else if(angle < 0)
            angle += 360;
        host.getConfig().isDebuggable();
        // With an eCircleView host, the new absolute angle is stored in the group, and setRadius
        // applies the same delta to the view's matrix as a rotation.
        host.setGroupAngle(angle);
        host.setRadius(scroll);
    }
    
    public final float getAngle() {
    	return angle;
    }	
    
    public final void setAngle(float angle) {
    	this.angle=angle;
    }	
   
    
    /**
     * @param innerRadius radius of inner circle in pixels
     */
    public final void setSmallRadius(int innerRadius){
        this.smallRadius = innerRadius;
    }
    
    /**
     * Starts the entry animation after a short delay
     */
    public final void startSpinAnimation(long delayMilis, long animationLen) {
		// Touch stays disabled and the angle is reset to 90 until SpinCountDownTimer.onFinish sets
		// enabled again. The runnable is posted after a fixed 150 ms; delayMilis and animationLen
		// pass through as the start offset and the sweep rather than as timings. Handler() needs a
		// thread with a Looper.
		enabled=false;
		angle=defaultAngle;
    	Handler handler=new Handler();
    	handler.postDelayed(new DelayedStartRunnable(this ,delayMilis,animationLen), 150);
    	
	}
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // While disabled, the event is consumed without changing state or reaching the gesture
        // detector, so no fling can start during an animation.
        if(!enabled)
            return true;
        boolean handled = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            for (int i=0;i<sectorFlags.length;i++) 
                sectorFlags[i]=true;
            // Stops any running FlingRunnable, which checks this flag on each step.
            flingEnabled=false;
            touchX=event.getX();
            touchY=event.getY();
            // The small circle is tested first because it lies inside the big one.
            if(isInside(touchX, touchY, host.getCenterX(), host.getCenterY(), smallRadius)){
                // Click on small circle
                touchState=TouchState.CLICKED_SMALL;
                host.setCenterPressed(true);
            }
            else if(isInside(touchX, touchY, host.getCenterX(), host.getCenterY(), radius))
                // Click inside big circle
                touchState=TouchState.CLICKED_BIG;
            else {
                touchState=TouchState.FALSE;
                // Outside both circles no slice is computed and handled stays false, but the event
                // still reaches the gesture detector below.
                break;
            }
            touchAngle = angleOf(touchX, touchY);
            // find selected pie-slice
            {
                // Adding the current rotation gives the angle in the unrotated menu, normalised to
                // 0..360.
                float a = (touchAngle+angle) % 360;
                if(a<0) a+=360;
                // Slice 0 is centered on 0 degrees, so it starts half a slice earlier; with
                // 60-degree slices it spans 330..30 and slice 1 spans 30..90.
                float start = -sectorAngle/2;
                selectedIndex =-1;
                if(start<0) start+=360;
                for(int i=0; i<sectorCount; ++i){
                    float end = start + sectorAngle;
                    // A slice that crosses 360 is split: one from 330 to 390 matches a>=330 or
                    // a<=30.
                    boolean isIn = (end>360) ? (a<=end%360) || (a>=start) : 
                                               (a<=end) && (a>=start);
                    if(isIn){
                        // A touch on a disabled item leaves selectedIndex at -1; either way the
                        // loop stops at the first matching slice.
                        if(host.getItems().isEnabled(i))
                            selectedIndex=i;
                        break;
                    }
                    start = (start + sectorAngle)%360;
                }
            }
            handled = true;
            break;
        case MotionEvent.ACTION_UP:
            // A tap counts only if the finger is released within 20 pixels of where it went down;
            // a longer drag counts as a scroll.
            if(touchState == TouchState.CLICKED_BIG 
                    && isInside(touchX, touchY, event.getX(), event.getY(), 20)){
                
                // Menu selection
                enabled=false;
                flingEnabled=true;
            	
        	    float touchAngle=angleOf(event.getX(), event.getY());
        	    // A release in the left half, between 90 and 270 degrees, spins with a negative
        	    // step; anywhere else uses a positive step.
        	    boolean goingDown=true;
        	    if (touchAngle>90&&touchAngle<270)
        	    	goingDown=false;
            	
                // Angle that brings the selected slice to the top: for example, index 2 with
                // 60-degree slices gives 90+120=210.
                float to=90+sectorAngle*selectedIndex; //showed on top
                if(to > 360)		// keep within range
                    to %= 360f;
                if(to < 0)		    // keep within range
                    to += 360f;
                // For a valid slice the item is redrawn as selected and SpinRunnable takes over,
                // leaving enabled false until it finishes. Otherwise touch is re-enabled at once.
                if(selectedIndex>=0){ 
                	((eCircleView)host).refreshItem(selectedIndex);
                	host.post(new SpinRunnable(this,to, goingDown) );
                } else {
                    enabled=true;
                }
                
            } else if(touchState == TouchState.CLICKED_SMALL){
                host.setCenterPressed(false);
                // The center action runs only if the finger is also released inside the small
                // circle, so sliding off it cancels the action.
                if(isInside(event.getX(), event.getY(),host.getCenterX(),host.getCenterY(), smallRadius))
                    following: for(;;){
                        host.layout();
                        break following;
                    }
            } else {
                // A release after an outside touch re-enables flinging, so the FlingRunnable that
                // GestureListener posts can run.
                flingEnabled=true;
            }
            handled = true;
            break;
        case MotionEvent.ACTION_MOVE:
        	 // Menu scrolling
            if( touchState == TouchState.CLICKED_BIG){
                final float a = angleOf(event.getX(), event.getY());
                // Rotates by the angle swept since the last event and then stores the new angle,
                // so each move applies only its own delta.
                rotate(touchAngle - a);
                touchAngle = a;
                handled = true;
            } else 
               flingEnabled=false;
            break;
        default:
            handled = true;
            break;
        }
        
        int quad = quadrant(event.getX()-host.getCenterX(), host.getCenterY()-event.getY());
        sectorFlags[quad]=true;

        // Every event not blocked by enabled reaches the gesture detector, including touches
        // outside the circles, so a fling can start anywhere on the view.
        gestureDetector.onTouchEvent(event);
        return handled;
    }

}
