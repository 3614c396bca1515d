/*
 * Confirmation handler for deleting a defined prepaid entry; only the positive button acts, and
 * every other button leaves the entry untouched.
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import android.content.DialogInterface;

import app.products.ProductType;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DefinePrepaidDeleteListener implements DialogInterface.OnClickListener {
	final DefinePrepaidListItem item;

	DefinePrepaidDeleteListener(DefinePrepaidListItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Revokes by the record's key through the list's controller. For rows built by
			// DefinePrepaidListController, that controller carries DefinePrepaidRefreshHandler.
			eMobileBankingApp.getInstance().getStorage().revokeOperation(item.list.getController(), ProductType.DEFINED_PREPAID, item.item.getKey());
		}
	}
}
