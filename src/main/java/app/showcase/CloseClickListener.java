package app.showcase;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CloseClickListener implements View.OnClickListener
{
	final ShowcaseFragment fragment;

	CloseClickListener(ShowcaseFragment showcaseFragment)
	{
		fragment = showcaseFragment;
	}

	/**
	 * Closes the showcase form.
	 */
	@Override
	public void onClick(View v)
	{
		// Reads the form set in onViewRefresh; a click before that would throw.
		fragment.showcaseForm.closeWithReason(CloseReason.Not_Defined);
	}
}
