/*
 * Handles the result of the card request started by ConfirmClickListener: when the controller
 * reports an OK status, it asks the window to finish with the After_Communication_Ok_Status close
 * reason and reports any exception raised while doing so.
 */
package app.creditcard.action;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmCommunicationCallback extends AuthPostHandler
{
	final ConfirmClickListener owner;

	ConfirmCommunicationCallback(ConfirmClickListener listener, WindowController windowController)
	{
		// The window controller goes to the base handler; the listener is kept as owner.
		super(windowController);
		owner = listener;
	}

	@Override
	protected final void onOk(QueryContext queryContext)
	{
		try
		{
			screen.sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 5558);
		}
	}
}
