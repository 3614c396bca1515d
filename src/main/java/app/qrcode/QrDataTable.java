/*
 * Table named "QRD" that makes QrExtra rows and marks its columns by the ItemSchema keys; only the
 * type column is required.
 */
package app.qrcode;

import app.screenregistry.FilterableList;

import app.fields.ItemSchema;

import app.offline.Action;

/// Qr Data Table ///

public final class QrDataTable extends FilterableList {

    public QrDataTable() {
        // -1 goes where the other tables pass their column 0 converter.
        super("QRD", 6, -1);
        setRequiredBy(ItemSchema.ID_KEY,        false);
        setRequiredBy(ItemSchema.NAME_KEY,      false);
        setRequiredBy(ItemSchema.TYPE_KEY,      true);
        setRequiredBy(ItemSchema.FORMAT_KEY,    false);
        setRequiredBy(ItemSchema.DECIMALS_KEY,  false);
    }

    @Override
    protected final Action createRow() {
        return new QrExtra();
    }
}
