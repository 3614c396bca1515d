/*
 * Click handler that closes the confirmation window as if Back were pressed, by sending a
 * FinishWindowMessage with Back_Button_Clicked through the controller's navigator.
 * ConfirmationController.onCancel hands it to the unconfirmed-operation warning.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmCancelListener implements View.OnClickListener
{
	final ConfirmationController presenter;
	
	ConfirmCancelListener(final ConfirmationController presenter)
	{
		this.presenter = presenter;
	}
	
	@Override
	public final void onClick(final View view)
	{
		try
		{
			presenter.navigator.sendMessage(new FinishWindowMessage(CloseReason.Back_Button_Clicked));
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 5656);
		}
	}
}
