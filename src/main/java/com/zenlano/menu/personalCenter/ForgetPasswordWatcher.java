package com.zenlano.menu.personalCenter;

/** The password field of the reset screen: the same checks as registering. */
final class ForgetPasswordWatcher extends RegisterPasswordWatcher {

	ForgetPasswordWatcher(RegisterByForgetPasswordActivity activity) {
		super(activity);
	}
}
