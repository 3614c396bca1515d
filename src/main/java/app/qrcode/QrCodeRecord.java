/*
 * Holds one QR code row: apply reads the single string column of QrCodeTable, and that string
 * serves as both the getKey result and the getValue result.
 */
package app.qrcode;

import app.resources.DataRecord;

import app.offline.SlotArray;

/// Qr Code Record ///

public final class QrCodeRecord extends DataRecord {

    private String  value;

    @Override
    public final String getKey() {
        return value;
    }

    /// Methods

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        value   = (String) readValue(data, QrCodeTable.tagCode, value);
    }

    public final String getValue() {
        return value;
    }
}
