/*
 * Registers the transfer configuration and stores FROM_ACCOUNT_TO_CARD under the TransferDirection
 * class key.
 */
package app.config4;

public final class TransferConfig extends ConfigBase {

    public static String transferConfigName = "eu.pelravex.mobilebanking.system.configuration.eTransferConfig";

    public TransferConfig() {
        super(transferConfigName);
        setClassValue(TransferDirection.class, TransferDirection.FROM_ACCOUNT_TO_CARD);
    }
}
