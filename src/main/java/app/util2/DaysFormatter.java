/*
 * Turns an integer count into localized text with a unit, counting 30 per month and 12 months per
 * year.
 */
package app.util2;

import android.util.Pair;

import app.resources.StringIds;
import app.util.ResourceHelper;

public final class DaysFormatter
{
	/**
	 * A null argument throws NullPointerException when it is unboxed for the first comparison.
	 */
	public static String formatDays(Integer milisec)
	{
		
		TimeUnit timeunit;
		
		
		// Trace: 29 gives 29 days; 45 gives 1 month, since the remainder is dropped; 390 gives 13
		// months, because 13 is not a multiple of 12; 720 gives 24 months, which is 2 years.
		if(milisec >= 30)
		{
			if(milisec/30 >= 12 && milisec/30%12 == 0)
			{
				milisec /=30;
				milisec /=12;
				timeunit = TimeUnit.YEAR;
			}
			else
			{
				milisec /= 30;
				timeunit = TimeUnit.MONTH;
			}
		}else
		{
			timeunit = TimeUnit.DAY;
		}
		
		Pair<Integer,TimeUnit> pair = Pair.create(milisec, timeunit);
		int first = pair.first;
		TimeUnit second = pair.second;
															
		
			
			String result = String.valueOf(first) + " ";
			
			// Months and years have three wordings (1, 2 to 4, 5 and up), while days have only
			// singular and plural.
			switch(second)
			{
			case YEAR:
				if(first == 1)
				{
					result += ResourceHelper.getString(StringIds.IDS_YEAR);
				}
				else if (first <5)
					result += ResourceHelper.getString(StringIds.IDS_YEARS_LESS_THAN_FIVE);
				else result += ResourceHelper.getString(StringIds.IDS_YEARS);
			break;
			case MONTH:
				if(first == 1)
				{
					result +=ResourceHelper.getString(StringIds.IDS_MONTH);
				}
				else if (first <5 )
					result +=ResourceHelper.getString(StringIds.IDS_MONTHS_LESS_THAN_FIVE);
				else result += ResourceHelper.getString(StringIds.IDS_MONTHS);
			break;
			case DAY:
				if(first == 1)
				{
					result +=ResourceHelper.getString(StringIds.IDS_DAY);
				}else
					result += ResourceHelper.getString(StringIds.IDS_DAYS);
		}
			
			return result;
	}
}
