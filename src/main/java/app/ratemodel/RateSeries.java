/*
 * List of dated chart points, some of which carry a period marker. It is filled either row by row
 * through addRow or all at once by generate, which builds a series from a HistoryRecord. generate
 * walks forward one day at a time from a start date in the past and appends every point in a
 * single appendRows call. addRow checks the required columns, takes the point that findExisting
 * returns or a new one, applies the slots to it, fills in a missing date from the last row, and
 * appends the point. Any failure in addRow is rethrown through ErrorReporter.
 */
package app.ratemodel;

import app.history2.HistoryRecord;

import app.offline.Action;
import app.offline.SlotArray;

import app.screenregistry.FilterableList;

import app.util.DateUtils;
import app.util.StringUtils;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;
import java.util.Random;

public final class RateSeries extends FilterableList 
{
    public static final DateConverter CODE_FIELD = new DateConverter(0);
    public static final IntegerConverter PERIOD_FIELD = new IntegerConverter(1);
    public static final DoubleConverter VALUE_FIELD = new DoubleConverter(2);

    private static final SeriesPeriod DEFAULT_PERIOD = SeriesPeriod.HALFYEAR;

    public RateSeries()
    {
        super("ERH", 4, -1);

        setRequiredBy(CODE_FIELD, false);
        setRequiredBy(PERIOD_FIELD, false);
        setRequiredBy(VALUE_FIELD, true);
        // Slot 3 has no converter. RateSeriesPoint.apply reads the period code from it by index,
        // and the slot is optional.
        setRequired(3, false);
    }

    /**
     * Builds a pseudo-random series around the record's first rate; the seed comes from
     * the package, version and record code, so the same record always gets the same series.
     */
    public static RateSeries generate(final HistoryRecord record)
    {
        String profileId = eMobileBankingApp.getInstance().getPackageName() + eMobileBankingApp.getInstance().getVersionName() + record.getCodeValue();
        int seed = profileId.hashCode();

        Random rand = new Random(seed);
        Random trend = new Random(seed);

        SeriesPeriod period = DEFAULT_PERIOD;

        int days = 0;
        switch(period)
        {
            case DAY:
                days = 1;
                break;
            case WEEK:
                days = 5;
                break;
            case TWOWEEK:
                days = 10;
                break;
            case MONTH:
                days = 20;
                break;
            case TWOMONTH:
                days = 40;
                break;
            case QUARTER:
                days = 60;
                break;
            case HALFYEAR:
                days = 120;
                break;
            case YEAR:
                days = 240;
                break;
        }

        // Two extra days are added, so HALFYEAR gives 120 + 2 = 122 points. Each point after
        // list[0] is dated one addDays step after the one before it.
        days += 2;

        Date startDate = DateUtils.addDays(new Date(), -days);

        RateSeriesPoint[] list = new RateSeriesPoint[days];

        list[0] = new RateSeriesPoint(startDate);
        // A record whose first rate is null, because its rate slot was empty, makes this line
        // throw a NullPointerException.
        list[0].value = record.getRateA().value;

        double averageRate = list[0].value;
        double previous = list[0].value;
        double value;
        int r;

        double direction = -1;

        for(int i = 1; i < days; ++i)
        {
            // r falls in 0..99, and the step size falls in [0, 0.1).
            r = trend.nextInt(100);
            value = rand.nextDouble() * 0.1;

            startDate = DateUtils.addDays(startDate, 1);

            list[i] = new RateSeriesPoint(startDate);

            // For r from 0 to 30 (31 chances in 100), the direction flips. For r from 31 to 50, it
            // is forced upward. Otherwise it is kept. The walk starts out going downward.
            if(r <= 30)
            {
                direction = -direction;
            }
            else if(r <= 50)
            {
                direction = 1;
            }

            list[i].value = previous + (direction * value);

            // Keep the value positive and within 20%..180% of the starting rate
            if(list[i].value <= 0 || list[i].value > averageRate * 1.8f || list[i].value < averageRate * 0.2f)
            {
                // The step is retried once in the opposite direction and then kept without another
                // bound check. For example, with a start rate of 1.0, a previous value of 1.79 and
                // a step of 0.05 upward, the value would be 1.84, which is above 1.8, so it
                // becomes 1.74.
                direction = -direction;
                list[i].value = previous + (direction * value);
            }

            previous = list[i].value;

            // Period markers sit at fixed indexes: 1 is HALFYEAR, 50 is QUARTER, 100 is MONTH, 115
            // is WEEK and 119 is DAY. Every other point, including list[0], has a null period.
            switch(i)
            {
                case 1:
                    list[i].period = SeriesPeriod.HALFYEAR;
                    break;
                case 50:
                    list[i].period = SeriesPeriod.QUARTER;
                    break;
                case 100:
                    list[i].period = SeriesPeriod.MONTH;
                    break;
                case 115:
                    list[i].period = SeriesPeriod.WEEK;
                    break;
                case 119:
                    list[i].period = SeriesPeriod.DAY;
                    break;
                default:
                    list[i].period = null;
                    break;
            }

        }

        RateSeries result = new RateSeries();

        result.appendRows(list);

        return result;
    }

    @Override
    protected final Action createRow()
    {
        return new RateSeriesPoint();
    }

    @Override
    public final void addRow(final SlotArray args)
    {
        try
        {
            checkRequiredColumns(args);

	        RateSeriesPoint point = (RateSeriesPoint) findExisting(args);
	        if (point == null) point = new RateSeriesPoint();

            owner.isModeAll();
            
            // apply runs first so that the date read from CODE_FIELD is in place before the
            // fallback below can replace it.
            point.apply(args);

            // A row without a date follows the last row, shifted by the given step or by one
	        if (StringUtils.isNullOrEmpty(String.valueOf(args.getByKey(CODE_FIELD)))) {
                // This relies on the list already holding a row, because the new point is dated
                // from the current last one.
                final RateSeriesPoint p = (RateSeriesPoint) getRow(size()-1);

                if (StringUtils.isNullOrEmpty(String.valueOf(args.getByKey(PERIOD_FIELD)))){
                    point.date = DateUtils.addDays(p.date, 1);
                } else {
                    // The period slot is treated here as a day count. For example, "5" dates the
                    // point 5 days after the last row. Text that is not numeric throws
                    // NumberFormatException, which the catch below passes on.
                    point.date = DateUtils.addDays(p.date, Integer.parseInt((String)args.getByKey(PERIOD_FIELD)));
                }
            }

            appendRow(point);

        }
        catch(final Throwable ex)
        {
            // Any Throwable, including cast and parse failures, is rethrown through ErrorReporter
            // with the number 617.
            ErrorReporter.rethrowAsAppError(ex, 617);
        }
    }
}
