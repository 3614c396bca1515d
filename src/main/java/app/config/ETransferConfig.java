/*
 * Config bound to the named configuration class that selects FROM_CARD as its transfer source.
 */
package app.config;

import app.config4.ConfigBase;

public final class ETransferConfig extends ConfigBase {
    public static String CONFIG_CLASS_NAME = "eu.pelravex.mobilebanking.system.configuration.eTransferConfig";

    public ETransferConfig() {
        super(CONFIG_CLASS_NAME);
        setClassValue(TransferSource.class, TransferSource.FROM_CARD);
    }
}
