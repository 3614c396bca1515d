/*
 * Runs a form controller that loads its form and, when the form's first element group holds a
 * source or destination account element, asks for the "AA" package before showing the form. The
 * constructor installs the failure handler and starts a refresh. onResponse passes only responses
 * that are neither Warning nor Error to showForm. showForm either starts the extra query or shows
 * the form. The accountSourceFound flag, set in showForm, tells onResponse whether handleBundle
 * must wait until the store holds "AA".
 */
package accountselect;

import android.os.Bundle;

import java.util.List;

import app.form.DynamicElement;
import app.form.DynamicForm;
import app.form.ElementCode;
import app.form.ElementGroup;
import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

import app.offline.PackageKey;
import app.offline.PackageRegistry;

import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ResultCode;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.ErrorReporter;

public class AccountSelectActivity extends FormRequestBase {

	/**
	 * Set only by showForm, once an account element is found in the form; never cleared.
	 */
	private boolean accountSourceFound = false;

	public AccountSelectActivity(Bundle bundle) {
		super(bundle);
		// The failure handler is installed before the first refresh starts.
		getController().setFailureHandler(new AccountSelectEventHandler(this, this));
		try {
			// A failure of the first refresh is shown with code 5073 instead of being thrown, so
			// the constructor still completes.
			onRefresh(false);
		} catch (Exception e) {
			ErrorReporter.showError(e, 5073);
		}
	}

	@Override
	public final void onResponse(final QueryContext qc) {

		PackageRegistry registry = qc.getStore();

		// Responses are handled only when matchesFilter accepts a null key; any other response is
		// ignored here.
		if (qc.matchesFilter((PackageKey) null)) {
			try {
				ResultCode resultCode = qc.getHandler().getResultCode();
				// On a Warning or Error result, neither the form nor the bundle is handled.
				if (resultCode != ResultCode.Warning
						&& resultCode != ResultCode.Error) {

					showForm((QueryCollection) qc.getSource());

					Bundle bundle = new Bundle();

					// Without an account element, the bundle is handled on every accepted
					// response; with one, only once the store holds the "AA" package.
					if (!accountSourceFound) {
						handleBundle(bundle);
					} else {
						if (registry.containsKey(tag)) {
							handleBundle(bundle);
						}
					}
				}
			} catch (Exception e) {
				// Here failures are rethrown as application errors with code 5029, not just shown.
				ErrorReporter.rethrowAsAppError(e, 5029);
			}
		}
	}

	/**
	 * Key of the accounts package that showForm requests and that onResponse looks for in the
	 * store.
	 */
	protected final PackageKey tag = new PackageKey("AA");

	@Override
	public final void showForm(QueryCollection qc) {
		// The extra query is only started when "AA" is not already among the packages, preventing
		// repeated requests. Until its answer the form holds no groups, so its window builds no
		// account field before the accounts are there.
		if (!qc.getItemList().contains(tag)) {

			boolean found = false;
			// The cast expects the session to return a DynamicForm for the "DF" key of
			// primaryParam.
			DynamicForm form = (DynamicForm) ClientSession.getInstance().fetch(new PackageKey("DF", primaryParam));
			form.buildElementGroups();
			List<ElementGroup> items = form.getElementGroups();

			// Only the first group is searched; an empty or null list, or a null first group,
			// leaves found false.
			if (items != null && items.size() > 0) {

				ElementGroup group = items.get(0);

				if (group != null) {
					for (final DynamicElement element : (List<DynamicElement>) group.getElements()) {

						ElementCode code = element.getElementCode();
						if (code == ElementCode.SRC_ACCOUNT
								|| code == ElementCode.DEST_ACCOUNT_CMB) {

							found = true;
							break;
						}
					}
				}
			}
			// The method returns without calling super.showForm. When the "AA" query answers
			// through the controller, its collection contains the tag, so the check is skipped and
			// the form is shown then.
			if (found) {
				accountSourceFound = true;

				QueryCollection collection = new QueryCollection();

				collection.insertItem(tag);
				collection.setListenerOnly(getController());

				collection.refresh(false);
				return;
			}
		}
		super.showForm(qc);
	}

	@Override
	public WindowDescription getWindowDescription() {
		// Pairs the host fragment's id with this form's primaryParam.
		return new WindowDescription(AccountSelectHost.FRAGMENT_ID, primaryParam);
	}

}
