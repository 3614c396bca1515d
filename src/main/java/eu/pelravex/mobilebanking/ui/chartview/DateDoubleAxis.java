/*
 * Concrete axis for date-keyed double values. toAxisValue passes values through as Double.
 * formatNumber prints them with locale grouping and exactly two fraction digits, and formatDate
 * prints day and month. ChartAxis uses formatNumber for value labels and formatDate for date grid
 * lines.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implementation of an Axis with data and labels specified with a date-time
 * Dates are shown as dd-MM, values with two fraction digits.
 */
final class DateDoubleAxis extends ChartAxis {

    SimpleDateFormat dateFormat;
    NumberFormat numberFormat;

    public DateDoubleAxis() {
        super();

        dateFormat = new SimpleDateFormat("dd-MM", Locale.getDefault());
        numberFormat = NumberFormat.getInstance(Locale.getDefault());
        numberFormat.setGroupingUsed(true);
        numberFormat.setMinimumFractionDigits(2);
        // For example, 1234.5 prints as 1,234.50 in an English locale.
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public final Number toAxisValue(Number value) {
        // Autoboxes to Double, which the cast in formatNumber relies on.
        return value.doubleValue();
    }

    @Override
    public final String formatNumber(Number value) {
        String result;
        Double v = (Double) value;

        if (v == null) {
            result = "";
        } else {
            result = numberFormat.format(v);
        }

        return result;
    }

    @Override
    public final String formatDate(Object value) {
        String result;
        Date v = (Date) value;

        if (v == null) {
            result = "";
        } else {
            result = dateFormat.format(v);
        }

        return result;
    }

}
