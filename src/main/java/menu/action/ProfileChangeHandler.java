package menu.action;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.records.RecordTable;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * The bank's answer to a menu entry's change of profile (PROFILE), as the profile list takes it
 * (ProfileListController): the app acts for the profile the answer marks active, and the main menu
 * opens again, now the profile's, in place of the window of the entry.
 */
final class ProfileChangeHandler extends AuthPostHandler {

	ProfileChangeHandler(BaseController screen) {
		super(screen);
	}

	@Override
	protected final void onOk(QueryContext context) {
		// Without a "PR" entry the login handler keeps its current profile, but the session still
		// restarts and the main menu still reopens.
		if (context.hasEntry("PR")) {
			RecordTable profiles = (RecordTable) context.createRequest("PR", null).getChild("PRF");
			eMobileBankingApp.getSettings().setLoginHandler(profiles.findActiveRecord());
		}
		// as after a login: the packages of the former profile go
		eMobileBankingApp.getInstance().startSession();
		// The new window is launched before this one closes, so the entry's window is replaced
		// rather than only dismissed.
		screen.launchWindow(eWindowManager.newBuilder(-6));
		((BaseController) screen).closeWithReason(CloseReason.Closed_By_Developer);
	}
}
