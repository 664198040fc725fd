/*
 * Delegates to PhoneValidator.isMobile, so both accept and reject exactly the same strings.
 */
package com.zenlano.util;

public final class ValidateUtil {

	private ValidateUtil() {
	}

	public static boolean isMobile(String phone) {
		return PhoneValidator.isMobile(phone);
	}
}
