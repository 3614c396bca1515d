/*
 * Sends an object action as a PostQuery, and only the given listener gets the response. In demo
 * mode, Delete and Sign use a query name that ends in the command ordinal.
 */
package app.dispatch;

import app.products.ProductType;
import app.query.ExtendedResponseListener;
import app.query.PostQuery;
import commands.CardCommandSender;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import menu.MenuCommand;

public final class ActionExecutor extends CardCommandSender {
    @Override
    public final void executeObjectAction(ExtendedResponseListener listener, MenuCommand command, ProductType productType, String[] params) {
        // params must be non-null. For command ordinal 3, product ordinal 1 and params {"x"},
        // newParams is {"3", "1", "x"}, so reordering either enum changes the values sent.
        String[] newParams = new String[params.length + 2];
        newParams[0] = Integer.toString(command.ordinal());
        newParams[1] = Integer.toString(productType.ordinal());
        for (int i = 2; i < newParams.length; i++) {
            newParams[i] = params[i - 2];
        }
        PostQuery query;
        String str = "OBJECTS_EXECUTE_ACTION";
        if (eMobileBankingApp.getSettings().isDemoMode() && (command == MenuCommand.Delete || command == MenuCommand.Sign)) {
            str = "OBJECTS_EXECUTE_ACTION_" + command.ordinal();
        }
        query = new PostQuery(str, newParams);
        query.setListenerOnly(listener);
        query.start();
    }
}
