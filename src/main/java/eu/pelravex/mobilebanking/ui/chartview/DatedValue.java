package eu.pelravex.mobilebanking.ui.chartview;

import app.util.DateUtils;

import java.util.Date;

/**
 * Example class implementing the ChartPoint interface with a date value to represent the value.
 */
final class DatedValue implements ChartPoint {
    /**
     * Shared base date taken once when the class loads; each point is offset from it by whole
     * days.
     */
    private static Date baseDate = new Date();
    private Double value;
    private Date date;

    public DatedValue(Double value, int add) {
        this.value = value;
        date = DateUtils.addDays(baseDate, add);
    }

    @Override
    public final Number getValue() {
        return value;
    }

    @Override
    public final Object getDate() {
        return date;
    }
}
