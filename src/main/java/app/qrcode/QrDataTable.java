package app.qrcode;

import app.screenregistry.FilterableList;

import app.fields.ItemSchema;

import app.offline.Action;

/// Qr Data Table ///

public final class QrDataTable extends FilterableList {

    public QrDataTable() {
        // Passes -1 where other lists pass a converter, and uses ItemSchema keys as columns; only
        // the type column is flagged true.
        super("QRD", 6, -1);
        addTag(ItemSchema.ID_KEY,        false);
        addTag(ItemSchema.NAME_KEY,      false);
        addTag(ItemSchema.TYPE_KEY,      true);
        addTag(ItemSchema.FORMAT_KEY,    false);
        addTag(ItemSchema.DECIMALS_KEY,  false);
    }

    @Override
    protected final Action createItem() {
        return new QrExtra();
    }
}
