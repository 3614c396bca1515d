/*
 * Click listener that calls share on the button it was built with, so a subclass's override of
 * share runs.
 */
package eu.pelravex.mobilebanking.ui.share;

import android.view.View;

final class SmsShareClickListener implements View.OnClickListener {

	/** Button that is shared when clicked. */
	final SmsShareButton button;

	SmsShareClickListener(	SmsShareButton button )
	{
		this.button = button;
	}

	@Override
	public final void onClick( View v )
	{
		this.button.share();
	}
}
