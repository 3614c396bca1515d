/*
 * Lists the general orders of one list, whose id arrives under "PARAMETR" in the bundle. The
 * constructor keys the page request on "ZO" plus that id. readPage keeps the OrderSchema from each
 * OrderModule page, and populate later turns it into rows, putting a date divider above each new
 * day. createDataSource ties the list to window 211 with the same id.
 */
package jalnomex;

import app.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import app.config4.DateFormatter;

import java.util.Date;
import java.util.List;

import app.offline.PackageKey;

import gridmodel.BaseListItem;
import gridmodel.DividerItem;

import app.orders.OrderSchema;
import app.orders.OrderRecord;
import app.orders.OrderModule;

import app.offline.Page;

public final class JalnoMexListController extends PagedListPage
{
	protected OrderSchema orders;
	protected String listId;

	public JalnoMexListController(Bundle savedInstanceState) {
		super(savedInstanceState);
		String orderId = savedInstanceState.getString("PARAMETR");
		// A missing id is reported with code 5741, and construction still goes on with the null
		// value.
		if (orderId == null) {
			ErrorReporter.showError(
				new NullPointerException("JalnoMexListController::jalnoMexListID is null"),
				5741);
		}
		this.listId = orderId;
		setRequest(new PackageKey("ZO", this.listId));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, JalnoMexListWindow.class);
	}

	@Override
	protected final void populate(List<BaseListItem> baseListItems) {
		// Nothing is added until readPage has stored a schema.
		if (orders == null) {
			return;
		}
		int size = orders.size();

		for (int i = 0; i < size; i++) {
			OrderRecord oI = ((OrderRecord) orders.getRow(i));
			DividerItem divider = null;
			Date date = oI.getCreatedAt();
			// Despite its name, this is true for the first row and for each row whose day differs
			// from the previous row. For example, Mon, Mon, Tue gives divider, row, row, divider,
			// row.
			boolean firstOrSameDay = (i == 0) || (!DateUtils.isSameDay(date,
				((OrderRecord) orders.getRow(i - 1)).getCreatedAt()));
			if (firstOrSameDay) {
				// A row with no creation date gets no divider, so it sits under the previous day's
				// heading.
				if (date != null) {
					divider = new DividerItem(getActivityContext().getContext(), null);
					divider.setText(DateFormatter.getDateFormat().format(date));
				}
			}

			if (divider != null) {
				baseListItems.add(divider);
			}
			baseListItems.add(new JalnoMexListItem(this, oI));
		}
	}

	@Override
	public final void readPage(Page page) {
		OrderModule orderItemsPage = (OrderModule) page;
		orders = orderItemsPage.getOrderItem();
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(211, this.listId);
	}
}
