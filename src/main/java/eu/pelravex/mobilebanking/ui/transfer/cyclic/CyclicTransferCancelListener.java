package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class CyclicTransferCancelListener implements DialogInterface.OnClickListener {
   
	final CyclicTransferDetails controller;

	CyclicTransferCancelListener (CyclicTransferDetails xiController)
	{
		controller = xiController;
	}

	/**
	 * Only the positive button deletes the cyclic transfer; other buttons leave it untouched. The
	 * id is taken from the details controller's transfer at click time.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			eMobileBankingApp.getInstance().getStorage().revokeOperation(controller.getController(), ProductType.CYCLIC_TRANSFER, controller.transfer.getSecondaryKey());
	}
}
