package eu.pelravex.mobilebanking.ui.access;

import android.os.Bundle;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.records.RecordEntry;
import app.session.SessionRequests;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.ProfileItem;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.BaseListItem;
import menu.WindowDescription;

import app.records.RecordTable;

import java.util.List;

/**
 * Controller of a profile list: it loads the profiles ("PR" package) and sends the choice of one
 * of them to the server.
 */
public abstract class AbstractMenuScreen extends BaseMobileBankingList {

	/** The profiles, once the "PR" package has loaded; null before. */
	protected RecordTable entries;

	/** Set when a profile was chosen and the list has not been left since. */
	private boolean selectionPending;

	public AbstractMenuScreen(Bundle data) {
		super(data);
		// Queued at construction, so the profiles are loaded together with the window.
		loader.enqueue(new PackageKey("PR"));
	}

	/**
	 * Adds the rows of the profiles to show.
	 */
	protected abstract void loadItems(List items);

	@Override
	protected final void populate(List<BaseListItem> items) {
		// The rows come entirely from the subclass.
		loadItems(items);
	}

	/**
	 * The profile list is window -5.
	 */
	@Override
	public WindowDescription createDataSource() {
		return new WindowDescription(-5);
	}

	public final BaseListItem createListItem(RecordEntry profile) {
		// The row is built with the activity's context.
		return new ProfileItem(this.getActivityContext().getContext(), profile);
	}

	@Override
	public void showForm(QueryCollection responses) throws CodedException {
		super.showForm(responses);
		// Set only after the base class has handled the answer, so entries is null until then.
		entries = ServiceLocator.getProfile();
	}

	/**
	 * Asks the server for the profile with the given label; saveAsDefault keeps it as the profile
	 * chosen at the next login.
	 */
	public final void selectProfile(String label, boolean saveAsDefault) {
		// Set before the request is sent, so hasUnsavedChanges is true while the answer is
		// awaited. Only resetState clears it.
		selectionPending = true;
		SessionRequests.requestProfile(getController(), label, saveAsDefault);
	}

	public final boolean hasUnsavedChanges() {
		return selectionPending;
	}

	/**
	 * Forgets the profile chosen on this list.
	 */
	public final void resetState() {
		selectionPending = false;
	}
}
