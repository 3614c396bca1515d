/*
 * Handles the profile request's outcome for ProfileListForm: an error restarts the app, and a
 * success stores the active record from the "PRF" table under "PR" as the login handler, then
 * closes the form.
 */
package eu.pelravex.mobilebanking.ui.access;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.records.RecordEntry;
import app.records.RecordTable;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class ProfileListController extends AuthPostHandler {
	final ProfileListForm profileListForm;

	public ProfileListController(ProfileListForm param, WindowController controller) {
		super(controller);
		profileListForm = param;
	}

	@Override
	protected final void handleError(QueryContext response) {
		eMobileBankingApp.getInstance().restart();
	}

	@Override
	protected final void onOk(QueryContext response) {
		if (response.hasEntry("PR")) {
			RecordTable records = (RecordTable) response.createRequest("PR", null).getChild("PRF");

			RecordEntry profile = records.findActiveRecord();

			eMobileBankingApp.getSettings().setLoginHandler(profile);
		}

		// Runs even without a "PR" entry, so the form always opens the follow-up window and
		// closes.
		profileListForm.closeByDeveloper();
	}
}
