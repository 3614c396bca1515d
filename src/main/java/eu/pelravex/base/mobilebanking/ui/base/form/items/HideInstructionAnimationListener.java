package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the instruction view only after the fade-out animation ends, so the view keeps its place
 * on screen while animating out.
 */
final class HideInstructionAnimationListener implements Animation.AnimationListener
{
	final FormItem item;

	HideInstructionAnimationListener(FormItem item)
	{
		this.item = item;
	}

	public final void onAnimationEnd(Animation animation)
	{
		item.instructionView.setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation animation)
	{}

	public final void onAnimationStart(Animation animation)
	{}
}
