/*
 * Handles the answer to the beneficiary delete question. Only the positive button acts: it asks
 * the app instance's storage to revoke the DEFINED_TRANSFER operation with the item's key, using
 * the owning list's controller.
 */
package app.beneficiary;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final BeneficiaryItem beneficiaryItem;

	DeleteConfirmListener(BeneficiaryItem beneficiaryItem)
	{
		this.beneficiaryItem = beneficiaryItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
      eMobileBankingApp app = eMobileBankingApp.getInstance();
      app.getStorage().revokeOperation(beneficiaryItem.list.getController(), ProductType.DEFINED_TRANSFER, beneficiaryItem.item.getKey());
		}
	}

}
