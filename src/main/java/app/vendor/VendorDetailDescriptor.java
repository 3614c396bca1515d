/*
 * Describes the two-column "VDD" offline query, a required name at slot 0 and an optional
 * value-object account at slot 1, and makes a VendorDetailRecord for each row. Unlike the table
 * descriptors, its super call passes no key converter.
 */
package app.vendor;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.StringConverter;
import converters.ValueObjectConverter;

public final class VendorDetailDescriptor extends OfflineQuery {
    public static final ValueObjectConverter accountKey = new ValueObjectConverter(1);
    public static final StringConverter nameKey = new StringConverter(0);

    public VendorDetailDescriptor() {
        super("VDD", 2);
        setRequiredBy(nameKey, true);
        setRequiredBy(accountKey, false);
    }

    @Override
    protected final Action createRow() {
        return new VendorDetailRecord();
    }
}
