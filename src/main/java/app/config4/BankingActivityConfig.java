/*
 * Registers the banking activity configuration under its public static name, and both banking
 * switches always return false.
 */
package app.config4;

public final class BankingActivityConfig extends ConfigBase {

    public static String bankingActivityConfigName = "eu.pelravex.mobilebanking.system.configuration.BankingActivityConfig";

    public static boolean isBankingEnabled() {
        return false;
    }

    public static boolean isBankingExtended() {
        return false;
    }

    public BankingActivityConfig() {
        super(bankingActivityConfigName);
    }
}
