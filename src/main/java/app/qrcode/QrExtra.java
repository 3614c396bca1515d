package app.qrcode;

import app.fields.FieldItem;

/// Qr Code Extra ///

public final class QrExtra extends FieldItem {
}
