package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class CyclicTransferConfirmListener implements DialogInterface.OnClickListener {
   
	final CyclicTransferDetails controller;

	CyclicTransferConfirmListener (CyclicTransferDetails xiController)
	{
		controller = xiController;
	}

	/**
	 * Only the positive button activates the cyclic transfer; negative, neutral or dismissal do
	 * nothing. The id comes from the details screen's transfer at click time.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			eMobileBankingApp.getInstance().getStorage().activateOperation(controller.getController(), ProductType.CYCLIC_TRANSFER, controller.transfer.getSecondaryKey());
	}
}
