/*
 * Eight series periods, from a day up to a year, each with a numeric code from 0 to 7 in
 * declaration order. fromCode maps a code back to its constant.
 */
package app.ratemodel;

public enum SeriesPeriod
{
    DAY(0),
    WEEK(1),
    TWOWEEK(2),
    MONTH(3),
    TWOMONTH(4),
    QUARTER(5),
    HALFYEAR(6),
    YEAR(7);

    public final int code;

    private SeriesPeriod(int count)
    {
        code = count;
    }

    public static SeriesPeriod fromCode(Integer code)
    {
        // Returns null for a null code and for any code outside 0 to 7; for example, fromCode(8)
        // returns null. Callers must therefore handle a missing period.
        SeriesPeriod value = null;
        if(code != null)
        {
            switch(code)
            {
                case 0:
                    value = DAY;
                    break;
                case 1:
                    value = WEEK;
                    break;
                case 2:
                    value = TWOWEEK;
                    break;
                case 3:
                    value = MONTH;
                    break;
                case 4:
                    value = TWOMONTH;
                    break;
                case 5:
                    value = QUARTER;
                    break;
                case 6:
                    value = HALFYEAR;
                    break;
                case 7:
                    value = YEAR;
                    break;
            }
        }
        return value;
    }
}
