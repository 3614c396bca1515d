/*
 * Lays out the row of tabs inside eHeaderTabHost, which creates this strip and forwards its add
 * and remove calls here. Measuring and layout both give each tab the host's measured width divided
 * by the child count, but never less than ConnectionState.dpToPx(96f), so with many tabs the row
 * grows wider than the host and scrolls. After each layout the host is scrolled so the selected
 * tab is fully visible.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.util.ConnectionState;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

final class TabStrip extends ViewGroup {

	final eHeaderTabHost host;

	public TabStrip(eHeaderTabHost tabHost, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		host = tabHost;
	}

	public TabStrip(eHeaderTabHost tabHost, Context context, AttributeSet attrs) {
		super(context, attrs);
		host = tabHost;
	}

	public TabStrip(eHeaderTabHost tabHost, Context context) {
		super(context);
		host = tabHost;
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		int childTop = getPaddingTop();
		final int childBottom = getBottom() - getTop() - getPaddingBottom();

		int childLeft = getPaddingLeft();

		final int nbChildren = getChildCount();
		if (nbChildren == 0) {
			return;
		}
		// GONE children are skipped below but still count in the divisor, and onMeasure also
		// reserves their share. Example: a 600 px host with 3 children gives 200 px each, raised
		// to the 96f minimum if that is larger.
		int childWidth = host.getMeasuredWidth() / nbChildren;
		int helpWidth = (int) ConnectionState.dpToPx(96f);
		if (childWidth < helpWidth) {
			childWidth = helpWidth;
		}
		for (int i = 0; i < nbChildren; ++i) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.layout(childLeft, childTop, childLeft + childWidth, childBottom);
				childLeft += childWidth;
			}
		}
		// scroll the host so that the selected tab is fully visible
		int selected = host.getSelectedTabIndex();
		if (selected != -1) {
			View v = host.tabStrip.getChildAt(selected);
			Rect visibleBounds = new Rect();
			host.tabStrip.getLocalVisibleRect(visibleBounds);
			if (visibleBounds.width() > 0) {
				int min = v.getLeft();
				int max = v.getRight();
				// Example: the visible range is 0..300 and the tab spans 280..520, so the host
				// scrolls to 520 - 300 = 220 and the tab's right edge meets the view's right edge.
				if (min < visibleBounds.left) {
					host.smoothScrollTo(min, 0);
				} else if (max > visibleBounds.right) {
					host.smoothScrollTo(max - visibleBounds.width(), 0);
				}
			}
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is fixed and the incoming measure specs are not consulted; zero children give
		// zero width.
		int totalHeight = (int) ConnectionState.dpToPx(29f);
		int nbChildren = getChildCount();
		int totalWidth = host.getMeasuredWidth();
		if (nbChildren > 1) {
			totalWidth /= nbChildren;
		}
		int helpWidth = (int) ConnectionState.dpToPx(96f);
		if (totalWidth < helpWidth) {
			totalWidth = helpWidth;
		}

		setMeasuredDimension(totalWidth * nbChildren, totalHeight);
	}
}
