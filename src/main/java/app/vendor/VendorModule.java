/*
 * Builds the "VD" page with its single VDD query child and returns that child through a typed
 * getter.
 */
package app.vendor;

import app.offline.RegisteredPage;

public class VendorModule extends RegisteredPage {
    public VendorModule() {
        super("VD");
        addChild(new VendorDetailDescriptor());
    }

    public final VendorDetailDescriptor getDescriptor() {
        return (VendorDetailDescriptor) getChild("VDD");
    }
}
