/*
 * Confirms activation of a cyclic prepaid order. Only the positive button (-1) asks the app
 * storage to activate the row's order by its secondary key, using the host list's controller;
 * other buttons do nothing.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ActivateConfirmListener implements DialogInterface.OnClickListener
{
    final CyclicPrepaidListItem owner;

    ActivateConfirmListener( CyclicPrepaidListItem item )
    {
        super();
        owner = item;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        if( i == -1 )
        {
            eMobileBankingApp.getInstance().getStorage()
                    .activateOperation( owner.host.getController(), ProductType.CYCLIC_PREPAID, owner.item.getSecondaryKey() );
        }
    }

}
