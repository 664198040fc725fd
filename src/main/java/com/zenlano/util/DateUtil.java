package com.zenlano.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings. The current-time names all give the same "yyyy-MM-dd HH:mm:ss" text, and the
 * re-format names all turn a date string from one pattern into another.
 */
public final class DateUtil {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private DateUtil() {
	}

	/** Now as "yyyy-MM-dd HH:mm:ss" (statistics lines, file names). */
	public static String getCurrentTime() {
		return format(new Date(), DEFAULT_PATTERN);
	}

	public static String currentTime() {
		return getCurrentTime();
	}

	public static String now() {
		return getCurrentTime();
	}

	public static String getTime() {
		return getCurrentTime();
	}

	public static String getTimestamp() {
		return getCurrentTime();
	}

	public static String getCurrentDate() {
		return getCurrentTime();
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** Null when value does not match inPattern ("yyyy-MM-dd HH:mm:ss" when inPattern is null). */
	public static String format(String value, String inPattern, String outPattern) {
		Date date = parse(value, inPattern == null ? DEFAULT_PATTERN : inPattern);
		return date == null ? null : format(date, outPattern);
	}

	public static String formatDate(String value, String inPattern, String outPattern) {
		return format(value, inPattern, outPattern);
	}

	public static String reformat(String value, String inPattern, String outPattern) {
		return format(value, inPattern, outPattern);
	}

	public static String convert(String value, String inPattern, String outPattern) {
		return format(value, inPattern, outPattern);
	}

	public static String reformatTime(String value, String inPattern, String outPattern) {
		return format(value, inPattern, outPattern);
	}

	public static String reformatDate(String value, String inPattern, String outPattern) {
		return format(value, inPattern, outPattern);
	}

	/** Null when value is null or does not match. */
	public static Date parse(String value, String pattern) {
		if (value == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Calendar days from start to end (0 on the same day or when either is null). */
	public static int dayDiff(Date start, Date end) {
		if (start == null || end == null) {
			return 0;
		}
		return (int) ((dayStart(end) - dayStart(start)) / (24L * 3600 * 1000));
	}

	private static long dayStart(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Milliseconds from start to end, both read with pattern; 0 when either does not parse. */
	public static Long diffTime(String start, String end, String pattern) {
		Date from = parse(start, pattern);
		Date to = parse(end, pattern);
		if (from == null || to == null) {
			return 0L;
		}
		return to.getTime() - from.getTime();
	}
}
