package com.zenlano.menu.personalCenter;

/** The reset screen's disclaimer link: the same page as registering. */
final class ForgetPasswordExemptionListener extends RegisterExemptionListener {

	ForgetPasswordExemptionListener(RegisterByForgetPasswordActivity activity) {
		super(activity);
	}
}
