package com.blankj.utilcode.utils;

import java.util.regex.Pattern;

/**
 * Stand-in for Blankj utilcode 1.x RegularUtils, which no registry serves: the exact mainland
 * China mobile number check.
 */
public class RegularUtils {

    /** Eleven digits: 1, a carrier digit 3-9 with its allotted second digit, then eight digits. */
    private static final Pattern MOBILE_EXACT =
            Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

    private RegularUtils() {
    }

    /** False for null or empty input. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}
