/*
 * One row of the rate list, holding an integer count and six double rates that apply fills from
 * the slots that RateType's converters point at. The rates start as NaN instead of 0, so a rate
 * that was never set cannot be mistaken for a zero rate. The count starts at 0.
 */
package app.fenvadex;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class RateValues extends DataRecord
{
    private int count;
    private double rateA = Double.NaN;
    private double rateB = Double.NaN;
    private double rateC = Double.NaN;
    private double rateD = Double.NaN;
    private double rateE = Double.NaN;
    private double rateF = Double.NaN;

    @Override
    public final String getKey()
    {
        // Rows have no key of their own, so this always returns null.
        return null;
    }

    @Override
    public final void apply(final SlotArray args)
    {
        // Each cast result is unboxed into a primitive field, so a null coming back from readValue
        // would throw a NullPointerException here.
        this.count = (Integer) readValue(args, RateType.COUNT, this.count);
        this.rateA = (Double) readValue(args, RateType.RATE_A, this.rateA);
        this.rateB = (Double) readValue(args, RateType.RATE_B, this.rateB);
        this.rateC = (Double) readValue(args, RateType.RATE_C, this.rateC);
        this.rateD = (Double) readValue(args, RateType.RATE_D, this.rateD);
        this.rateE = (Double) readValue(args, RateType.RATE_E, this.rateE);
        this.rateF = (Double) readValue(args, RateType.RATE_F, this.rateF);
    }

    public final int getCount()
    {
        return this.count;
    }

    public final double getRateA()
    {
        return this.rateA;
    }

    public final double getRateB()
    {
        return this.rateB;
    }

    public final double getRateC()
    {
        return this.rateC;
    }

    public final double getRateD()
    {
        return this.rateD;
    }

    public final double getRateE()
    {
        return this.rateE;
    }

    public final double getRateF()
    {
        return this.rateF;
    }
}
