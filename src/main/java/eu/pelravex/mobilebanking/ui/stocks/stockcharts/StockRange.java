/*
 * Lists the spans a stock chart can cover and maps each to a short code and a date pattern string.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

public enum StockRange
{
    DAY,
    WEEK,
    MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    YEAR,
    THREE_YEAR,
    FIVE_YEAR;

    /**
     * Month codes use upper-case M, the form CandleInterval.fromCode reads; the default branch is
     * unreachable for non-null values and null throws NullPointerException.
     */
    public static String toLabel(StockRange range)
    {
        switch (range)
        {
        case DAY:
            return "1d";
        case WEEK:
            return "1w";
        case MONTH:
            return "1M";
        case THREE_MONTHS:
            return "3M";
        case SIX_MONTHS:
            return "6M";
        case YEAR:
            return "1y";
        case THREE_YEAR:
            return "3y";
        case FIVE_YEAR:
            return "5y";
        default:
            return "1d";
        }
    }

    /**
     * Spans of a year or longer show a two-digit year, DAY only hours and minutes, and the rest
     * day and month.
     */
    public static String toDateFormat(StockRange range)
    {
        switch (range)
        {
        case YEAR:
        case THREE_YEAR:
        case FIVE_YEAR:
            return "dd.MM.yy";
        case MONTH:
        case WEEK:
        case SIX_MONTHS:
        case THREE_MONTHS:
            return "dd.MM";
        case DAY:
            return "HH:mm";
        default:
            return "dd.MM";
        }
    }

}
