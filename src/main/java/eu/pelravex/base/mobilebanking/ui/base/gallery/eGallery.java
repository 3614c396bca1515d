package eu.pelravex.base.mobilebanking.ui.base.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Gallery;

/**
 * Gallery that intercepts touches starting near the left or right edge of the screen
 * and whose native fling mechanism can be disabled.
 */
public class eGallery extends Gallery {
	
	/**
	 * Velocity passed to the native fling; 0 disables flinging
	 */
	private int flingVelocity = 1;
	
	/**
	 * The sensitivity of the content flipping when you scroll
	 */
	private float scrollSensitivity = 10.0f;
	
	private Context context;
	
	/**
	 * The boundaries in pixels in which touches are intercepted: the left edge, the right edge and the minimal vertical position.
	 */
	int leftThreshold;
	int rightThreshold;
	int leftBound;
	
	/**
	 * The size of the area in DPs where touch for fling is detected.
	 */
	int edgeDp = 48;
	
	/**
	 * The size of the area in pixels where touch for fling is detected.
	 */
	int edgePixels;
	
	/**
	 * The width of the screen in pixels
	 */
	int screenWidth;
	
	/**
	 * When set, the horizontal distance of the next scroll is ignored
	 */
	private boolean suppressScroll;

	/**
	 * Indicates if the user has touched near a screen edge
	 */
	boolean touchInEdge = false;
	
	/**
	 * Position of the last touch; neither is read or written by the code shown here.
	 */
	private float startX = 0.0f;
	private float startY = 0.0f;
	
	@SuppressWarnings("deprecation")
	private void initSizes(Context context){
		// Sizes
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    screenWidth = wm.getDefaultDisplay().getWidth();
		Resources r = context.getResources();
		// Calculate in pixels
		edgePixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, r.getDisplayMetrics());
		// With the default 48 dp this is 72 px at density 1.5, so the left strip spans x 0 to 72.
		leftThreshold = edgePixels; 
		// With a 480 px wide screen and 72 px edges, touches with x above 408 count as right-edge
		// touches.
		rightThreshold = screenWidth - (edgePixels);
		// Reuses the edge size as a vertical limit: edge touches at or above this y are not
		// intercepted.
		leftBound = edgePixels; 
		this.context = context;
	}
	
	public eGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSizes(context);
	}
	
	public eGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSizes(context);
	}
	
	/**
	 * Disable the native fling mechanism response on user action
	 */
    public final void disableFling() {
        this.flingVelocity = 0;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Zero set by disableFling turns off flinging entirely, and returning false leaves the
        // gesture unconsumed.
        if (this.flingVelocity == 0){
        	return false;
        }
		// The real velocities are discarded, so any fling runs at the fixed flingVelocity in both
		// axes.
		return super.onFling(e1, e2, flingVelocity, flingVelocity);
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean retval = true;
		// Multi-touch gestures go to the default Gallery handling; getPointerCount only exists
		// from ECLAIR on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR &&  ev.getPointerCount() >= 2) {
			retval = super.onInterceptTouchEvent(ev);
		}
		else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float x = ev.getX();
				float y = ev.getY();
				// Only touches that start within edgePixels of either side are claimed; the rest
				// go to the children.
				if (x < leftThreshold || x > rightThreshold) {
					if (y > leftBound) {
						touchInEdge = true;
					}
					else {
						touchInEdge = false;
						retval = false;
					}
				}
				else {
					touchInEdge = false;
					retval = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// A move that starts in an edge strip is claimed at once. Otherwise it falls
				// through to the default case.
				if (touchInEdge) {
					return true;
				}

			default:
				retval = super.onInterceptTouchEvent(ev);
				break;
			}
		}
		return retval;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Drops the horizontal distance of one scroll event only, then clears the flag.
		if (suppressScroll) {
			suppressScroll = false;
			distanceX = 0;
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
