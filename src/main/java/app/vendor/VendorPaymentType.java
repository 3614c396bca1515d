/*
 * A PostQuery named "VENDOR_PAYMENT", constructed with the argument 2.
 */
package app.vendor;

import app.query.PostQuery;

public final class VendorPaymentType extends PostQuery {
    public VendorPaymentType() {
        super("VENDOR_PAYMENT", 2);
    }
}
