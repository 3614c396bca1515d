/*
 * Slides a view by animating its bottom margin over 300 ms. The constructor measures the view
 * through reflection. For showing, it first moves the margin to minus the measured height. The end
 * margin depends only on the start: a start of 0 ends at minus the view's current height, and any
 * other start ends at 0. When hiding, the view becomes GONE at the end.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.reflect.Method;

/**
 * Slides a view in or out by animating its bottom margin.
 */
final class SlideAnimation extends Animation
{
	private boolean hideOnEnd = false;
	/**
	 * Makes the final step run only once, even if applyTransformation is called again at full
	 * time.
	 */
	private boolean finished = false;
	private View view;
	private ViewGroup.MarginLayoutParams layoutParams;
	private int startMargin;
	private int endMargin;

	public SlideAnimation(View view, boolean show)
	{
		try {
			Method method = View.class.getDeclaredMethod("onMeasure", int.class, int.class);
			method.setAccessible(true);
			// Height is unspecified and width is at most the parent's width, so the measured
			// height is the view's natural height; if the parent isn't a View, the exception is
			// caught and the earlier measurement stands.
			method.invoke(view, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST));
		} catch (Exception e) {
			e.printStackTrace();
		}
		int height = view.getMeasuredHeight();
		this.setDuration(300);
		
		this.view = view;
		this.layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		hideOnEnd = !show;

		if (show) {
			layoutParams.bottomMargin = 0 - height;
			view.requestLayout();
		}

		startMargin = layoutParams.bottomMargin;

		endMargin = (startMargin == 0) ? 0 - view.getHeight() : 0;
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {

		super.applyTransformation(interpolatedTime, t);

		if (interpolatedTime < 1.0f) {
			// Trace: start -200, end 0, time 0.25 gives -200 + 50 = -150.
			int delta = endMargin - startMargin;
			layoutParams.bottomMargin = startMargin
					+ (int) (delta * interpolatedTime);
			view.requestLayout();
		} else if (!finished) {
			layoutParams.bottomMargin = endMargin;
			view.requestLayout();

			if (hideOnEnd) {
				view.setVisibility(View.GONE);
			}
			finished = true;
        }
    }
}
