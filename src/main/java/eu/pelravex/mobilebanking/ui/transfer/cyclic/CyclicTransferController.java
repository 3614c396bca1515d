/*
 * Backs the paged list of cyclic transfers. The constructor requests the "CN" package, readPage
 * keeps the schema from a CnProduct page, and populate turns its flagged records into list items.
 * createIntent opens eCyclicTransferList. A CyclicTransferRefreshListener is the controller's
 * failure handler and reloads the list through refreshList when a post completes with OK.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.Context;
import android.content.Intent;

import app.offline.PackageKey;
import app.offline.Page;
import app.postprocess.AuthPostHandler;
import app.products.ProductType;

import cn.CniDefinition;
import cn.CniRecord;
import cn.CnProduct;

import menu.MenuCommand;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public final class CyclicTransferController extends PagedListPage {
	
	protected CniDefinition transferList;
	
	/**
	 * The field initializer runs before the constructor body, so this handler is already set when
	 * the constructor passes it to setFailureHandler.
	 */
	private AuthPostHandler refreshListener = new CyclicTransferRefreshListener(this, this);

	public CyclicTransferController() {
		getController().setFailureHandler(refreshListener);
		super.setRequest(new PackageKey("CN"));
	}

	// Gives the refresh listener access to the inherited protected refresh
	static void refreshList(CyclicTransferController controller) {
		controller.onRefresh(true);
	}

	public final Intent createIntent(Context from) {
		return new Intent(from, eCyclicTransferList.class);
	}

	public final void sign(String challenge) {
		// The storage action takes an array of options; for signing it holds just the one
		// challenge string.
		String[] options = new String[] { challenge };
		eMobileBankingApp.getInstance().getStorage().executeObjectAction(getController(), MenuCommand.Sign, ProductType.CYCLIC_TRANSFER, options);
	}

	public final void populate(List res) {
		selectNewIcon(res);
		if (transferList != null){
			for (Object row: transferList) {
				CniRecord aItem = (CniRecord) row;
				// Only records carrying flag 0 become CyclicTransferListItem entries. Until a
				// CnProduct page has been read, transferList is null and only what selectNewIcon
				// adds ends up in the result.
				if (aItem.hasFlag((byte) 0))
					res.add(new CyclicTransferListItem(this, aItem));
			} // for
		} // if
	}

	public final void readPage(Page q) {
		// Pages of any other type are ignored and leave the previously read list in place.
		if (q instanceof CnProduct) {
			this.transferList = ((CnProduct) q).getCniSchema();
		}
	}

	public final WindowDescription createDataSource() {
		return new WindowDescription(179);
	}

}
