/*
 * Post-handler for auto-login requests. After the base AuthPostHandler processing, it refreshes
 * the stored login record from the response and then closes the form.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.records.RecordEntry;
import app.records.RecordTable;

final class AutoLoginResultListener extends AuthPostHandler {
	final AutoLoginForm form;

	AutoLoginResultListener(AutoLoginForm form, WindowController controller) {
		super(controller);
		this.form = form;
	}

	@Override
	protected final void onOk(QueryContext response) {
		super.onOk(response);
		// Only when the response has a PR entry: the current record's key is looked up in the PRF
		// child table, and the found record replaces the stored one. A login record must already
		// be stored here, because its key is read first.
		if (response.hasEntry("PR")) {
			String basicRecord = eMobileBankingApp.getSettings()
					.getLoginHandler().getKey();
			RecordTable recTable = (RecordTable) response.createRequest("PR",
					null).getChild("PRF");
			RecordEntry rec = recTable.findRecord(basicRecord);
			eMobileBankingApp.getSettings().setLoginHandler(rec);
		}
		// The form is closed whether or not PR was present.
		form.closeWithReason(CloseReason.Closed_By_Developer);
	}
}
