/*
 * Page named "QR" that holds the code table and the data table. The two getters fetch them by
 * "QRC" and "QRD", the names those tables pass to their superclass.
 */
package app.qrcode;

import app.offline.Page;

/// Qr Code Group ///

public class QrGroup extends Page {

    public QrGroup() {
        super("QR");
        addChild(new QrCodeTable());
        addChild(new QrDataTable());
    }

    public final QrCodeTable getCodeItem() {
        return (QrCodeTable) getChild("QRC");
    }

    public final QrDataTable getDataItem() {
        return (QrDataTable) getChild("QRD");
    }
}
