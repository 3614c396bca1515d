/*
 * Handler attached to DefinedRecipientList's controller. Its onOk reloads that list through
 * reloadList.
 */
package app.recipients.defined;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class RecipientsChangeListener extends AuthPostHandler {
	final DefinedRecipientList owner;

	RecipientsChangeListener(final DefinedRecipientList owner, WindowController controller) {
		super(controller);
		this.owner = owner;
	}

	@Override
	protected final void onOk(QueryContext qc) {
		// Goes through the static helper because onRefresh is called on the list from outside its
		// class.
		DefinedRecipientList.reloadList(owner);
	}

}
