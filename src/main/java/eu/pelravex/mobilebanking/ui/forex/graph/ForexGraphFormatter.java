/*
 * Axis formatter for the forex chart. Dates show as hours and minutes; values show as grouped
 * numbers with exactly four decimals. Both use the device's default locale.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import eu.pelravex.mobilebanking.ui.chartview.ChartAxis;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ForexGraphFormatter extends ChartAxis {
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    NumberFormat valueFormat = NumberFormat.getInstance(Locale.getDefault());

    public ForexGraphFormatter() {
        valueFormat.setGroupingUsed(true);
        // Example in an English locale: 1.23456 becomes "1.2346" and 1234.5 becomes "1,234.5000".
        valueFormat.setMinimumFractionDigits(4);
        valueFormat.setMaximumFractionDigits(4);
    }

    @Override
    public final String formatNumber(Number number) {
        // The cast requires a Double; any other Number type throws ClassCastException.
        Double value = (Double) number;
        return valueFormat.format(value);
    }

    @Override
    public final String formatDate(Object value) {
        Date date = (Date) value;
        return timeFormat.format(date);
    }

    @Override
    public final Number toAxisValue(Number number) {
        // Values go onto the axis as doubles.
        return number.doubleValue();
    }
}
