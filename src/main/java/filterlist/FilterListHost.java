/*
 * Hosts the filter form as window -170 with FilterListActivity as its controller. Submitting the
 * form either shows a message from the first selected value or turns the posted fields into an XML
 * string and document. The window is then told to finish without refresh, and the string and
 * document go to the list page's onSearchResult. Going back sets result 29, and a finished build
 * sets result 0.
 */
package filterlist;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import app.config4.BankingActivityConfig;
import app.form.actions.PostData;
import app.form.dynamic.DynamicFormFragment;
import app.form2.DynamicFormConfig;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import services.ServiceLocator;

import org.w3c.dom.Document;

public class FilterListHost extends DynamicFormFragment {

	public static final int FRAGMENT_ID = -170;

	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		ServiceLocator.createService(DynamicFormConfig.class);
		DynamicFormConfig.isLegacyFormMode();
	}

	@Override
	protected final void buildContent(BuildReason reason)
			throws CodedException {
		super.buildContent(reason);
		eMobileBankingApp.getModules()
				.get(BankingActivityConfig.bankingActivityConfigName);
		BankingActivityConfig.isBankingEnabled();
	}

	@Override
	public final BaseController getController() {
		// Both controller getters return the active controller cast to FilterListActivity, which
		// createController supplies.
		return (FilterListActivity) super.getActiveController();
	}

	@Override
	public final WindowController getWindowController() {
		return (FilterListActivity) super.getActiveController();
	}

	@Override
	public final int getWindowId() {
		return FRAGMENT_ID;
	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new FilterListActivity(bundle);
	}

	@Override
	public final boolean handleBack() {
		// Result 29 is set before the default back handling.
		setResult(29, (Intent) null);
		return super.handleBack();
	}

	@Override
	protected final void onBuildFinished() {
		// A completed build sets result 0; a later back overrides it with 29.
		setResult(0, (Intent) null);
	}

	@Override
	public final void performAction(PostData postData) {
		try {
			// A non-null message from the first selected value is shown instead of submitting the
			// filter.
			final MessageDialog message = getFirstSelectedValue();

			if (message == null) {

				// The posted field values are serialised by xmlBinder into a string, and a DOM
				// document is then taken from the binder.
				String[] values = postData.getPostFields();

				String userFilter = xmlBinder
						.toXml(values);

				Document filterList = xmlBinder
						.toDocument();

				// The list is read from the active controller before the finish message is sent.
				PagedListPage list = ((FilterListActivity) super.getActiveController())
						.getList();

				try {
					((FilterListActivity) super.getActiveController())
							.sendMessage(new FinishWindowMessage(
									CloseReason.Without_Refresh));
				} catch (Exception e) {
					// A failure to send the finish message is shown with code 5684, and the search
					// result is still delivered to the list.
					ErrorReporter.showError(e, 5684);
				}

				list.onSearchResult(userFilter, filterList);
				return;
			}
			message.show(this);

		} catch (Exception e) {
			// Any other failure while submitting is shown with code 5215.
			ErrorReporter.showError(e, 5215);
		}
	}

}
