package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the error view only after the fade-out animation ends, so the view keeps its place on
 * screen while animating out.
 */
final class HideErrorAnimationListener implements Animation.AnimationListener
{
	final FormItem item;

	HideErrorAnimationListener(FormItem item)
	{
		this.item = item;
	}

	public final void onAnimationEnd(Animation animation)
	{
		item.errorView.setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation animation)
	{}

	public final void onAnimationStart(Animation animation)
	{}

}
