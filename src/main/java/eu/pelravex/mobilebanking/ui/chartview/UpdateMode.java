package eu.pelravex.mobilebanking.ui.chartview;

/**
 * Chart update mode: full or incremental.
 */
public enum UpdateMode {
    /**
     * Full and Incremental update modes; ChartConfig starts in Incremental.
     */
    Full,
    Incremental
}
