/*
 * Compound view that lists every voucher with no cap. bindVouchers clears the inner LinearLayout
 * and inflates one row per voucher, loading its image and attaching a click listener that carries
 * that voucher. The constructor wires the allList view to a listener bound to this view.
 */
package com.zenlano.cardVoucher;

import airport.api.Serverimpl.bcia.model.CardVoucherModel;
import airport.api.Ui.image.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.R;

import java.util.List;

public class VoucherPartView extends FrameLayout {
	Context context;
	int iconHeight;
	
	public VoucherPartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		addView(View.inflate(context, R.layout.cv_voucher_part_view, null));
		
		findViewById(R.id.allList).setOnClickListener(new VoucherAllListClickListener(this));
	}
	
	public final void bindVouchers(List<CardVoucherModel.Item> vouchers) {
		LinearLayout listView = (LinearLayout)findViewById(R.id.listView);
		// Removing old rows first means a second call to bindVouchers replaces the list; an empty
		// list leaves it blank.
		listView.removeAllViews();
		
		for (CardVoucherModel.Item voucher : vouchers) {
			View view = View.inflate(context, R.layout.cv_voucher_item, null);
			view.setOnClickListener(new VoucherPartItemClickListener(this, voucher));
			
			ImageView imageView = (ImageView)view.findViewById(R.id.itemImg);
			ImageLoader.load(voucher.imageUrl, imageView).execute();
			
			// Before iconHeight is known, each image registers its own pre-draw listener.
			if (iconHeight > 0) {
				// With iconHeight set, no listener is added and every row gets the same full-width
				// height.
				imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, iconHeight));
			} else
				imageView.getViewTreeObserver().addOnPreDrawListener(new VoucherImagePreDrawListener(this, imageView));
			
			listView.addView(view);
		}
	}
}
