/*
 * Click handler given to the unconfirmed-operation warning; it shows the controller's
 * pendingMessage through showMessage, so the held countdown result is still displayed.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

final class ConfirmRetryListener implements View.OnClickListener
{
	final ConfirmationController presenter;
	
	ConfirmRetryListener(final ConfirmationController presenter)
	{
		this.presenter = presenter;
	}
	
	@Override
	public final void onClick(final View view)
	{
		presenter.showMessage(presenter.pendingMessage);
	}
}
