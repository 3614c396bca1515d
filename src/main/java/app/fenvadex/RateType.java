/*
 * Describes the "ERC" list, which has seven columns. Slot 0 holds an integer count and slots 1 to
 * 6 hold six doubles. Each slot is bound to a converter constant here, and RateValues reads its
 * row through those same constants. Only the count is marked as required. createRow gives the list
 * a fresh RateValues object for each row.
 */
package app.fenvadex;

import app.offline.Action;

import app.ratemodel.SeriesPeriod;

import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.IntegerConverter;

public final class RateType extends FilterableList
{
    /**
     * Converter indexes run from 0 to 6 and must stay inside the column count of 7 passed to the
     * super constructor.
     */
    public static final IntegerConverter COUNT = new IntegerConverter(0);

    public static final DoubleConverter RATE_A = new DoubleConverter(1);
    public static final DoubleConverter RATE_B = new DoubleConverter(2);

    public static final DoubleConverter RATE_C = new DoubleConverter(3);
    public static final DoubleConverter RATE_D = new DoubleConverter(4);

    public static final DoubleConverter RATE_E = new DoubleConverter(5);
    public static final DoubleConverter RATE_F = new DoubleConverter(6);

    private static final SeriesPeriod DEFAULT_PERIOD = SeriesPeriod.HALFYEAR;

    public RateType()
    {
        super("ERC", 7, -1);

        setRequiredBy(COUNT, true);

        setRequiredBy(RATE_A, false);
        setRequiredBy(RATE_B, false);

        setRequiredBy(RATE_C, false);
        setRequiredBy(RATE_D, false);

        setRequiredBy(RATE_E, false);
        setRequiredBy(RATE_F, false);
    }

    @Override
    protected final Action createRow()
    {
        return new RateValues();
    }
}
