/*
 * Declares name and account converters at the same slots as VendorDetailDescriptor, 0 and 1, as
 * separate instances.
 */
package app.vendor;

import converters.StringConverter;
import converters.ValueObjectConverter;

public interface VendorKeys {
    public static final ValueObjectConverter accountKey = new ValueObjectConverter(1);
    public static final StringConverter nameKey = new StringConverter(0);
}
