/*
 * Opens the system picker over contact phone numbers; if no app can handle it, the tap does
 * nothing.
 */
package com.zenlano.map.floater;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/** 打开通讯录查号码 */
final class AddressBookClickListener implements View.OnClickListener {

	AddressBookClickListener(SharePointView view) {
	}

	@Override
	public void onClick(View v) {
		try {
			// Started without a result request, so no picked number comes back here.
			v.getContext().startActivity(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
		} catch (ActivityNotFoundException e) {
			// 没有通讯录
		}
	}
}
