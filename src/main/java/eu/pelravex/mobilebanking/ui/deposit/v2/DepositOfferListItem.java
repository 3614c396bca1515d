/*
 * Wraps one OfferItem as a list row. The constructor builds the name, a formatted period line and
 * a type text once. bindViews writes those strings into the row layout and picks an icon, and
 * matchesQuery filters rows by the same three strings.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.messages2.ViewHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import pelmedor.OfferItem;
import gridmodel.BaseListItem;

final public class DepositOfferListItem extends BaseListItem {

	protected OfferItem offer;
	protected String name;
	protected String period;
	protected String information;

	public DepositOfferListItem(DepositOfferTypeForm source, OfferItem offer) {
		super(source.getActivityContext().getContext(), offer);
		this.offer = offer;

		this.name = offer.getName();
		
		final String description = offer.getDescription();
		
		period = ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DEPSIT_OFFER_PERIOD, new String[]{description});

		information = DepositOfferTypeForm.buildTypeText(offer);
	}

	@Override
	 final protected void bindViews() {
		helper = new ViewHelper(context);

		ViewHelper.setTextById(itemView, ViewIds.deposit_offer_name_v2, name);
		ViewHelper.setTextById(itemView, ViewIds.deposit_offer_period_v2, period);
		ViewHelper.setTextById(itemView, ViewIds.deposit_offer_information_v2, information);
		
		// A default value of "1" selects the special icon; eDepositNewFormV2.updateInterest uses
		// the same test to decide whether to show the per-tier rate list.
		if (offer.getDefaultValue().equals("1")){
			helper.setIcon(DrawableIds.ic_new_deposit_icon_special, itemView, ViewIds.deposit_offer_icon_v2);
		} else {
			helper.setIcon(DrawableIds.ic_new_deposit_icon, itemView, ViewIds.deposit_offer_icon_v2);
		}
	}

	@Override
	 final public boolean matchesQuery(String filter) {
		// Case-insensitive substring test over the prebuilt strings. An empty filter matches any
		// row with a non-null field, since every string contains "", and a null filter throws.
		final String search = filter.toLowerCase();

		return (name != null && name.toLowerCase().contains(search)) || (period != null && period.toLowerCase().contains(search)) || (information != null && information.toLowerCase().contains(search));
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.deposit_offer_listview_item_v2;
	}
}
