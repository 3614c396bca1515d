package earnings;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;

/**
 * List "ESR" with no key column: the date of a rates table, then the purchase, sale and average
 * rate of the currency on that date.
 */
public final class EarningsSchema extends FilterableList
{
    /**
     * Converter arguments are column positions 0 to 3, matching the four columns given to super.
     */
    public static final DateConverter DATE = new DateConverter(0);
    public static final DoubleConverter LOWER_BOUND = new DoubleConverter(1);
    public static final DoubleConverter UPPER_BOUND = new DoubleConverter(2);
    public static final DoubleConverter THRESHOLD = new DoubleConverter(3);

    public EarningsSchema()
    {
        super("ESR", 4, -1);

        // Only DATE is flagged true. The three rate columns are flagged false.
        setRequiredBy(DATE, true);
        setRequiredBy(LOWER_BOUND, false);
        setRequiredBy(UPPER_BOUND, false);
        setRequiredBy(THRESHOLD, false);
    }

    @Override
    protected final Action createRow()
    {
        // Each row becomes an EarningsSnapshot, which reads these same converters.
        return new EarningsSnapshot();
    }
}
