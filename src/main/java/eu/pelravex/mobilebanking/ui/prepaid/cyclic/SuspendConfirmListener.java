/*
 * Confirms suspension of a cyclic prepaid order. Only the positive button (-1) calls the storage's
 * suspend operation on the row's secondary key, using the host list's controller; other buttons do
 * nothing.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class SuspendConfirmListener implements DialogInterface.OnClickListener
{
    final CyclicPrepaidListItem owner;

    SuspendConfirmListener( CyclicPrepaidListItem item )
    {
        super();
        owner = item;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        if( i == -1 )
        {
            eMobileBankingApp.getInstance().getStorage()
                    .suspendOperation( owner.host.getController(), ProductType.CYCLIC_PREPAID, owner.item.getSecondaryKey() );
        }
    }

}
