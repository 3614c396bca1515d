/*
 * Gallery for stock messages that takes over a touch gesture only when it starts in a side strip
 * of the screen, leaving touches in the middle and along the bottom to the child views.
 */
package eu.pelravex.mobilebanking.ui.stocks.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.pelravex.base.mobilebanking.ui.base.gallery.eGallery;

public class eMessageGallery extends eGallery {

	int screenWidth; 
	int leftEdge; 
	int rightEdge; 
	int edgeWidth;
	int edgeDp = 80; // TODO store these globally somewhere

	boolean touchingEdge = false;

	public eMessageGallery(Context context, AttributeSet attrs) {

		super(context, attrs);
		init(context);
	}

	public eMessageGallery(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		// Converts 80 dp to pixels; at density 2.0 on a 1080-pixel screen this gives edgeWidth
		// 160, leftEdge 160 and rightEdge 920.
		edgeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, context.getResources()
				.getDisplayMetrics());
		leftEdge = edgeWidth;
		rightEdge = screenWidth - edgeWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {

		final boolean doTouchList;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Unlike edgeWidth, this 80 is raw pixels taken off the view's own height, not dp.
			final int vScrollEdge = this.getHeight() - 80; // TODO standard value for bottom, place it somewhere
															// globally
			final float x = ev.getX();
			if (x < leftEdge || x > rightEdge) {
				final float y = ev.getY();
				if (y > vScrollEdge) {
					touchingEdge = false;
					doTouchList = false;
				} else {
					touchingEdge = true;
					doTouchList = true;
				}
			} else {
				touchingEdge = false;
				doTouchList = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			doTouchList = false;
			break;
		// Without touchingEdge this case falls through to default, so a move that began mid-screen
		// is decided by the base gallery.
		case MotionEvent.ACTION_MOVE:
			if (touchingEdge) {
				doTouchList = true;
				break;
			}
		default:
			doTouchList = super.onInterceptTouchEvent(ev);
		}

		return doTouchList;
	}
}
