package eu.pelravex.mobilebanking.ui.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.records.RecordEntry;
import app.records.RecordTable;
import app.session.SessionRequests;
import util.BundleField;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ProfileItem;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.BaseListItem;
import menu.WindowDescription;

import java.util.List;

public class ProfileListForm extends BaseMobileBankingList {

	@BundleField(key = "PROFILE_LIST_CLOSE_ON_BACK")
	private boolean closeOnBack;
	@BundleField(key = "ADDTIONAL_WINDOW_LAUNCHER")
	protected WindowLauncherBuilder additionalWindowLauncher;

	protected RecordTable profiles;

	public ProfileListForm(Bundle data) {
		super(data);
		this.getController().setHandler(new ProfileListController(this, this));
		loader.enqueue(new PackageKey("PR"));
	}

	final void closeByDeveloper() {
		openAdditionalWindow();
		closeWithReason(CloseReason.Closed_By_Developer);
	}

	public final void openAdditionalWindow() {
		try {
			eMobileBankingApp.getInstance().setActive(true);
			this.launchWindow(
					eWindowManager.newBuilder(-6).withObject("ADDTIONAL_WINDOW_LAUNCHER", additionalWindowLauncher));
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 568);
		}

	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eProfileList.class);
	}

	public final BaseListItem createProfileItem(RecordEntry profile) {
		return new ProfileItem(this.getActivityContext().getContext(), profile);
	}

	public final void showMessage(String message, boolean important) {
		SessionRequests.getInstance().requestProfile(this.getController(), message, important);
	}

	@Override
	protected void fillProfiles(List<BaseListItem> items) {
		if (profiles != null) {
			int profilesCount = profiles.size();

			for (int i = 0; i < profilesCount; ++i) {
				RecordEntry activeProfile = profiles.getRecord(i);
				if (activeProfile.hasFlag((byte) 0)) {
					items.add(createProfileItem(activeProfile));
				}
			}
		}
	}

	@Override
	public final void onDataLoaded(QueryCollection responses) throws CodedException {
		super.onDataLoaded(responses);

		try {
			profiles = ServiceLocator.getProfile();
			RecordEntry profile = null;

			if (profiles.size() == 1) {
				profile = profiles.getRecord(0);
			}

			if (profile != null) {
				eMobileBankingApp.getSettings().setProfile(profile);
				closeByDeveloper();
			}
		} catch (CodedException exception) {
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
