package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic and comparisons. The compare methods return -1, 0 or 1.
 */
public final class DateUtils {

	public static boolean isSameDay(Date first, Date second) {
		return compareDates(first, second) == 0;
	}

	/**
	 * Compares the calendar days only; the time of day is ignored.
	 */
	public static int compareDates(Date first, Date second) {
		return compare(dayOf(first), dayOf(second));
	}

	/**
	 * Compares the full timestamps.
	 */
	public static int compare(Date first, Date second) {
		// Long.signum maps the millisecond difference to -1, 0 or 1.
		return Long.signum(first.getTime() - second.getTime());
	}

	/**
	 * Compares the time of day only; the date is ignored.
	 */
	public static int compareTimes(Date first, Date second) {
		return Long.signum(timeOf(first) - timeOf(second));
	}

	public static Date addDays(Date date, long days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Rolls over month ends: 31 January plus one day is 1 February.
		calendar.add(Calendar.DAY_OF_MONTH, (int) days);
		return calendar.getTime();
	}

	public static Date addMonths(Date date, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Clamps to the month's last day: 31 January plus one month is 28 or 29 February.
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}

	private static Date dayOf(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Midnight in the default time zone.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	private static long timeOf(Date date) {
		// Milliseconds since local midnight, for example 14:05 gives 50,700,000.
		return date.getTime() - dayOf(date).getTime();
	}
}
