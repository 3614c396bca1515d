/*
 * Horizontally scrolling tab header that owns one TabStrip and redirects its addView and
 * removeView overloads to that strip. This way tabs declared in a layout or added in code become
 * strip children, while the scroll view keeps the single direct child that HorizontalScrollView
 * allows. The selected tab is the first visible strip child that reports isSelected. Its index is
 * saved with the parent state, and on restore it is selected again and scrolled into view.
 * TabStrip reads this host's measured width and getSelectedTabIndex while laying out.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.resources.ViewIds;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class eHeaderTabHost extends HorizontalScrollView {

	ViewGroup tabStrip;

	public eHeaderTabHost(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tabStrip = new TabStrip(this, context, attrs, defStyle);
		tabStrip.setId(ViewIds.eHeaderTabHostID);
		// super.addView is required here because this class's own addView redirects to the strip.
		// The width wraps the tabs so the strip can grow wider than the host, and the height fills
		// the host.
		super.addView(tabStrip, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public eHeaderTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabStrip = new TabStrip(this, context, attrs);
		tabStrip.setId(ViewIds.eHeaderTabHostID);
		super.addView(tabStrip, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public eHeaderTabHost(Context context) {
		super(context);
		tabStrip = new TabStrip(this, context);
		tabStrip.setId(ViewIds.eHeaderTabHostID);
		super.addView(tabStrip, -1, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The returned index also counts GONE children, so it can be passed straight to getChildAt.
	 * The first visible selected tab wins, and -1 means none is selected.
	 */
	public final int getSelectedTabIndex() {
		int pos = -1;
		int count = tabStrip.getChildCount();
		for (int i = 0; i < count; i++) {
			View tabView = tabStrip.getChildAt(i);
			if (tabView.getVisibility() != View.GONE && tabView.isSelected()) {
				return i;
			}
		}
		return pos;
	}

	@Override
	public void addView(View child) {
		tabStrip.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		tabStrip.addView(child, index);
	}

	@Override
	public void addView(View child, int width, int height) {
		tabStrip.addView(child, width, height);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		tabStrip.addView(child, index, params);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		tabStrip.addView(child, params);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Only a plain Bundle produced by onSaveInstanceState is unpacked; any other state type
		// goes to the parent unchanged.
		if (!state.getClass().equals(Bundle.class)) {
			super.onRestoreInstanceState(state);
			return;
		}
		Bundle b = (Bundle) state;
		super.onRestoreInstanceState(b.getParcelable("SuperState"));
		int old = b.getInt("CurrentTabSelected");
		int count = tabStrip.getChildCount();
		// A saved -1, or an index at or beyond the current tab count, leaves the existing
		// selection untouched; otherwise exactly one tab ends up selected.
		if (old >= 0 && old < count) {
			for (int i = 0; i < count; ++i) {
				View tabView = tabStrip.getChildAt(i);
				tabView.setSelected(false);
			}
			View v = tabStrip.getChildAt(old);
			v.setSelected(true);
			Rect visibleBounds = new Rect();
			tabStrip.getLocalVisibleRect(visibleBounds);
			// Same check as in TabStrip.onLayout: a zero-width visible rectangle means the strip
			// is not on screen, so no scroll is attempted.
			if (visibleBounds.width() > 0) {
				int min = v.getLeft();
				int max = v.getRight();
				if (min < visibleBounds.left) {
					smoothScrollTo(min, 0);
				} else if (max > visibleBounds.right) {
					smoothScrollTo(max - visibleBounds.width(), 0);
				}
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superstate = super.onSaveInstanceState();
		Bundle b = new Bundle();
		b.putParcelable("SuperState", superstate);
		int selected = getSelectedTabIndex();
		b.putInt("CurrentTabSelected", selected);
		return b;
	}

	@Override
	public void removeAllViews() {
		tabStrip.removeAllViews();
	}

	@Override
	public void removeAllViewsInLayout() {
		tabStrip.removeAllViewsInLayout();
	}

	@Override
	public void removeView(View view) {
		tabStrip.removeView(view);
	}

	@Override
	public void removeViewAt(int index) {
		tabStrip.removeViewAt(index);
	}

	@Override
	public void removeViewInLayout(View view) {
		tabStrip.removeViewInLayout(view);
	}

	@Override
	public void removeViews(int start, int count) {
		tabStrip.removeViews(start, count);
	}

	@Override
	public void removeViewsInLayout(int start, int count) {
		tabStrip.removeViewsInLayout(start, count);
	}
}
