/*
 * Authorization step that reads the order state from the "OS" request and stores it on the
 * controller. A completed order returns false; a waiting order sends window message 1004 carrying
 * a delay; a cancelled order reports the launch. The return value tells the caller whether this
 * step took over.
 */
package app.status2;

import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationController;

import orders.OrderBlock;
import orders.OrderItem;
import orders.OrderState;

public class ProcessStateFlow extends AuthorizationStep
{
	@Override
	public boolean handleRequest(QueryContext queryContext)
	{
        OrderBlock orderBlock = (OrderBlock) queryContext.createRequest("OS", "");

        if (orderBlock != null)
        {
            // Only the first row of the order block is consulted.
            OrderItem item = (OrderItem) orderBlock.getItemSchema().getRow(0);

            OrderState state = item.getState();
            authorization.setOperationState(state);

            switch (state)
            {
                case Complete:
                    return false;

                case Waiting:
                    // The delay is the item's count times 1000, so 3 becomes 3000, and it is
                    // stored in requestCode.
                    int delay = item.getCount();
	                // This local shadows the field with the controller from getAuthorization; a
	                // null controller ends the step with false.
	                AuthorizationController authorization = getAuthorization();
                    if (authorization == null)
	                {
		                return false;
	                }

                    WindowMessage windowMessage = new WindowMessage(1004);
                    windowMessage.requestCode = delay * 1000;
                    try
                    {
	                    authorization.sendMessage(windowMessage);
                    }
                    catch (Exception e)
                    {
	                    // A failed send is reported with code 5558, and the step returns false.
	                    ErrorReporter.showError(e, 5558);
	                    return false;
                    }
                    return true;
                // A cancelled order reports the launch and returns true.
                case Canceled:
	                eMobileBankingApp.getInstance();
	                eMobileBankingApp.reportLaunch();
                    return true;
                // Any other state returns false, as does a missing order block below.
                default:
                    return false;
            }
        }
		return false;
	}
}
