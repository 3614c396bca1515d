/*
 * Represents one rate tier of an offer, with a value range. Static helpers work over lists of
 * tiers: findTierFor picks the tier whose range holds an amount, and findMinValue and findMaxValue
 * give the overall bounds, each treating NaN as a special case.
 */
package pelmedor;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.FormattedString;

import java.util.Iterator;
import java.util.List;

public final class OfferTier extends DataRecord {

    protected String name;
    protected String code;
    protected double minValue;
    protected double maxValue;
    protected Double rate;
    protected FormattedString period;
    protected Double fee;

    /**
     * Returns the smallest minValue, and a NaN minimum makes the result 0 at once. With minimums
     * 500 and 100 the result is 100; with an empty list it stays Double.MAX_VALUE.
     */
    public static double findMinValue(List items) {
        double result = Double.MAX_VALUE;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            OfferTier entry = (OfferTier) it.next();
            result = entry.minValue < result ? entry.minValue : result;
            // The comparison above is false for NaN, so this check alone decides the result for a
            // NaN entry.
            if (Double.isNaN(entry.minValue)) {
                result = 0;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first tier in list order where minValue <= amount and either amount <= maxValue
     * or maxValue is NaN, which leaves the range open upward. A null list or no match gives null.
     * With tiers [0,1000] and [1000,NaN], amount 1000 picks the first tier and 5000 picks the
     * second.
     */
    public static OfferTier findTierFor(List tiers, double amount) {
        if (tiers != null) {
            Iterator it = tiers.iterator();
            while (it.hasNext()) {
                OfferTier tier = (OfferTier) it.next();
                if (amount >= tier.minValue && (amount <= tier.maxValue || Double.isNaN(tier.maxValue))) {
                    return tier;
                }
            }
        }
        return null;
    }

    public static double findMaxValue(List items) {
        // Works like findMinValue, except that a NaN maximum ends the loop and makes the result
        // NaN itself.
        double result = Double.MIN_VALUE;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            OfferTier entry = (OfferTier) it.next();
            result = entry.maxValue > result ? entry.maxValue : result;
            if (Double.isNaN(entry.maxValue)) {
                result = entry.maxValue;
                break;
            }
        }
        return result;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public void apply(SlotArray slots) {
        this.name = (String) readValue(slots, OfferRateDescriptor.nameKey, this.name);
        this.code = (String) readValue(slots, OfferRateDescriptor.codeKey, this.code);
        this.minValue = (Double) readValue(slots, OfferRateDescriptor.rateKey, this.minValue);
        this.maxValue = (Double) readValue(slots, OfferRateDescriptor.minKey, this.maxValue);
        this.rate = (Double) readValue(slots, OfferRateDescriptor.maxKey, this.rate);
        this.period = (FormattedString) readValue(slots, OfferRateDescriptor.tiersKey, this.period);
        this.fee = (Double) readValue(slots, OfferRateDescriptor.flagKey, this.fee);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public Double getRate() {
        return rate;
    }

    public String getPeriodText() {
        return period.toString();
    }

    public Double getFee() {
        return fee;
    }
}
