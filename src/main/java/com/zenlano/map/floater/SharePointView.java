/*
 * Builds the share-location popup: a phone entry field with an address-book button and a send
 * button. Each button gets its own listener object that holds this view. A phone number is passed
 * on through SharePointListener, which RightFunView sets to itself before it shows the popup.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;

public class SharePointView extends FrameLayout {
	
	private Context context;
	EditText phoneInput;
	private TextView addressBookButton;
	private TextView sendButton;
	private View contentView;
	String pendingPhone;
	public SharePointListener listener;
	
	public SharePointView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.context = ctx;
		this.contentView = View.inflate(ctx, R.layout.map_rightfunview_share_point_dialog, null);
		addView(contentView);
		phoneInput = (EditText) contentView.findViewById(R.id.share_point_phone);
		addressBookButton = (TextView) contentView.findViewById(R.id.share_point_phone_address_book);
		sendButton = (TextView) contentView.findViewById(R.id.share_point_send);
		// The send and address-book actions are handled by separate listener classes. Each one
		// receives this view rather than the button.
		sendButton.setOnClickListener(new ShareSendClickListener(this));
		addressBookButton.setOnClickListener(new AddressBookClickListener(this));
	}
	
	public interface SharePointListener {
		
		void onPhoneShared(String phone);
	}
	
	/**
	 * This replaces any earlier listener, and so does the public field, which can also be assigned
	 * directly.
	 */
	public final void setListener(SharePointListener listener) {
		this.listener = listener;
	}

}
