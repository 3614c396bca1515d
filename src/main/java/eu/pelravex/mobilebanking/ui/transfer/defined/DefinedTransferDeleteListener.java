/*
 * Handles the answer to the delete confirmation for a row in the defined-transfers list. Only the
 * positive button acts: it revokes the transfer in app storage, using the list's controller and
 * the transfer key.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DefinedTransferDeleteListener implements DialogInterface.OnClickListener
{
	final DefinedTransferListItem item;	
	
	DefinedTransferDeleteListener(DefinedTransferListItem item)
	{		
		this.item = item;		
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		if(whichButton == DialogInterface.BUTTON_POSITIVE){			
			eMobileBankingApp.getInstance().getStorage().revokeOperation(item.list.getController(), ProductType.DEFINED_TRANSFER, item.transfer.getKey());
		}        						 
	 }
}
