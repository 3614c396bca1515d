/*
 * Model for the promotion screen, paired with ePromotionForm and PromotionFormFragment under
 * window id -93. After the queued "NF" package load, showForm keeps the first notification for
 * parameter. getTitle and getDescription read from it and tolerate its absence.
 */
package eu.pelravex.mobilebanking.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.postprocess.RequestCallback;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;
import contacts.ContactSettings;
import contacts.ContactSettingsSection;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

/**
 * Loads the promotion named by PARAMETR from the "NF" package and closes the window once a
 * posted request succeeds.
 */
public final class PromotionModel extends BankingFormBase {

	/**
	 * Bound to the bundle key PARAMETR. It is also part of the package key and the window
	 * description.
	 */
	@BundleField(key = "PARAMETR")
	private String parameter;

	private ContactSettings promotion;

	public PromotionModel(Bundle savedInstanceState) {
		super(savedInstanceState);
		((RequestCallback) getController()).setFailureHandler(new PromotionCommunicationListener(this, this));
		// Uses whatever value parameter holds once super returns.
		commandChannel.enqueue(new PackageKey("NF", parameter));
	}

	@Deprecated
	public PromotionModel(String parameter) {
		super();
		((RequestCallback) getController()).setFailureHandler(new PromotionCommunicationListener(this, this));
		// Assigned before enqueueing so that the package key carries it.
		this.parameter = parameter;
		commandChannel.enqueue(new PackageKey("NF", parameter));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, ePromotionForm.class);
	}

	@Override
	public final void showForm(QueryCollection packages) {

		ContactSettingsSection notificationsGroup = ServiceLocator.getNotifications(parameter);

		// With no notifications, promotion keeps its previous value, which is null on a first
		// load.
		if (notificationsGroup.size() > 0) {
			promotion = (ContactSettings) notificationsGroup.firstItem();
		}
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-93, parameter);
	}

	public final String getTitle() {
		return promotion != null ? promotion.getName() : null;
	}

	public final String getDescription() {
		// A missing promotion gives null for the title but an empty string here, so the label gets
		// "" rather than null.
		return promotion != null ? promotion.getPhone() : "";
	}
}
