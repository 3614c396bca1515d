/*
 * Confirmation callback for revoking a direct debit. On the positive button it starts a
 * RevokeOperationRequest for the record's key, typed as DIRECT_DEBIT, reporting to the parent
 * list's controller.
 */
package app.directdebit.history;

import android.content.DialogInterface;

import app.commands.RevokeOperationRequest;
import app.products.ProductType;

final class DirectDebitRevokeListener implements DialogInterface.OnClickListener {
	final DirectDebitItem owner;

	DirectDebitRevokeListener(final DirectDebitItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button leaves the direct debit untouched.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			RevokeOperationRequest revokeRequest = new RevokeOperationRequest(ProductType.DIRECT_DEBIT.ordinal(), owner.item.getKey());
			revokeRequest.setListenerOnly(owner.parentList.getController());
			revokeRequest.start();
		}
	}
}
