/*
 * Checks text against one mobile-number pattern. isMobileNumber and isValid forward to isMobile.
 */
package com.zenlano.util;

/** Mainland mobile numbers: 11 digits starting with 1 and 3-9. */
public final class PhoneValidator {

	private PhoneValidator() {
	}

	public static boolean isMobile(String phone) {
		// matches needs the whole string to fit, so a 12-digit "138123456789" fails; null gives
		// false.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	public static boolean isMobileNumber(String phone) {
		return isMobile(phone);
	}

	public static boolean isValid(String phone) {
		return isMobile(phone);
	}
}
