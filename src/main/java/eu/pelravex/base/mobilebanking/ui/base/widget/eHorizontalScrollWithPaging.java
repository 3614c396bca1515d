/*
 * Horizontal scroll view that pages through its children, treating each page as one measured width
 * of this view. Like eHeaderTabHost, it owns one PageContainer and redirects its add and remove
 * methods to it. The down position is recorded in onInterceptTouchEvent. On release the view
 * either turns one page after a quick horizontal swipe or snaps to the nearest page. The current
 * page is saved as scroll offset divided by width and handed to a delayed ScrollToPageTask on
 * restore.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.resources.ViewIds;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class eHorizontalScrollWithPaging extends HorizontalScrollView {

	protected PagingCallback pageListener = null;
	/**
	 * Raw screen coordinates of the latest ACTION_DOWN. They are taken in onInterceptTouchEvent so
	 * they are set even when a child receives the gesture first.
	 */
	float downRawX;
	float downRawY;
	/**
	 * Page index from the saved state; it is -1 when the width was zero at save time.
	 */
	int currentPage;
	private ViewGroup pageContainer;

	public eHorizontalScrollWithPaging(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pageContainer = new PageContainer(this, context, attrs, defStyle);
		pageContainer.setId(ViewIds.eHorizontalScrollWithPagingID);
		super.addView(pageContainer, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public eHorizontalScrollWithPaging(Context context, AttributeSet attrs) {
		super(context, attrs);
		pageContainer = new PageContainer(this, context, attrs);
		pageContainer.setId(ViewIds.eHorizontalScrollWithPagingID);
		super.addView(pageContainer, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public eHorizontalScrollWithPaging(Context context) {
		super(context);
		pageContainer = new PageContainer(this, context);
		pageContainer.setId(ViewIds.eHorizontalScrollWithPagingID);
		super.addView(pageContainer, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private int getPageCount() {
		int n = 0;
		int children = pageContainer.getChildCount();
		for (int i = 0; i < children; ++i) {
			View view = pageContainer.getChildAt(i);
			if (view.getVisibility() != View.GONE) {
				++n;
			}
		}
		return n;
	}

	/**
	 * Page n starts at n times this view's measured width, so pages are assumed to be exactly that
	 * wide. Numbers outside 0 to the visible child count minus one are ignored.
	 */
	public final void scrollToPage(int pageNumber) {
		if (pageNumber >= 0 && pageNumber < getPageCount()) {
			clearFocus();
			smoothScrollTo(getMeasuredWidth() * pageNumber, 0);
		}
	}

	@Override
	public void addView(View child) {
		pageContainer.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		pageContainer.addView(child, index);
	}

	@Override
	public void addView(View child, int width, int height) {
		pageContainer.addView(child, width, height);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		pageContainer.addView(child, index, params);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		pageContainer.addView(child, params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downRawX = ev.getRawX();
			downRawY = ev.getRawY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		// Reports focus as taken without handing it to any child, so a focus request on this view
		// does not pass focus into a page.
		return true;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!state.getClass().equals(Bundle.class)) {
			super.onRestoreInstanceState(state);
			return;
		}
		Bundle b = (Bundle) state;
		super.onRestoreInstanceState(b.getParcelable("SuperState"));
		currentPage = b.getInt("CurrentPage");
		postDelayed(new ScrollToPageTask(this), 200);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superstate = super.onSaveInstanceState();
		Bundle b = new Bundle();
		b.putParcelable("SuperState", superstate);
		// Integer division floors, so a width of 400 and a scroll of 850 give page 2; a zero width
		// would divide by zero, so -1 is saved instead.
		currentPage = getMeasuredWidth() != 0 ? (getScrollX() / getMeasuredWidth()) : -1;
		b.putInt("CurrentPage", currentPage);
		return b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handle = true;
		boolean parentHandle = true;
		boolean swiped = false;
		final int action = ev.getAction();
		// Release and cancel are handled here without calling the parent, so the parent's own
		// release handling, such as flinging, does not run and true is returned. Every other
		// action returns the parent's result.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			// a quick horizontal swipe turns one page, otherwise snap to the nearest page
			final int currScrollX = getScrollX();
			final int measuredWidth = getMeasuredWidth();
			// Swipe test: under 300 ms from down to release, more horizontal than vertical, and
			// moving more than a tenth of the width. Example: width 400, scroll 420, and a finger
			// that moves 60 px left in 200 ms; 60 exceeds dy and 60/400 = 0.15, so page 420/400 =
			// 1, plus one, gives page 2 at scroll 800.
			if (ev.getEventTime() - ev.getDownTime() < 300) {
				float dx = ev.getRawX() - downRawX;
				float dy = ev.getRawY() - downRawY;
				boolean swipe_left_to_right = (dx > 0);
				dx = Math.abs(dx);
				dy = Math.abs(dy);
				if (dx > dy && dx / measuredWidth > 0.1) {
					swiped = true;
					int page = currScrollX / measuredWidth;
					// A left-to-right swipe keeps the floored page, the one whose start lies at or
					// left of the current offset, so scroll 420 returns to 400.
					if (!swipe_left_to_right) {
						++page;
					}
					scrollToPage(page);
					if (pageListener != null && (page >= 0 && page < getPageCount())) {
						PagingCallback listener = pageListener;
					}
				}
			}
			if (!swiped) {
				// Adding half a width before dividing rounds to the nearest page: width 400 and
				// scroll 620 give (620 + 200) / 400 = 2, so the view snaps to 800.
				int page = (currScrollX + measuredWidth / 2) / measuredWidth;
				scrollToPage(page);
				if (pageListener != null && (page >= 0 && page < getPageCount())) {
					PagingCallback listener = pageListener;
				}
			}
		} else {
			handle = parentHandle = super.onTouchEvent(ev);
		}
		return handle && parentHandle;
	}

	@Override
	public void removeAllViews() {
		pageContainer.removeAllViews();
	}

	@Override
	public void removeAllViewsInLayout() {
		pageContainer.removeAllViewsInLayout();
	}

	@Override
	public void removeView(View view) {
		pageContainer.removeView(view);
	}

	@Override
	public void removeViewAt(int i) {
		pageContainer.removeViewAt(i);
	}

	@Override
	public void removeViewInLayout(View view) {
		pageContainer.removeViewInLayout(view);
	}

	@Override
	public void removeViews(int i, int j) {
		pageContainer.removeViews(i, j);
	}

	@Override
	public void removeViewsInLayout(int i, int j) {
		pageContainer.removeViewsInLayout(i, j);
	}
}
