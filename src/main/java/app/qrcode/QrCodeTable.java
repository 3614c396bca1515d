/*
 * One-column table named "QRC" whose only column, the code string, is also the third superclass
 * argument. That column is not marked required, and createRow makes a QrCodeRecord for each row.
 */
package app.qrcode;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

/// Qr Code Table ///

public final class QrCodeTable extends FilterableList {

    public static final StringConverter tagCode   = new StringConverter(0);

    public QrCodeTable() {
        super("QRC", 1, tagCode);
        setRequiredBy(tagCode,   false);
    }

    @Override
    protected final Action createRow() {
        return new QrCodeRecord();
    }
}
