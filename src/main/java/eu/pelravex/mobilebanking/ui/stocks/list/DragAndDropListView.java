/*
 * A ListView whose rows can be dragged to a new place; during the drag a bitmap copy of the row
 * floats in its own window. onInterceptTouchEvent starts a drag on a press. onTouchEvent moves the
 * copy, picks the target, resizes and hides rows to open a gap, scrolls near the edges, and on
 * release removes the copy and restores row heights. All of this runs only while marker or tag is
 * non-null.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import app.resources.AttrIds;
import app.util.Logger;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class DragAndDropListView extends ListView {

	public DragAndDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = getResources();
		// Rows use the platform app icon size, and the drop gap is that size plus 10 px. Example:
		// a 48 px icon gives rows of 48, a half height of 24 and a spacer of 58.
		itemHeight = resources.getDimensionPixelSize(android.R.dimen.app_icon_size);
		itemHalfHeight = itemHeight / 2;
		spacerHeight = resources.getDimensionPixelOffset(android.R.dimen.app_icon_size) + 10;
	}

	/**
	 * This constructor sets the row heights the same way as the two-argument constructor.
	 */
	public DragAndDropListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Resources resources = getResources();
		itemHeight = resources.getDimensionPixelSize(android.R.dimen.app_icon_size);
		itemHalfHeight = itemHeight / 2;
		spacerHeight = resources.getDimensionPixelOffset(android.R.dimen.app_icon_size) + 10;
	}

	/**
	 * Hit-tests the visible children from last to first and returns the adapter position of the
	 * one containing the point, or -1 when none does.
	 */
	private int positionAt(int l, int t) {
		// above the list: look one item lower and step back by one
		if (t < 0) {
			int i = positionAt(l, t + itemHeight);
			if (i > 0) {
				return i - 1;
			}
		}

		Rect rect;
		rect = tempRect;

		int childCount = getChildCount();
		for (int j = childCount - 1; j >= 0; j--) {
			View view = getChildAt(j);
			view.getHitRect(rect);
			if (rect.contains(l, t)) {
				return j + getFirstVisiblePosition();
			}
		}

		return -1;
	}

	/**
	 * Both parts are checked for null, so this does nothing when no drag is showing and can run
	 * before each new drag and on release.
	 */
	private void releaseDragView() {
		if (dragView != null) {
			WindowManager windowmanager = (WindowManager) getContext().getSystemService("window");
			windowmanager.removeView(dragView);
			dragView.setImageDrawable(null);
			dragView = null;
		}
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		Logger.debug("TOUCH", "onIterceptTouchEvent");
		if (marker != null || tag != null) {
			switch (motionEvent.getAction()) {
				default:
					break;

				// Case 0 is ACTION_DOWN: a press past the threshold on a row starts a drag, and a
				// press on no row changes nothing.
				case 0:
					int x = (int) motionEvent.getX();
					int y = (int) motionEvent.getY();
					Resources resources = getResources();
					if (x > getHeight() - resources.getDimensionPixelSize(android.R.dimen.app_icon_size)) {
						int position = pointToPosition(x, y);
						if (position == -1) {
							break;
						}
						ViewGroup viewgroup = (ViewGroup) getChildAt(position - getFirstVisiblePosition());
						// grabOffset is where in the row the finger landed, and screenOffsetY
						// turns list y into screen y. Example: a row top of 100, a press at y 130
						// and a raw y of 430 give 30, 300 and a window y of 400.
						grabOffset = y - viewgroup.getTop();
						screenOffsetY = (int) (motionEvent.getRawY() - (float) y);
						viewgroup.setDrawingCacheEnabled(true);
						Bitmap bitmap = Bitmap.createBitmap(viewgroup.getDrawingCache());
						// Any earlier floating copy is removed before the new one is added.
						releaseDragView();
						dragParams = new WindowManager.LayoutParams();
						dragParams.gravity = 48;
						dragParams.x = 0;
						dragParams.y = y - grabOffset + screenOffsetY;
						dragParams.height = -2;
						dragParams.width = -2;
						dragParams.flags = 920;
						dragParams.format = -3;
						dragParams.windowAnimations = 0;
						Context context = getContext();
						ImageView imageview = new ImageView(context);
						imageview.setBackgroundColor(ResourceHelper.getThemeColor(getContext(), AttrIds.chart_line_color));
						imageview.setImageBitmap(bitmap);
						dragBitmap = bitmap;
						windowManager = (WindowManager) context.getSystemService("window");
						windowManager.addView(imageview, dragParams);
						dragView = imageview;
						currentPosition = position;
						startPosition = currentPosition;
						listHeight = getHeight();
						topBound = Math.min(y - dragStartY, listHeight * 2 / 3);
					}
					return false;
			}
		}
		return super.onInterceptTouchEvent(motionEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		Logger.debug("TOUCH", "onTouchEvent");
		if (marker != null || tag != null) {
			if (dragView != null) {
				switch (motionEvent.getAction()) {
					// ACTION_DOWN and ACTION_MOVE move the copy and retarget; a down event lays
					// out the rows again even when the target has not changed.
					case 0:
					case 2:
						int x = (int) motionEvent.getX();
						int y = (int) motionEvent.getY();
						Resources resources = getResources();
						if (x > getHeight() - resources.getDimensionPixelSize(android.R.dimen.app_icon_size)) {
							dragParams.y = y - grabOffset + screenOffsetY;
							windowManager.updateViewLayout(dragView, dragParams);
							int dragTop = y - grabOffset;
							// The probe sits half a row above the copy's top. A hit at or before
							// the start row is bumped by one, so the gap opens below it, and a
							// probe above the list with no row gives 0. Example: start 3 with the
							// probe on row 2 gives target 3.
							int probeY = dragTop - itemHalfHeight;
							int targetPosition = positionAt(0, probeY);
							if (targetPosition >= 0) {
								if (targetPosition <= startPosition) {
									targetPosition++;
								}
							} else if (probeY < 0) {
								targetPosition = 0;
							}
							if (targetPosition >= 0) {
								if (motionEvent.getAction() == 0 || targetPosition != currentPosition) {
									if (marker != null) {
										// the listener is not notified here
										StocksListMarker dragListener = marker;
										int previousPosition = currentPosition;
									}
									currentPosition = targetPosition;
									// The spacer index moves one further when the target is past
									// the start, because the dragged row still fills its own slot.
									int spacerIndex = currentPosition - getFirstVisiblePosition();
									if (currentPosition > startPosition) {
										spacerIndex++;
									}
									View draggedView = getChildAt(startPosition - getFirstVisiblePosition());
									int childViewIndex = 0;
									do {
										View child = getChildAt(childViewIndex);
										if (child == null) {
											break;
										}
										int height = itemHeight;
										int visibility = 0;
										// The dragged row is hidden (4 is INVISIBLE) and keeps its
										// height only when the target lies past the start. The
										// spacer row gets spacerHeight unless the target is the
										// last position, and the other rows return to itemHeight
										// and VISIBLE.
										if (child.equals(draggedView)) {
											if (currentPosition < startPosition) {
												visibility = 4;
											} else {
												height = child.getHeight();
												visibility = 4;
											}
										} else if (childViewIndex == spacerIndex && currentPosition < getCount() - 1) {
											height = spacerHeight;
											visibility = 0;
										}
										android.view.ViewGroup.LayoutParams layoutparams = child.getLayoutParams();
										layoutparams.height = height;
										child.setLayoutParams(layoutparams);
										child.setVisibility(visibility);
										childViewIndex++;
									} while (true);
								}
								// Once y has reached a third of the height, topBound settles
								// there, and once y is at most two thirds, bottomBound settles at
								// two thirds.
								if (y >= listHeight / 3) {
									topBound = listHeight / 3;
								}
								if (y <= listHeight * 2 / 3) {
									bottomBound = listHeight * 2 / 3;
								}
								int scrollStep = 0;
								// Past a bound the list scrolls 8 px per event, or 24 px in the
								// outer half of the zone. Example: a height of 600 with
								// bottomBound 400 gives 8 at y 450 and 24 at y 550, since the
								// midpoint is 500.
								if (y > bottomBound) {
									if (y > (listHeight + bottomBound) / 2) {
										scrollStep = 24;
									} else {
										scrollStep = 8;
									}
								} else if (y < topBound) {
									if (y < topBound / 2) {
										scrollStep = -24;
									} else {
										scrollStep = -8;
									}
								}
								if (scrollStep != 0) {
									// The centre row keeps its place while its top shifts by the
									// step; if the centre falls on a divider, a point below the
									// divider plus 64 px is tried.
									int centerPosition = pointToPosition(0, listHeight / 2);
									if (centerPosition == -1) {
										centerPosition = pointToPosition(0, listHeight / 2 + getDividerHeight() + 64);
									}
									int centerIndex = centerPosition - getFirstVisiblePosition();
									View totalmoneyWidget = getChildAt(centerIndex);
									if (totalmoneyWidget != null) {
										setSelectionFromTop(centerPosition, totalmoneyWidget.getTop() - scrollStep);
									}
								}
							}
						}
						break;
					case 1:
					case 3:
						Rect rect = tempRect;
						dragView.getDrawingRect(rect);
						releaseDragView();
						if (tag != null && currentPosition >= 0 && currentPosition < getCount()) {
							// the listener is not notified here
							StocksListTag dropListener = tag;
							int fromPosition = startPosition;
							int toPosition = currentPosition;
						}
						int index = 0;
						View view;
						// Each child is reset to itemHeight and VISIBLE. A missing index triggers
						// one layoutChildren call and a retry, and the loop stops only if the
						// index is still missing.
						do {
							view = getChildAt(index);
							if (view == null) {
								layoutChildren();
								view = getChildAt(index);
								if (view == null) {
									break;
								}
							}
							android.view.ViewGroup.LayoutParams childParams = view.getLayoutParams();
							childParams.height = itemHeight;
							view.setLayoutParams(childParams);
							view.setVisibility(0);
							index++;
						} while (true);
						break;
				}
				// While a floating copy exists, every touch event is consumed, even outside the
				// threshold.
				return true;
			}
		}
		return super.onTouchEvent(motionEvent);
	}

	private int screenOffsetY;
	private int grabOffset;
	private WindowManager windowManager;
	private WindowManager.LayoutParams dragParams;
	private ImageView dragView;
	private Bitmap dragBitmap;
	private int listHeight;
	private int topBound;
	private int bottomBound;
	private int startPosition;
	private StocksListMarker marker;
	private StocksListTag tag;
	private int currentPosition;
	private Rect tempRect = new Rect();
	private boolean dragging = false;
	boolean enabled = false;
	Handler handler = new Handler();
	private int itemHeight;
	private int itemHalfHeight;
	private int spacerHeight;
	private int dragStartY;
}
