/*
 * Lays out child pages side by side in a single horizontal row, each one measured to the width of
 * the owning eHorizontalScrollWithPaging. onMeasure sizes every visible child to that width and
 * sums the widths, so the container becomes as wide as all pages together. onLayout then places
 * the children left to right, starting at the left padding. Children marked GONE are skipped in
 * both passes.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

final class PageContainer extends ViewGroup
{
  /**
   * Owner whose measured width is used as each page's width.
   */
  final eHorizontalScrollWithPaging paging;
  
  public PageContainer(eHorizontalScrollWithPaging paging, Context context)
  {
    super(context);
    this.paging = paging;
  }
  
  public PageContainer(eHorizontalScrollWithPaging paging, Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.paging = paging;
  }
  
  public PageContainer(eHorizontalScrollWithPaging paging, Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.paging = paging;
  }
  
  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b)
  {
    int width = 0;
    // Top edge for every child, despite the variable name.
    final int paddingLeft = getPaddingTop();
    // Bottom edge is the container height minus the bottom padding, so each child fills the space
    // between the vertical paddings.
    final int paddingRight = (getBottom() - getTop() - getPaddingBottom());
    width = getPaddingLeft();
    final int count = getChildCount();
    for (int i = 0; i < count; i++)
    {
      final View view = getChildAt(i);
      if (view.getVisibility() != GONE)
      {
        final int childWidth = view.getMeasuredWidth();
        view.layout(width, paddingLeft, width + childWidth, paddingRight);
        // The next child starts where this one ends; e.g. two 320-wide pages with left padding 0
        // occupy 0–320 and 320–640.
        width += childWidth;
      }
    }
  }
  
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = 0;
    int max = 0;
    // This is 0 until the owner has been measured.
    int mWidth = paging.getMeasuredWidth();
    final int count = getChildCount();
    for (int i = 0; i < count; i++)
    {
      final View view = getChildAt(i);
      if (view.getVisibility() != GONE)
      {
        // With a known owner width the child is forced to exactly that width; with 0 the child
        // chooses its own width.
        measureChildWithMargins(view, MeasureSpec.makeMeasureSpec(mWidth, mWidth == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), 0, heightMeasureSpec, 0);
        max = Math.max(max, view.getMeasuredHeight());
        width += view.getMeasuredWidth();
      }
    }
    width += getPaddingLeft() + getPaddingRight();
    width = Math.max(width, getSuggestedMinimumWidth());
    max += getPaddingTop() + getPaddingBottom();
    max += getPaddingTop() + getPaddingBottom();
    max = Math.max(max, getSuggestedMinimumHeight());
    // A spec of 0 has UNSPECIFIED mode, so resolveSize returns the computed sizes unchanged.
    setMeasuredDimension(resolveSize(width, 0), resolveSize(max, 0));
  }
}
