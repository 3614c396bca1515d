/*
 * List row for one offer record. bindViews shows the text and icon set by the fragment. A tap or a
 * context menu lets the user call the offer's status string or open its reference as a URL, each
 * after a yes/no confirmation. The confirmations give CallConfirmListener or UrlOpenListener a
 * reference to this item. The listeners use it for the context, and for URLs they read the
 * reference again when the user agrees.
 */
package app.offers;

import app.order.OrderRecord;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class OfferListItem extends BaseListItem {

    private static final int GROUP_1 = 1;
    private static final int NO_FLAGS = 0;
    /**
     * Item ids checked in onContextItemSelected; NO_FLAGS is passed as the order argument of
     * menu.add, so both items share order 0 in group 1.
     */
    private static final int MAKE_CALL = 300;
    private static final int OPEN_URL = 301;

    protected BaseMobileBankingList listAdapter;

    protected String text;
    protected int imageRes;

    protected OrderRecord offer;

    public OfferListItem(BaseMobileBankingList listAdapter, OrderRecord offer) {
        super(listAdapter.getActivityContext().getContext(), offer);
        this.listAdapter = listAdapter;
        this.offer = offer;
    }


    @Override
    protected final void bindViews() {
        String text = this.text;
        ((TextView) this.itemView.findViewById(ViewIds.offer_for_you_list_item_text)).setText(text);

        int wid = this.imageRes;
        ImageView img = (ImageView) this.itemView.findViewById(ViewIds.offer_for_you_list_item_img);
        img.setImageResource(wid);

        // A zero resource id hides the icon with GONE, so the row keeps no space for it.
        if (wid != 0) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

    }

    private void confirmCall(final String statusID) {
        // The status string is put into the formatted question and is also what the listener dials
        // on yes.
        listAdapter.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                ResourceHelper.getFormattedString(StringIds.IDS_OFFER_LIST_MAKE_CALL_YES_NO, new String[]{statusID}), new CallConfirmListener(this, statusID)
        );
    }

    private void confirmOpenUrl(final String statusID) {
        listAdapter.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                ResourceHelper.getFormattedString(StringIds.IDS_OFFER_LIST_OPEN_URL_INFO, new String[]{statusID}), new UrlOpenListener(this)
        );
    }

    public final void setImageRes(final int id) {
        this.imageRes = id;
    }

    @Override
    public final boolean matchesQuery(String search) {
        // Case-insensitive substring match on the row text, so a row text of "Travel Card" matches
        // a search of "card".
        return this.text.toLowerCase().contains(search.toLowerCase());
    }

    public final void setText(final String text) {
        this.text = text;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(offer.getChannel());
        // Each item is added only when its field is non-empty: a record with both fields gives two
        // choices, and one with neither shows just the header.
        if (!StringUtils.isNullOrEmpty(offer.getStatus())) {
            menu.add(GROUP_1, MAKE_CALL, NO_FLAGS, ResourceHelper.getString(StringIds.IDS_OFFER_LIST_MAKE_CALL_MENU_LABEL));
        }

        if (!StringUtils.isNullOrEmpty(offer.getReference())) {
            menu.add(GROUP_1, OPEN_URL, NO_FLAGS, ResourceHelper.getString(StringIds.IDS_OFFER_LIST_OPEN_URL_MENU_LABEL));
        }
    }


    @Override
    protected final int getLayoutRes() {
        return LayoutIds.offer_for_you_list_item;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        super.onItemClick(parent, v, position, id);
        // A tap prefers the call. When the status is set the reference is ignored, and when
        // neither is set nothing happens beyond the base handling.
        if (!StringUtils.isNullOrEmpty(offer.getStatus())) {
            confirmCall(offer.getStatus());
        } else if (!StringUtils.isNullOrEmpty(offer.getReference())) {
            confirmOpenUrl(offer.getReference());
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case MAKE_CALL:
                confirmCall(offer.getStatus());
                break;

            case OPEN_URL:
                confirmOpenUrl(offer.getReference());
                break;

            default:
                handled = true;
                break;
        }
        return handled;
    }


}
