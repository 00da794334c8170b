/*
 * Static helpers built on Calendar that add days or months, snap to the start or end of a day, and
 * compare dates either by instant or by calendar day. Every Calendar comes from
 * Calendar.getInstance, so day boundaries follow the default time zone.
 */
package icons;

import java.util.Calendar;
import java.util.Date;

/** Date arithmetic and comparisons for sprint dates. */
public class DateUtil {
	private DateUtil() {
	}

	/**
	 * A new Calendar is made on each call, so helpers can change it freely.
	 */
	private static Calendar calendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * This zeroes the time fields of the local day, and the day comparisons below compare these
	 * millisecond values.
	 */
	private static Calendar startOfDay(Date date) {
		Calendar calendar = calendar(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = calendar(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/** The end (23:59:59.999) of the day that lies the given number of days after the date. */
	public static Date addDaysToEnd(Date date, int days) {
		Calendar calendar = startOfDay(date);
		// Going to the next midnight and stepping back one millisecond gives 23:59:59.999 even on
		// days not 24 hours long. For example, days 0 gives the end of the date's own day.
		calendar.add(Calendar.DAY_OF_MONTH, days + 1);
		calendar.add(Calendar.MILLISECOND, -1);
		return calendar.getTime();
	}

	/** The same time of day, months later (or earlier when negative); the 31st may become the 30th. */
	public static Date addMonths(Date date, int months) {
		Calendar calendar = calendar(date);
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}

	public static Date offsetMonths(Date date, int months) {
		return addMonths(date, months);
	}

	/** The start of the day that lies the given number of months after the date. */
	public static Date addMonthsAt(Date date, int months) {
		Calendar calendar = startOfDay(date);
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}

	/** No date: null or the zero time. */
	public static boolean isEmpty(Date date) {
		// Epoch zero counts as a blank date, so a stored 0 is treated like null.
		return date == null || date.getTime() == 0;
	}

	public static boolean isSameDay(Date a, Date b) {
		if (a == null || b == null) {
			// Two nulls count as the same day, while one null against a date does not.
			return a == b;
		}
		return startOfDay(a).getTimeInMillis() == startOfDay(b).getTimeInMillis();
	}

	/** a lies strictly before b. */
	public static boolean isBefore(Date a, Date b) {
		// Unlike isSameDay, these compare full instants, and a null argument throws
		// NullPointerException.
		return a.before(b);
	}

	/** a is not after b (the same instant counts as in order). */
	public static boolean isNotAfter(Date a, Date b) {
		return !a.after(b);
	}

	public static boolean isOrdered(Date start, Date finish) {
		return isNotAfter(start, finish);
	}

	/** a's day is b's day or an earlier one. */
	public static boolean isOnOrBefore(Date a, Date b) {
		// Local day starts are compared, so 23:00 on one day is on or before 01:00 of the next,
		// and two times on the same day are in order either way round.
		return startOfDay(a).getTimeInMillis() <= startOfDay(b).getTimeInMillis();
	}
}
