/*
 * Registers the defined transfer list configuration under its public static name, and the list
 * switch always returns true.
 */
package app.config4;

public final class DefinedMoneyTransferListConfig extends ConfigBase {

    public static String definedTransferConfigName = "eu.pelravex.mobilebanking.system.configuration.DefinedMoneyTransferListConfig";

    public static boolean isDefinedTransferListEnabled() {
        return true;
    }

    public DefinedMoneyTransferListConfig() {
        super(definedTransferConfigName);
    }
}
