/*
 * Lists login profiles and moves on to a follow-up window once one is chosen. Its constructor
 * makes ProfileListController the failure handler of its request callback, so a successful profile
 * request stores the choice and calls closeByDeveloper. showForm picks the profile by itself when
 * the list holds exactly one record. closeByDeveloper opens window -6, forwarding the launcher
 * received under "ADDTIONAL_WINDOW_LAUNCHER", before closing this form.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.postprocess.RequestCallback;
import app.query.QueryCollection;
import app.records.RecordEntry;
import app.session.SessionRequests;
import util.BundleField;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import gridmodel.BaseListItem;
import menu.WindowDescription;

import java.util.List;

public class ProfileListForm extends AbstractMenuScreen {

	@BundleField(key = "PROFILE_LIST_CLOSE_ON_BACK")
	private boolean closeOnBack;
	@BundleField(key = "ADDTIONAL_WINDOW_LAUNCHER")
	protected WindowLauncherBuilder additionalWindowLauncher;

	public ProfileListForm(Bundle data) {
		super(data);
		((RequestCallback) this.getController()).setFailureHandler(new ProfileListController(this, this));
	}

	/**
	 * The next window is launched first, then this one closes.
	 */
	final void closeByDeveloper() {
		openAdditionalWindow();
		closeWithReason(CloseReason.Closed_By_Developer);
	}

	public final void openAdditionalWindow() {
		try {
			// Marks the app active before the next window opens; a launch failure is reported
			// under code 568 and does not stop the close.
			eMobileBankingApp.getInstance().setActive(true);
			this.launchWindow(
					eWindowManager.newBuilder(-6).withObject("ADDTIONAL_WINDOW_LAUNCHER", additionalWindowLauncher));
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 568);
		}

	}

	@Override
	public Intent createIntent(Context context) {
		return new Intent(context, eProfileList.class);
	}

	public final void requestProfile(String message, boolean important) {
		SessionRequests.getInstance().requestProfile(this.getController(), message, important);
	}

	@Override
	protected void loadItems(List items) {
		// With no entries the list stays empty; otherwise only records with flag 0 become items.
		if (entries != null) {
			int profilesCount = entries.size();

			for (int i = 0; i < profilesCount; ++i) {
				RecordEntry activeProfile = entries.getRecord(i);
				if (activeProfile.hasFlag((byte) 0)) {
					items.add(createListItem(activeProfile));
				}
			}
		}
	}

	@Override
	public final void showForm(QueryCollection responses) throws CodedException {
		super.showForm(responses);

		try {
			RecordEntry profile = null;

			// A single record is chosen whatever its flags, unlike in loadItems; any failure is
			// rethrown under code 5.
			if (entries.size() == 1) {
				profile = entries.getRecord(0);
			}

			if (profile != null) {
				eMobileBankingApp.getSettings().setLoginHandler(profile);
				closeByDeveloper();
			}
		} catch (Exception exception) {
			ErrorReporter.rethrowAsAppError(exception, 5);
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-5);
	}

	public final boolean isCloseOnBack() {
		return closeOnBack;
	}
}
