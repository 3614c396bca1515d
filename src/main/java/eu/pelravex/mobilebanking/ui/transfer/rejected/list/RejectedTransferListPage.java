/*
 * Supplies the rows for the rejected-transfer list screen. readPage stores the return section of
 * the incoming page, and populate later turns the entries of that section into three-line list
 * items with an icon; until readPage has run, populate adds nothing. The constructor registers the
 * "RT" request key, and createIntent points at the eRejectedTransferList activity.
 * createDataSource uses window id 22, the same number that activity returns from getWindowId.
 */
package eu.pelravex.mobilebanking.ui.transfer.rejected.list;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import app.offline.Page;
import app.offline.PackageKey;

import app.payments.ReturnDetails;
import app.payments.TransferEntry;
import app.payments.TransferReturnRoot;

import app.resources.AttrIds;


import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.TripleLineIconListItem;

import menu.WindowDescription;

import java.util.List;

/**
 * Paged list behind eRejectedTransferList. Its rows are built from the ReturnDetails handed over
 * in readPage.
 */
public final class RejectedTransferListPage extends PagedListPage{
	
	/**
	 * Set only by readPage; null means no page has been read yet, and populate then leaves the
	 * list empty.
	 */
	protected ReturnDetails transfers;
		
	public RejectedTransferListPage() {
		super();
		setRequest(new PackageKey("RT"));
	}
	
	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eRejectedTransferList.class);
	}

	@Override
	protected final void populate(List items) {
		if (transfers != null) {
			ActivityContext context = this.getActivityContext();
			int len = transfers.size();
			TransferEntry transferEntry;
			TripleLineIconListItem tripleLineIconListItem;
			for (int i=0; i<len; ++i) {
				transferEntry = (TransferEntry)transfers.getRow(i);
				// Only entries carrying flag 0 become rows and the rest are skipped, so a row's
				// position need not match the entry's position in the section.
				if (transferEntry.hasFlag((byte) 0)) {
					tripleLineIconListItem = new TripleLineIconListItem(context
							.getContext(), transferEntry, true);
					double amount = transferEntry.getAmount();
					tripleLineIconListItem.setIcon(ResourceHelper.getThemeResourceId(getContext(),AttrIds.ic_dynamic_list_reject_trans_icon));
					// A null date leaves the left text unset rather than formatting a missing
					// value.
					if(transferEntry.getDate()!=null)
						tripleLineIconListItem.setLeftText(DateFormatter.format(transferEntry.getDate(), app.config4.DateFormatter.getDateFormat()));
					tripleLineIconListItem.setCenterText(AmountFormatter.format(amount));
					tripleLineIconListItem.setRightText(transferEntry.getNote());
					tripleLineIconListItem.setMiddleText(transferEntry.getLabel());
					tripleLineIconListItem.setBottomText(transferEntry.getCode());
					items.add(tripleLineIconListItem);
				}
			}
		}
	}
	
	@Override
	public final void readPage(Page page) {
		// The cast throws ClassCastException if the page is not a TransferReturnRoot.
		TransferReturnRoot t = (TransferReturnRoot)page;
		transfers = t.getReturnSection();
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(22);
	}
}
