/*
 * Paged list screen of offers. The constructor queues the offer package key on the loader;
 * showForm and readPage resolve the offer table from that key. populate turns each row into an
 * OfferListItem with the theme's offer icon and the row's channel as its text. showForm also takes
 * the page info from the session's cached offer node once that node is ready, and handleNewBundle
 * requests the same key again each time a new bundle arrives.
 */
package app.offers;

import app.offline.Page;
import app.offline.PackageKey;
import app.order.OrderFields;
import app.order.OrderNode;
import app.order.OrderRecord;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.resources.AttrIds;
import app.util.ResourceHelper;
import client.ClientSession;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public final class OfferListFragment extends PagedListPage {

    protected OrderFields offers;

    public OfferListFragment() {
        super();
        // offerKey is written below the constructor, but Java runs field initialisers before the
        // constructor body, so it is already set here.
        this.loader.enqueue(offerKey);
    }

    private PackageKey offerKey = new PackageKey("OF");

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eOfferList.class);
    }

    @Override
    protected final void populate(List items) {
        // Until a table has been resolved, offers is null and the list is left unchanged.
        if (this.offers != null) {
            final OrderFields listOfferFields = this.offers;
            final int size = listOfferFields.size();
            for (int i = 0; i < size; i++) {
                final OrderRecord offer = (OrderRecord) listOfferFields.getRow(i);
                final OfferListItem entity = new OfferListItem(this, offer);
                entity.setImageRes(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_pofico));
                entity.setText(offer.getChannel());
                items.add(entity);
            }
        }
    }

    @Override
    public final void readPage(Page page) {
        this.offers = (OrderFields) ServiceCalls.resolve(this.offerKey, "OFI");
    }

    @Override
    public final void showForm(QueryCollection queryCollection) throws CodedException {
        super.showForm(queryCollection);
        this.offers = (OrderFields) ServiceCalls.resolve(this.offerKey, "OFI");
        final OrderNode node = (OrderNode) ClientSession.getInstance().fetch(new PackageKey("OF"));
        if (node != null && node.isReady()) {
            this.pageInfo = node.getSource();
        }
    }

    @Override
    public final boolean handleNewBundle(Bundle bundle) {
        super.handleNewBundle(bundle);
        setRequest(this.offerKey);
        return false;
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(-133);
    }

}
