/*
 * Numeric helpers for chart drawing: a filtered maximum, int min and max, and a float array copy.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

public final class ChartMath
{
    /**
     * Null or empty input gives 0; the first element seeds the maximum even if negative, later
     * ones count only when non-negative, so [-2, -5, 1] gives 1 but [-2, -5] gives -2.
     */
    public static float maxValue(float[] floatArray)
    {
        float result = 0f;

        if (floatArray != null && floatArray.length > 0)
        {
            float maxVal = floatArray[0];
            for (int j = 1; j < floatArray.length; j++)
            {
                if (floatArray[j] >= 0 && floatArray[j] > maxVal)
                {
                    maxVal = floatArray[j];
                }
            }
            result = maxVal;
        }

        return result;
    }

    public static int min(int a, int b)
    {
        return a >= b ? b : a;
    }

    public static int max(int a, int b)
    {
        return a >= b ? a : b;
    }

    /**
     * Copies every element into a new array of the same length; null throws NullPointerException.
     */
    public static float[] copyArray(float[] sourceArray)
    {
        int size = sourceArray.length;
        float[] resultArray = new float[size];
        System.arraycopy(sourceArray, 0, resultArray, 0, size);
        return resultArray;
    }
}
