/*
 * Registers the summary configuration. Visibility starts as true, and nothing in this class
 * changes it.
 */
package app.config4;

public final class SummaryConfig extends ConfigBase {

    private boolean summaryVisible = true;

    public SummaryConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.eSummaryConfig");
    }


    public final boolean isSummaryVisible() {
        return summaryVisible;
    }
}
