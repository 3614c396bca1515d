package app.broker.orders;

import app.offline.PackageKey;
import app.offline.Page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;
import menu.WindowDescription;
import zerobased.ZeroBasedRecord;
import zerobased.ZeroBasedSchema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Ta klasa reprezentuje listę bieżących zleceń.</p>
 */
public final class CurrentOrdersList extends PagedListPage {

    /**
     * Lista z bieżącymi zleceniami.
     */
    protected List orders = new ArrayList();

    /**
     * Tworzy nowy kontroler listy bieżących zleceń.
     */
    public CurrentOrdersList(Bundle parameters) {
        super(parameters);

        // The page request uses the package key "ZB"; readPage reads its "ZBD" child.
        setRequest(new PackageKey("ZB"));
    }

    @Override
    @Deprecated
    public final Intent createIntent(Context context) {
        return null;
    }

    @Override
    protected final void populate(List result) {
        // wypełnienie listy
        Iterator it = orders.iterator();
        while (it.hasNext()) {
            ZeroBasedRecord order = (ZeroBasedRecord) it.next();
            // wygenerowanie odpowiednich lementów listy
            if (order.getCount() == 0) {
                result.add(new CurrentOrderItem(this, order));
            } else if (order.getCount() == 1) {
                result.add(new CurrentEmissionItem(this, order));
            }
        }
    }

    @Override
    public final void readPage(Page page) {
        ZeroBasedSchema body = (ZeroBasedSchema) page.getChild("ZBD");
        // A missing "ZBD" child means there are no orders, so the previous contents are cleared
        // rather than kept.
        if (body == null) {
            // może być brak zleceń
            orders.clear();
        } else {
            // The field is replaced by the schema's record list itself.
            orders = body.copyItems();
        }
    }

    @Override
    public final WindowDescription createDataSource() {
        // The data source id 276 matches the fragment's window id.
        return new WindowDescription(276);
    }
}
