/*
 * Compound view that shows cards. bindCards fills an inner LinearLayout with one inflated row per
 * card; each row loads its image and forwards clicks with its card. Only the first card is shown,
 * with a 'show the rest' link, unless all is true. Image height comes from iconHeight once it is
 * positive; before that, each image gets a pre-draw listener holding this view.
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
import android.widget.TextView;

import com.zenlano.R;

import java.util.List;

public class CardPartView extends FrameLayout {
	Context context;
	float aspectRatio = 3.6760564F;
	int iconHeight;
	
	public CardPartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		addView(View.inflate(context, R.layout.cv_card_part_view, null));
	}
	
	public final void bindCards(List<CardVoucherModel.Item> cards, boolean all) {
		int count = cards.size();
		// Example: 4 cards with all=false leaves moreView visible, with text for the remaining 3.
		// With all=true or at most one card it is hidden, but the text and the listener, which
		// gets the whole list, are still set.
		findViewById(R.id.moreView).setVisibility(all || count <= 1 ? View.GONE : View.VISIBLE);
		TextView textView = (TextView)findViewById(R.id.moreText);
		textView.setText("显示其余" + (count - 1) + "张");
		textView.setOnClickListener(new CardMoreClickListener(this, cards));
		
		LinearLayout listView = (LinearLayout)findViewById(R.id.listView);
		// Old rows are removed first, so binding again replaces the rows instead of appending to
		// them.
		listView.removeAllViews();
		
		for (CardVoucherModel.Item card : cards) {
			View view = View.inflate(context, R.layout.cv_card_item, null);
			view.setOnClickListener(new CardPartItemClickListener(this, card));
			
			ImageView imageView = (ImageView)view.findViewById(R.id.itemImg);
			ImageLoader.load(card.imageUrl, imageView).execute();
			
			// iconHeight is 0 until set, so rows built before then register a pre-draw listener
			// instead of fixed params.
			if (iconHeight > 0) {
				imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, iconHeight));
			} else
				imageView.getViewTreeObserver().addOnPreDrawListener(new CardImagePreDrawListener(this, imageView));
			
			listView.addView(view);
			
			// only the first card is shown unless all are requested
			if (!all)
				break;
		}
	}
}
