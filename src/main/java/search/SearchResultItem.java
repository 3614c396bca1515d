/*
 * One row of the search results list, backed by a ReceiptRecord. It shows the record's icon, owner
 * and issuer, never filters itself out, and on click opens the window whose id is the record's
 * count, passing the record's note as PARAMETR.
 */
package search;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.messages2.ViewHelper;
import app.receipt.ReceiptRecord;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;

import gridmodel.BaseListItem;

public final class SearchResultItem extends BaseListItem {
    private ReceiptRecord instrument;
    private SearchResultsPage page;

    public SearchResultItem(SearchResultsPage page, ReceiptRecord instrument) {
        super(page.getActivityContext().getContext(), instrument);
        this.page = page;
        this.instrument = instrument;
    }

    @Override
	protected final void bindViews() {
        helper.setIconByKey(instrument.getReference(), -1, this.itemView, ViewIds.search_result_instrument_list_item_img);
        ViewHelper.setTextById(this.itemView, ViewIds.search_result_instrument_list_item_name, instrument.getOwner());
        ViewHelper.setTextById(this.itemView, ViewIds.search_result_instrument_list_item_description, instrument.getIssuer());
    }

    @Override
    public final boolean matchesQuery( String filter ) {
        // Every query matches, so filtering keeps all result rows.
        return true;
    }

    @Override
    @SuppressWarnings("synthetic-access")
	public final void onItemClick( AdapterView parent, View view, int position, long id ) {
        // The launch goes through the owning page, so it is started for a result with request code
        // 1704.
        eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder( instrument.getCount() );
        launcher.withString( "PARAMETR", instrument.getNote() );
        this.page.launchWindowForResult( launcher, 1704 );
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.standalone_search_result_list_item;
    }

}
