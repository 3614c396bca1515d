/*
 * Controller handler for the list page. When onOk is called, it reloads the list through
 * refreshList, which calls the inherited onRefresh with true.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class ListRefreshListener extends AuthPostHandler
{
    final CyclicPrepaidListPage owner;

    ListRefreshListener( CyclicPrepaidListPage page, WindowController windowcontroller )
    {
        super( windowcontroller );
        owner = page;
    }

    protected final void onOk( QueryContext querycontext )
    {
        owner.refreshList();
    }

}
