/*
 * Controller for window 217, the defined recipients list. It requests package "DR" and installs a
 * RecipientsChangeListener as its controller's failure handler; that listener's onOk triggers
 * reloadList. readPage copies the "DRI" records only from a PaymentRoot page, and populate adds
 * the selectNewIcon entry before the recipients carrying flag 0.
 */
package app.recipients.defined;

import android.content.Context;
import android.content.Intent;

import app.offline.Page;
import app.offline.PackageKey;
import app.payments.PaymentDetails;
import app.payments.PaymentRoot;
import app.payments.TransferDetails;
import app.postprocess.AuthPostHandler;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

import menu.WindowDescription;

public class DefinedRecipientList extends PagedListPage {
	/**
	 * Null until the first PaymentRoot page is read, which is why populate checks it.
	 */
	protected List recipients = null;
	private AuthPostHandler listener;
	private PackageKey listRequest;

	public DefinedRecipientList() {
		// The list is passed both as owner and as the controller of the handler.
		listener = new RecipientsChangeListener(this, this);
		listRequest = new PackageKey("DR");
		setRequest(listRequest);
		getController().setFailureHandler(listener);
	}

	// Lets the change listener reload the list.
	static void reloadList(DefinedRecipientList list) {
		list.onRefresh(true);
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return null;
	}

	@Override
	protected void populate(List target) {
		// Runs before the recipient rows, so whatever it adds comes first in the list.
		selectNewIcon(target);

		if (recipients != null) {
			for (TransferDetails r : (List<TransferDetails>) recipients) {
				// Recipients without flag 0 are left out of the list.
				if (r.hasFlag((byte) 0)) {
					DefinedRecipientItem i = new DefinedRecipientItem(this, r);
					target.add(i);
				}
			}
		}

	}

	@Override
	public final void readPage(Page page) {

		// Pages that are not a PaymentRoot leave the current recipients unchanged.
		if (page instanceof PaymentRoot) {
			PaymentDetails pds = (PaymentDetails) page.getChild("DRI");
			recipients = pds.copyItems();
		}

	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(217);
	}
}
