/*
 * Controller for the payment list. Every page request uses the fixed key "JP". readPage picks the
 * "JPL" child from each page, and populate wraps each record in a SelvirexPaymentListItem that
 * points back to this controller.
 */
package selvirex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

import app.offline.Page;
import app.offline.PackageKey;

import gridmodel.BaseListItem;

import product.jp.JpRecord;
import product.jp.JpSchema;

/**
 * Paged list of JP records; the list is rebuilt from the schema kept by readPage.
 */
public final class SelvirexPaymentListController extends PagedListPage
{
	private JpSchema payments;

	public SelvirexPaymentListController(Bundle bundle) {
		super(bundle);
		// Unlike the general-orders list, this key carries no id, so one request covers all
		// payments.
		setRequest(new PackageKey("JP"));
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context context) {
		return null;
	}

	@Override
	protected final void populate(List<BaseListItem> baseListItems) {
		if (payments != null) {
			// Each element is cast to JpRecord, so a record of any other type throws here.
			for (Object r : payments) {
				baseListItems.add(new SelvirexPaymentListItem(this, (JpRecord) r));
			}
		}
	}

	@Override
	public final void readPage(Page page) {
		// When the page has no "JPL" child, the schema already held is emptied in place, so the
		// next populate adds no rows. If nothing was held, payments stays null.
		JpSchema schema = (JpSchema) page.getChild("JPL");
		if (schema == null) {
			if (payments != null) {
				payments.clear();
			}
		}
		else {
			payments = schema;
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		// 285 must match SelvirexPaymentWindow.getWindowId.
		return new WindowDescription(285);
	}
}
