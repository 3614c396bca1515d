/*
 * Model for the search results window that takes its data from the client cache instead of issuing
 * a request. The constructor reads the cached RS package, and populate later turns each cached
 * record into a SearchResultItem. readPage does nothing with the pages it is given.
 */
package search;

import app.offline.Page;
import app.offline.PackageKey;
import app.receipt.ReceiptGroup;
import app.receipt.ReceiptRecord;
import app.receipt.ReceiptTags;
import client.ClientSession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ItemListLoader;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public final class SearchResultsPage
extends PagedListPage {
    private ReceiptTags instruments;

    @SuppressWarnings("synthetic-access")
    public SearchResultsPage(Bundle extras) {
        super(extras);
        PackageKey getInstruments = new PackageKey("RS");
        // Nothing is read when RS is absent, so instruments stays null and populate adds no rows.
        if (ClientSession.getInstance().getCache().contains( getInstruments )) {
            try {
                ReceiptGroup instruments = (ReceiptGroup)ClientSession.getInstance().getCache().getPage( getInstruments );
                this.instruments = instruments.getItem();
                // No request of its own answers, so the window's items are loaded here.
                this.items = ItemListLoader.load(createDataSource());
                // pageInfo is taken only when the group reports ready; otherwise it keeps its
                // inherited value.
                if (instruments.isReady()) {
                    this.pageInfo = instruments.getSource();
                }
            }
            catch (Exception e) {
                // A failure while reading the cache is reported with code 1703, and fields
                // assigned before the failure keep their values.
                ErrorReporter.showError( e, 1703 );
            }
        }
    }

    @Override
	protected final void populate(List data) {
        if (this.instruments != null) {
            // Rows are appended to the caller's list in cached order.
            for ( ReceiptRecord record : (Iterable<ReceiptRecord>) this.instruments ) {
                SearchResultItem item = new SearchResultItem( this, record );
                data.add( item );
            }
        }
    }

    @Override
    @Deprecated
    public final Intent createIntent( Context context ) {
        return null;
    }

    @Override
	public final void readPage( Page message ) {
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription( 265 );
    }

}
