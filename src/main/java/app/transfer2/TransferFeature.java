/*
 * A registered page created with the name "FT" that holds the details, settings and transfer
 * queries. Only the transfer query has an accessor, which finds it by the name "FTD".
 */
package app.transfer2;

import app.offline.RegisteredPage;

public class TransferFeature extends RegisteredPage {

    public TransferFeature() {
        super("FT");
        addChild(new DetailsDescriptor());
        addChild(new SettingsDescriptor());
        addChild(new TransferDescriptor());
    }

    public final TransferDescriptor getTransferDescriptor() {
        return (TransferDescriptor) getChild("FTD");
    }

}
