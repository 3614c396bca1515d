/*
 * Models candle widths for a stock chart and converts between constants, millisecond steps and
 * short text codes. fromCode maps a code to a constant, addInterval moves a timestamp forward by
 * one candle, toMillis gives the fixed width for widths up to a week, and toDisplayLabel swaps the
 * week and month codes for localized text.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import app.resources.StringIds;
import app.util.DateUtils;
import app.util.ResourceHelper;

import java.util.Date;

public enum CandleInterval
{
    FIVE_MINUTES,
    TEN_MINUTES,
    FIFTEEN_MINUTES,
    THIRTY_MINUTES,
    HOUR,
    DAY,
    WEEK,
    MONTH,
    THREE_MONTH,
    SIX_MONTH,
    YEAR;
    
    /**
     * Widths up to a week add a fixed millisecond count, e.g. TEN_MINUTES adds 2*5*60*1000 =
     * 600000; month-based widths go through DateUtils.addMonths with 1, 3, 6 or 12 months. A null
     * interval throws NullPointerException from the switch.
     */
    public static long addInterval(long date, CandleInterval interval)
    {
        long result = 0;
        switch (interval)
        {
        case FIVE_MINUTES:
            result = date + (long) (5 * 60 * 1000);
            break;
        case TEN_MINUTES:
            result = date + (long) (2 * 5 * 60 * 1000);
            break;
        case FIFTEEN_MINUTES:
            result = date + (long) (3 * 5 * 60 * 1000);
            break;
        case THIRTY_MINUTES:
            result = date + (long) (6 * 5 * 60 * 1000);
            break;
        case HOUR:
            result = date + (long) (12 * 5 * 60 * 1000);
            break;
        case DAY:
            result = date + ((long) (24 * 60 * 60 * 1000));
            break;
        case WEEK:
            // The int product 24*60*60*1000*7 = 604800000 stays below Integer.MAX_VALUE, so it
            // does not overflow before the cast to long.
            result = date + ((long) (24 * 60 * 60 * 1000 * 7));
            break;
        case MONTH:
            result = DateUtils.addMonths(new Date(date), 1).getTime();
            break;
        case THREE_MONTH:
            result = DateUtils.addMonths(new Date(date), 3).getTime();
            break;
        case SIX_MONTH:
            result = DateUtils.addMonths(new Date(date), 6).getTime();
            break;
        case YEAR:
            result = DateUtils.addMonths(new Date(date), 12).getTime();
            break;
        }
        return result;
    }
    
    /**
     * Month-based constants have no case here and return 0, e.g. HOUR gives 3600000 but MONTH
     * gives 0.
     */
    public static long toMillis(CandleInterval interval)
    {
        long result = 0;
        switch (interval)
        {
        case FIVE_MINUTES:
            result = (long) (5 * 60 * 1000);
            break;
        case TEN_MINUTES:
            result = (long) (2 * 5 * 60 * 1000);
            break;
        case FIFTEEN_MINUTES:
            result = (long) (3 * 5 * 60 * 1000);
            break;
        case THIRTY_MINUTES:
            result = (long) (6 * 5 * 60 * 1000);
            break;
        case HOUR:
            result = (long) (12 * 5 * 60 * 1000);
            break;
        case DAY:
            result = ((long) (24 * 60 * 60 * 1000));
            break;
        case WEEK:
            result = ((long) (24 * 60 * 60 * 1000 * 7));
            break;
        }
        return result;
    }
    
    /**
     * Only the first character and the length are tested, plus the second character for codes
     * starting '1'; unit letters are case-sensitive, so "1M" is MONTH. Unmatched codes give null,
     * an empty string throws ArrayIndexOutOfBoundsException at charArray[0] and null throws
     * NullPointerException.
     */
    public static CandleInterval fromCode(String code)
    {
        char[] charArray = code.toCharArray();
        CandleInterval result = null;
        
        // Any two-character code starting '3' is THREE_MONTH whatever follows, and any code
        // starting '5' or '6' matches whatever its length.
        if (charArray[0] == '3' && charArray.length == 2)
        {
            result = THREE_MONTH;
        }
        else if (charArray[0] == '3' && charArray.length == 3)
        {
            result = THIRTY_MINUTES;
        }
        else if (charArray[0] == '5')
        {
            result = FIVE_MINUTES;
        }
        else if (charArray[0] == '6')
        {
            result = SIX_MONTH;
        }
        else if (charArray[0] == '1' && charArray.length == 3)
        {
            if (charArray[1] == '0')
            {
                result = TEN_MINUTES;
            }
            else if (charArray[1] == '5')
            {
                result = FIFTEEN_MINUTES;
            }
        }
        else if (charArray[0] == '1' && charArray.length == 2)
        {
            if (charArray[1] == 'd')
            {
                result = DAY;
            }
            else if (charArray[1] == 'h')
            {
                result = HOUR;
            }
            else if (charArray[1] == 'w')
            {
                result = WEEK;
            }
            else if (charArray[1] == 'M')
            {
                result = MONTH;
            }
            else if (charArray[1] == 'y')
            {
                result = YEAR;
            }
        }
        return result;
    }

    /**
     * Only the exact codes "1w" and "1M" are replaced; any other code comes back unchanged, and
     * null throws NullPointerException from equals.
     */
    public static String toDisplayLabel(String code)
    {
        String result = code;
        if (code.equals("1w"))
        {
            result = ResourceHelper.getString(StringIds.IDS_STOCKS_TICK_LABEL_1WEEK);
        }
        if (code.equals("1M"))
        {
            result = ResourceHelper.getString(StringIds.IDS_STOCKS_TICK_LABEL_1MONTH);
        }
        return result;
    }
}
