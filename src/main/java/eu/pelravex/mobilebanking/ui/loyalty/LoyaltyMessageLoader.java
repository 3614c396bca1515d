/*
 * Lists the loyalty messages of one product. Both constructors store the product id and request
 * package "MH" with it. readPage reads the product's message headers from
 * ServiceLocator.getMainHistory, not from the response, and populate adds a LoyaltyMessageItem for
 * every header with flag 0. Rows open in eLoyaltyMessageList, whose window id matches this
 * loader's data source, 54.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import app.loyalty.list.LoyaltyMessageItem;
import message.MessageHeaderFields;
import message.MessageRecord;
import app.offline.Page;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public final class LoyaltyMessageLoader extends PagedListPage {

	protected MessageHeaderFields cardList = null;
	private ActivityContext view2 = null;
	/**
	 * The product whose messages this loader lists.
	 */
	private final String productId;

	public final String getProductId() {
		return productId;
	}

	public LoyaltyMessageLoader(Bundle bundle) {
		super(bundle);
		productId = bundle.getString("PARAMETR");
		setRequest(new PackageKey("MH", productId));
	}

	/**
	 * This constructor implicitly calls the no-argument super constructor, for building the loader
	 * without a Bundle.
	 */
	public LoyaltyMessageLoader(String productIdFrom) {
		this.productId = productIdFrom;
		setRequest(new PackageKey("MH", productId));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eLoyaltyMessageList.class);
	}

	@Override
	protected final void populate(List entries) {
		// Before readPage has run, cardList is null and no rows are added.
		if (cardList != null) {
			for (int i = 0; i < cardList.size(); i++) {
				// Only headers with flag 0 are listed. LoyaltyMessageModel.showForm applies the
				// same test, so the list and the dialog's message count agree.
				if (((MessageRecord) cardList.getRow(i))
						.hasFlag((byte) 0)) {
					MessageRecord view3 = (MessageRecord) cardList
							.getRow(i);
					LoyaltyMessageItem item = new LoyaltyMessageItem(this,
							view3);
					entries.add(item);
				}
			}
		}
	}

	@Override
	public final void readPage(final Page response) {
		this.view2 = this.getActivityContext();
		cardList = ServiceLocator
				.getMainHistory(productId);
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(54, productId);
	}
}
