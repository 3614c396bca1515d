/*
 * Registers the loan schedule configuration under its name and adds no settings.
 */
package app.config4;

public final class LoanScheduleConfig extends ConfigBase {

    public LoanScheduleConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.LoanScheduleConfig");
    }

}
