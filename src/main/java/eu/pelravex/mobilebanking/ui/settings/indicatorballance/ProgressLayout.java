/*
 * FrameLayout that shifts its first child right by a percentage of the spare width, 70 until
 * setPercent changes it.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {

    private int percent = 70;

    public ProgressLayout(Context context) {
        super(context);

    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The standard layout runs first so that getWidth returns the child's laid-out width.
        super.onLayout(changed, left, top, right, bottom);
        View child = getChildAt(0);
        // shift the first child by the given percentage of the free horizontal space
        int layLeft = (int) ((right - left - child.getWidth()) / 100f * percent);
        // For a 400 px layout, a 100 px child and percent 70, layLeft is 300 / 100 * 70 = 210, and
        // the child then spans from 210 to the layout's full width.
        child.layout(layLeft, 0, right - left, bottom - top);
    }
}
