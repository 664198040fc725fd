/*
 * Joins any number of values by their string forms; a null part is appended as the text "null" by
 * StringBuilder.append(Object).
 */
package cn.norvedex.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 依次拼接各部分 */
    public static String buildString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
