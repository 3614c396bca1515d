/*
 * Builds the list for the forex transaction history screen. The constructor queues package
 * requests, and readPage keeps the DepositDescriptor carried by a DepositFeature page. populate
 * then turns each row into a ForexHistoryListItem and puts a date DividerItem before every run of
 * same-day rows. createIntent binds the screen to eForexHistoryList, and openTransactionDetails
 * opens the details window for a tapped record.
 */
package eu.pelravex.mobilebanking.ui.forex.history.list;

import app.config4.DateFormatter;
import app.deposit.DepositDescriptor;
import app.deposit.DepositFeature;
import app.deposit.PositionRecord;
import app.offline.Page;
import app.offline.PackageKey;
import app.products.ProductType;
import app.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;

import java.util.Date;
import java.util.List;

import menu.WindowDescription;

public final class ForexHistoryListController extends PagedListPage {
	
	/**
	 * Rows of the last DepositFeature page received; null until readPage sees one, and populate
	 * adds nothing while it stays null.
	 */
	protected DepositDescriptor	items5;
	
	
	public ForexHistoryListController(Bundle bundle) {
		super(bundle);
		this.setRequest(new PackageKey("TH"));
		this.loader.enqueue(new PackageKey("TP"));
	}
	
	
	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eForexHistoryList.class);
	}
	
	
	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-126);
	}
	
	
	public final void openTransactionDetails(String uniqueKey) {
		// The details window receives the record key under PARAMETR and the FOREX_HISTORY ordinal
		// under ITEM_TYPE.
		WindowLauncherBuilder bldr = eWindowManager.newBuilder(-167);
		bldr.withObject("PARAMETR", (Object) uniqueKey);
		bldr.withObject("ITEM_TYPE", ProductType.FOREX_HISTORY.ordinal());
		this.launchWindow(bldr);
	}
	
	
	@Override
	protected final void populate(List list) {
		if (this.items5 != null) {
			Context context = this.getActivityContext().getContext();
			
			PositionRecord item;
			Date itemDate;
			String text_date;
			for (int i = 0, n = this.items5.size(); i < n; i++) {
				item = (PositionRecord) this.items5.getRow(i);
				itemDate = item.getUpdated();
				// a date divider opens every new day
				if (i == 0 ? true : !DateUtils.isSameDay(itemDate, ((PositionRecord) this.items5.getRow(i - 1)).getUpdated())) {
					// Each row is compared only with the row before it, so rows dated day 1, day
					// 1, day 2 give divider 1, two rows, divider 2, one row; a day that comes back
					// after another day gets a second divider.
					DividerItem divider = new DividerItem(context, null);
					text_date = DateFormatter.getDateFormat().format(itemDate);
					divider.setText(text_date);
					list.add(divider);
				}
				list.add(new ForexHistoryListItem(context, item));
			}
		}
	}
	
	
	@Override
	public final void readPage(Page page) {
		// Pages of any other type are ignored and leave items5 unchanged.
		if (page instanceof DepositFeature) {
			this.items5 = ((DepositFeature) page).getDepositDescriptor();
		}
	}
}
