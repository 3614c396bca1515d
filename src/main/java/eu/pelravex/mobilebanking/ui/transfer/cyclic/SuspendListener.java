/*
 * Handles the yes/no dialog for suspending a list item. Only the positive button asks app storage
 * to suspend the cyclic transfer with the item's secondary key, through the host list's
 * controller; any other button does nothing.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.products.ProductType;

final class SuspendListener implements DialogInterface.OnClickListener{
	final CyclicTransferListItem item;
	SuspendListener(CyclicTransferListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			eMobileBankingApp.getInstance().getStorage().suspendOperation(item.host.getController(),ProductType.CYCLIC_TRANSFER, item.transfer.getSecondaryKey());
	}
}
