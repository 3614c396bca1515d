/*
 * Controller for the operation history page, created with request key "OH". readPage keeps the
 * records from the latest InvoiceNode page, and populate turns that list into
 * OperationHistoryListItem rows. createIntent binds it to eOperationHistoryList and
 * createDataSource to window 201. readPage and populate both lock the panel, so a list is never
 * swapped while rows are being built from it.
 */
package eu.pelravex.mobilebanking.ui.operationhistory;

import android.content.Context;
import android.content.Intent;

import app.invoice.InvoiceNode;
import app.invoice.InvoiceRecord;
import app.offline.Page;
import app.offline.PackageKey;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.ArrayList;
import java.util.List;

public final class OperationHistoryListPanel extends PagedListPage {

    /**
     * Raw record list from the last InvoiceNode received; it stays null until readPage sees
     * one.
     */
    protected List items;
    private String iconName = "ic_dynamic_list_eventregistryico";

    public OperationHistoryListPanel() {
        PackageKey key = new PackageKey("OH");
        setRequest(key);
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eOperationHistoryList.class);
    }

    /**
     * Synchronized with readPage, so rows are never built while items is being replaced.
     */
    @Override
    public final synchronized void populate(List p_lstItems) {
        selectNewIcon(p_lstItems);
        // The unchecked cast relies on readPage having stored only InvoiceRecord entries taken
        // from the node's fields.
        for (InvoiceRecord invoiceRecord : (List<InvoiceRecord>) items) {
            p_lstItems.add(new OperationHistoryListItem(this, invoiceRecord));
        }
    }

    @Override
    public final synchronized void readPage(Page message) {
        if (message instanceof InvoiceNode) {
            InvoiceNode n = (InvoiceNode) message;
            // The filtered fields are copied into a new ArrayList that the panel owns. A page of
            // any other type leaves the previous list in place.
            items = new ArrayList(n.getFields().filterToList((byte) 0));
        }
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(201);
    }
}
