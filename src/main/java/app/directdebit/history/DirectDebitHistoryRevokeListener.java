/*
 * Confirmation callback for revoking a history row. On the positive button it starts a
 * RevokeOperationRequest for the row's key, typed as HISTORY_OPERATION, and the parent list's
 * controller receives the result.
 */
package app.directdebit.history;

import android.content.DialogInterface;

import app.commands.RevokeOperationRequest;
import app.products.ProductType;

final class DirectDebitHistoryRevokeListener implements DialogInterface.OnClickListener {
	final DirectDebitHistoryItem owner;

	DirectDebitHistoryRevokeListener(DirectDebitHistoryItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Negative and neutral buttons only close the dialog; no request is sent.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			RevokeOperationRequest revokeRequest = new RevokeOperationRequest(ProductType.HISTORY_OPERATION.ordinal(), owner.historyItem.getKey());
			revokeRequest.setListenerOnly(owner.parentList.getController());
			revokeRequest.start();
		}
	}
}
