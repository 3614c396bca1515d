/*
 * Chooses a rounded value range and tick step for the vertical axis from the data's min and max.
 * create only picks the minimum tick count. compute tries steps of 1, 2, 2.5 and 5 times a power
 * of ten and keeps the one whose tick count is within bounds and closest to the desired count. A
 * reversed range or no fitting candidate yields spacing 0 and tickCount 0, and a caught exception
 * yields null.
 */
package eu.pelravex.mobilebanking.ui.chartview;

/**
 * Calculate a nice number range and tick count to be used to display an axis
 */
public final class NiceScale {
    double niceMin;
    double niceMax;
    double spacing;
    int tickCount;

    public NiceScale() {}

    private NiceScale(double niceMin2, double niceMax2) {
        niceMin = niceMin2;
        niceMax = niceMax2;
    }

    private NiceScale(double spacing, double niceMin2, double niceMax2, int tickCount) {
        this.spacing = spacing;
        niceMin = niceMin2;
        niceMax = niceMax2;
        this.tickCount = tickCount;
    }

    /**
     * For d above 1, returns the exponent of the largest power of ten not above d, so 250 gives 2.
     * Otherwise it counts down until a power is not above d, so 0.3667 gives -1 and 1 gives 0.
     */
    private static int floorLog10(double d) {
        int pow = 0;
        if (d > 1) {
            double tmpPow = 1;
            while (d >= tmpPow) {
                tmpPow *= 10;
                pow++;
            }
            pow -= 1;

        } else {
            double tmpPow = 1;
            while (d < tmpPow) {
                tmpPow /= 10;
                pow--;
            }

        }
        return pow;
    }

    private static final double[] niceScaleSteps = {1, 2, 2.5, 5};

    public static NiceScale create(int maxTicks, int desiredTicks, double min, double max, int decimalPrecision) {
        boolean dataContainsZero = min * max < 0;
        boolean positiveDataAsZero = min == max && min == 0;
        NiceScale ns;

        if (dataContainsZero || positiveDataAsZero) {
            // ranges around zero need at least three ticks
            ns = NiceScale.compute(3, maxTicks, desiredTicks, min, max, decimalPrecision);
        } else {
            ns = NiceScale.compute(2, maxTicks, desiredTicks, min, max, decimalPrecision);
        }

        return ns;
    }

    private static NiceScale compute(int minTicks, int maxTicks, int desiredTicks, double minPoint, double maxPoint, int decimalPrecision) {

        NiceScale result = null;
        try {
            //Range of data
            double range = maxPoint - minPoint;

            if (range < 0) {
                result = new NiceScale(0, 1);
            } else if (range == 0) {
                // Flat data such as 7.3 to 7.3 becomes 7 to 8 with step 1 and two ticks.
                result = new NiceScale(1, Math.floor(minPoint), Math.floor(minPoint + 1), 2);
            } else {

                //Main variables
                double nicePoint;
                double niceMin = 0;
                double niceMax = 0;
                int tickCount = 0;

                //Loop controls
                double granularity;
                double err;
                double prevErr = Double.MAX_VALUE;


                // Smallest step that covers the range with maxTicks ticks, raised to at least
                // 10^-decimalPrecision, so precision 1 allows no step under 0.1.
                double maxError = range / (maxTicks - 1);

                if (maxError < 1 / Math.pow(10, decimalPrecision)) {
                    maxError = 1 / Math.pow(10, decimalPrecision);
                }

                double niceStep = 0;

                // Scans two decades, starting at the power of ten at or below maxError.
                for (nicePoint = Math.pow(10, floorLog10(maxError));
                     nicePoint <= Math.pow(10, floorLog10(maxError) + 1); nicePoint *= 10) {

                    for (int j = 0; j < niceScaleSteps.length; j++) {
                        double jStep = niceScaleSteps[j] * nicePoint;

                        if (jStep >= maxError) {
                            granularity = jStep;
                            double jNiceMin = Math.floor(minPoint / granularity);
                            double jNiceMax = Math.ceil(maxPoint / granularity);
                            double jSteps = jNiceMax - jNiceMin + 1;
                            err = Math.abs(desiredTicks - jSteps);
                            // Once the error grows, the remaining steps of this decade are
                            // skipped; break leaves only the inner loop.
                            if (err > prevErr) {
                                break;
                            }
                            // With min 6.5, max 9.8, maxTicks 10, desired 8 and precision 1:
                            // maxError is 0.3667 and the decade is 0.1. Step 0.5 gives 13 to 20, 8
                            // ticks and error 0, so the range is 6.5 to 10. Step 1 then gives 5
                            // ticks and error 3, and the loop breaks.
                            if ((jSteps >= minTicks) && (jSteps <= maxTicks) && err < prevErr) {
                                niceMin = jNiceMin * granularity;
                                niceMax = jNiceMax * granularity;
                                niceStep = granularity;
                                tickCount = (int) jSteps;
                                prevErr = err;
                            }

                        }

                    }
                }

                // No candidate fitted the tick bounds, so the raw min and max are kept with
                // spacing 0.
                if (niceStep == 0) {
                    result = new NiceScale(minPoint, maxPoint);
                } else {
                    result = new NiceScale(niceStep, niceMin, niceMax, tickCount);
                }
            }

        } catch (Exception error) {
        }

        return result;
    }


}
