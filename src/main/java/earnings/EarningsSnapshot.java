package earnings;

import app.offline.SlotArray;

import app.resources.DataRecord;

import java.util.Date;

/**
 * One archive row: the table date with the purchase (lower bound), sale (upper bound) and
 * average (threshold) rate.
 */
public final class EarningsSnapshot extends DataRecord
{
    private Date date;
    private double lowerBound;
    private double upperBound;
    private double threshold;

    @Override
    public final String getKey()
    {
        // The list has no key column, so rows report no key.
        return null;
    }

    @Override
    public final void apply(final SlotArray args)
    {
        this.date = (Date) readValue(args, EarningsSchema.DATE, this.date);
        // The current value goes in boxed and the result is unboxed. A null result would throw
        // NullPointerException.
        this.lowerBound = (Double) readValue(args, EarningsSchema.LOWER_BOUND, this.lowerBound);
        this.upperBound = (Double) readValue(args, EarningsSchema.UPPER_BOUND, this.upperBound);
        this.threshold = (Double) readValue(args, EarningsSchema.THRESHOLD, this.threshold);
    }

    public final Date getDate()
    {
        return this.date;
    }

    public final double getLowerBound()
    {
        return this.lowerBound;
    }

    public final double getUpperBound()
    {
        return this.upperBound;
    }

    public final double getThreshold()
    {
        return this.threshold;
    }
}
