/*
 * Controller for the paged list of defined transfers for one "PARAMETR" value from the bundle. It
 * requests the "DT" package, reads the transfer section from a TransferRoot page, and builds list
 * rows from special navigation links followed by flagged transfers. Its failure handler is a
 * DefinedTransferRefreshListener, which forces a reload through refreshList when a post completes
 * with OK. showForm reloads the list from the service locator.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.login2.LoginParams;
import app.offline.PackageKey;
import app.offline.Page;
import app.payments.TransferFormDetails;
import app.payments.TransferItem;
import app.payments.TransferRoot;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.SourceType;
import app.navigation.ScreenType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public final class DefinedTransferListController extends PagedListPage {

	protected String parameter;
	
	protected TransferFormDetails transferList;

	public DefinedTransferListController(Bundle state) {
		
		this.parameter = state.getString("PARAMETR");
		
		if (eMobileBankingApp.getSettings().isDemoMode())
		{
			// In demo mode the XML_DEMO source filter is added before setRequest, so the request
			// below goes through a loader that already has it.
			this.loader.addFilter(SourceType.XML_DEMO);
		}		
		super.setRequest(new PackageKey("DT", parameter));
		getController().setFailureHandler(new DefinedTransferRefreshListener(this, this));
	}

	// Gives the refresh listener access to the inherited protected refresh
	static void refreshList(DefinedTransferListController controller) {
		controller.onRefresh(true);
	}

	public final Intent createIntent(Context from) {
		return new Intent(from, eDefinedTransferList.class);
	}

	protected final void populate(List xiResult) {
		// With no list read yet, nothing is added, not even the icon entry from selectNewIcon.
		if (transferList != null) {
			selectNewIcon(xiResult);
			if (items != null) {
				for (Object link : items) {
					LoginParams aLink2 = (LoginParams) link;
					// Null entries and links whose navigation is not Special are skipped; the
					// special links come before any transfer rows.
					if (aLink2 != null && aLink2.getNavigation() == ScreenType.Special) {
						addEntry(xiResult, aLink2);
					}
				} // for
			}
			
			for (TransferItem aTransfer: (List<TransferItem>) transferList.copyItems()) {
				// Only transfers with flag 0 are listed. For example, a list holding three
				// transfers of which one has the flag yields a single DefinedTransferListItem
				// after the special links.
				if (aTransfer.hasFlag((byte) 0))
					xiResult.add(new DefinedTransferListItem(this, aTransfer));
			} // for
		}
	}

	public final void readPage(Page q) {
		
		// The page is cast straight to TransferRoot; readPage does not check the type first.
		transferList = ((TransferRoot) q).getFormTransferSection();
	}

	public final void showForm(QueryCollection set) throws CodedException {
		super.showForm(set);
		try {
			// After the base showForm, the list is replaced with the transaction details for the
			// current parameter. Any failure is rethrown as an application error carrying code 13.
			transferList = ServiceLocator.getTransactionDetails(parameter);
		} catch (Exception e) {
			ErrorReporter.rethrowAsAppError(e, 13);
		}
	}

	public final WindowDescription createDataSource() {
		return new WindowDescription(27);
	}
}
