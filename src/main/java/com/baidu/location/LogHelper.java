/*
 * Static logging entry points: the String overloads do nothing, and the Object overloads only call
 * toString, so they produce no output. Log files are named by day, yyyy-MM-dd plus a fixed suffix,
 * in a fixed directory. appendLine adds one timestamped line to today's file, and delFile removes
 * the file for a day counted back from today.
 */
package com.baidu.location;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogHelper implements i{
	
	private static Boolean aa = true;
    private static Boolean V = true;
    private static char W = 'v';
    private static String LOG_DIR = "/sdcard/baidu";
    private static int DELETE_DAYS_BACK = 0; // 删除日志时往前推的天数
    private static String LOG_FILE_SUFFIX = "GPSINTIME.txt";
    
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    
    public static void v(String tag, String msg) {
    }

    public static void v(String tag, Object msg) {
        // A null msg throws NullPointerException here, unlike the String overload.
        msg.toString();
    }
    public static void d(String tag, String msg) {
    }

    public static void d(String tag, Object msg) {
        msg.toString();
    }
    public static void i(String tag, String msg) {
    }

    public static void i(String tag, Object msg) {
        msg.toString();
    }
    public static void w(String tag, String msg) {
    }

    public static void w(String tag, Object msg) {
        msg.toString();
    }
    public static void e(String tag, String msg) {
    }

    public static void e(String tag, Object msg) {
        msg.toString();
    }
    
    /**
     * Deletes the file for the day DELETE_DAYS_BACK days back. At 0 that is today's file. The
     * name is the yyyy-MM-dd date followed by LOG_FILE_SUFFIX, inside LOG_DIR.
     */
    public static void delFile() {
		String date = DAY_FORMAT.format(dateDaysBack());
		// Only the day part of the shifted time is used; DAY_FORMAT drops the hour.
		File logFile = new File(LOG_DIR, date + LOG_FILE_SUFFIX);
		if (logFile.exists()) {
			logFile.delete();
		}
	}
    
    private static void if__2(String tag, String msg, char level) {
    }

    private static void appendLine(String tag, String level, String msg) {
        Date now = new Date();
        String date = DAY_FORMAT.format(now);
        // Fields are separated by four spaces: full timestamp, tag, level, message.
        String logLine = TIME_FORMAT.format(now) + "    " + tag + "    " + level + "    " + msg;
        File logFile = new File(LOG_DIR,date + LOG_FILE_SUFFIX);
        try {
            // Opened in append mode, so each call adds to the day's file instead of replacing it.
            // A missing directory or any write error raises IOException, which is swallowed, and
            // the line is dropped.
            FileWriter fWriter = new FileWriter(logFile,true);
            BufferedWriter bWriter = new BufferedWriter(fWriter);
            bWriter.write(logLine);
            bWriter.newLine();
            bWriter.close();
            fWriter.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns now minus DELETE_DAYS_BACK days. Calendar is lenient, so DATE 3 minus 5 becomes
     * day -2, which is the third-last day of the previous month.
     */
    private static Date dateDaysBack() {
        Date today = new Date();
        Calendar cToday = Calendar.getInstance();
        cToday.setTime(today);
        cToday.set(Calendar.DATE, cToday.get(Calendar.DATE) - DELETE_DAYS_BACK);
        return cToday.getTime();
    }
}
