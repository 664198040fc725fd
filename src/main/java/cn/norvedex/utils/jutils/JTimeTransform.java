/*
 * Compares year and day-of-year in the default time zone, so two times on the same calendar date
 * match whatever their hour.
 */
package cn.norvedex.utils.jutils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class JTimeTransform {

    /** 是否为今天 */
    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
