package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class CyclicTransferExecuteListener implements DialogInterface.OnClickListener {
   
	final CyclicTransferDetails controller;

	CyclicTransferExecuteListener (CyclicTransferDetails xiController)
	{
		controller = xiController;
	}

	/**
	 * Only the positive button suspends the cyclic transfer; any other button is ignored. The
	 * transfer id is read from the details controller when clicked.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			eMobileBankingApp.getInstance().getStorage().suspendOperation(controller.getController(), ProductType.CYCLIC_TRANSFER, controller.transfer.getSecondaryKey());
	}
}
