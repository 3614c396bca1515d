/*
 * Lists a product's loyalty program. The constructor queues packages "LP" with the product id and
 * "KK". After the base showForm, showForm fetches the LP package's detail rows from ClientSession
 * and the card keys from ServiceLocator. populate then shows two LoyaltyStaticItem rows followed
 * by one CreditCardItem per remaining row, each matched to its card through the row's owner key.
 * Rows open in eLoyaltyList, and the data source id is 92.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import app.card.CardDetails;
import app.card.CardSchema;
import app.loyalty.list.LoyaltyStaticItem;
import message.MessageDetail;
import message.MessageDetailFields;
import message.MessagePanelSection;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import client.ClientSession;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardItem;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class LoyaltyProgramLoader extends BaseMobileBankingList {

	private String productId;
	private MessageDetailFields cardList = null;
	private CardSchema cardService = null;

	public LoyaltyProgramLoader(String productId) {
		super();
		this.productId = productId;
		loader.enqueue(new PackageKey("LP", this.productId));
		loader.enqueue(new PackageKey("KK"));
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eLoyaltyList.class);
	}

	@Override
	protected final void populate(List entries) {
		// When cardList is set, it is assumed to hold at least two rows for the static items.
		if (cardList != null) {
			ActivityContext context = this.getActivityContext();
			// the first two entries are static summary items, the rest are cards
			MessageDetail v = (MessageDetail) cardList.getRow(0);
			LoyaltyStaticItem item1 = new LoyaltyStaticItem(
					context.getContext(), v);
			MessageDetail v1 = (MessageDetail) cardList.getRow(1);
			LoyaltyStaticItem item2 = new LoyaltyStaticItem(
					context.getContext(), v1);
			entries.add(item1);
			entries.add(item2);
			int count = cardList.size();
			// Example: 5 detail rows give 2 static items and 3 card items, built from rows 2, 3
			// and 4.
			for (int i = 2; i < count; i++) {
				MessageDetail secondView = (MessageDetail) cardList.getRow(i);
				// A row without an owner aborts populate with a RuntimeException, and rows already
				// added to entries stay there.
				if (secondView.getDetailOwner() == null) {
					throw new RuntimeException("brak id karty kredytowej");
				}
				// cardService is set together with cardList in showForm, so it is available
				// whenever this loop runs.
				CardDetails v2 = (CardDetails) cardService.findRowByKey(secondView
						.getDetailOwner());
				CreditCardItem item3 = new CreditCardItem(this, v2,
						secondView.getDetailUnit());
				entries.add(item3);
			}
		}
	}

	@Override
	public final void showForm(QueryCollection requestBuilder)
			throws CodedException {

		// The base showForm runs before the LP package is fetched.
		super.showForm(requestBuilder);

		String messDetailFrom = productId;
		// Card data is read here and not in readPage, so populate shows nothing until showForm
		// has run.
		cardList = ((MessagePanelSection) ClientSession
				.getInstance().fetch(
						new PackageKey("LP", messDetailFrom)))
				.getMessageDetailFields();
		cardService = ServiceLocator.getCardKeys();
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(92, productId);
	}
}
