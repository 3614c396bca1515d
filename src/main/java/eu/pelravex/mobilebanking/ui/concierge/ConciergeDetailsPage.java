/*
 * Controller for the concierge details list. The constructor queues a load keyed by "SS" and the
 * concierge id. showForm reads the loaded catalog back from the client session under that same key
 * and keeps its first settings row as the details. populate then turns those details into two list
 * items. Until showForm finds a non-empty row set the details stay null, and populate adds
 * nothing. The eConciergeDetailsList screen reads the details through getDetails.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import app.details.ConciergeDetailsKeys;
import app.details.DetailsBuilder;
import app.details.DetailsType;
import app.offline.PackageKey;
import app.products2.ProductCatalog;
import products.ProductDetails;
import app.products2.ProductSettings;
import app.query.QueryCollection;
import app.query.SourceType;
import app.resources.DrawableIds;
import app.util.ResourceHelper;
import client.ClientSession;
import menu.WindowDescription;
import gridmodel.DoubleLineIconItem;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class ConciergeDetailsPage extends BaseMobileBankingList {
	/**
	 * Package-private so AdviserPhoneClickListener can read it directly; it is null before
	 * showForm and after a showForm that found no rows.
	 */
	ProductDetails details;
	private String conciergeId;

	public ConciergeDetailsPage(String i_id) {
		conciergeId = i_id;
		loader.enqueueWithFilter(new PackageKey("SS", i_id), SourceType.XML_DEMO);
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, eConciergeDetailsList.class);
	}

	@Override
	protected final void populate(List pos) {
		if (details != null) {
			DoubleLineIconItem item = new DoubleLineIconItem(getActivityContext().getContext());
			item.setSecondLine(details.getSecondary());
			item.setFirstLine(details.getPrimary());
			item.setIcon(ResourceHelper.getThemeResourceId(getContext(), DrawableIds.adviser_phone_background));
			item.setClickListener(new AdviserPhoneClickListener(this));
			pos.add(item);

			// The second item is a details block built from the same ProductDetails object, placed
			// after the phone item.
			pos.add(DetailsBuilder.of(DetailsType.CONCIERGE_DETAILS).withParam(ConciergeDetailsKeys.key, details).build(this));
		}
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException {
		super.showForm(query);
		// The key must match the one enqueued in the constructor, or this lookup reads a different
		// package.
		ProductCatalog data = (ProductCatalog) ClientSession.getInstance().fetch(new PackageKey("SS", conciergeId));
		ProductSettings cats = data.getSettings();
		// Only row 0 is kept; further rows are ignored.
		details = cats.isEmpty() ? null : (ProductDetails) cats.getRow(0);
	}

	@Override
	public final WindowDescription createDataSource() {
		// 169 is also the value eConciergeDetailsList returns from getWindowId.
		return new WindowDescription(169, conciergeId);
	}

	public final ProductDetails getDetails() {
		return details;
	}
}
