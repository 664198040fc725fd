/*
 * Compound view that lists tickets. bindTickets inflates one row per ticket into the inner
 * LinearLayout, loads each image and attaches a per-ticket click listener. It caps the list at two
 * rows unless all is true, and then offers a 'show the rest' link whose listener receives the
 * whole list. The constructor gives the allList view a click listener bound to this view.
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

public class TicketPartView extends FrameLayout {
	Context context;
	public static float defaultSpacing = 5;
	int iconHeight;
	
	public TicketPartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		addView(View.inflate(context, R.layout.cv_ticket_part_view, null));
		
		findViewById(R.id.allList).setOnClickListener(new TicketAllListClickListener(this));
	}
	
	public final void bindTickets(List<CardVoucherModel.Item> tickets, boolean all) {
		int count = tickets.size();
		// Example: 5 tickets with all=false show moreView with text for the remaining 3, and only
		// two rows are built. With 2 or fewer tickets, or all=true, it is hidden.
		findViewById(R.id.moreView).setVisibility(all || count <= 2 ? View.GONE : View.VISIBLE);
		TextView textView = (TextView)findViewById(R.id.moreText);
		textView.setText("显示其余" + (count - 2) + "张");
		textView.setOnClickListener(new TicketMoreClickListener(this, tickets));
		
		LinearLayout listView = (LinearLayout)findViewById(R.id.listView);
		listView.removeAllViews();
		
		int index = 0;
		for (CardVoucherModel.Item ticket : tickets) {
			View view = View.inflate(context, R.layout.cv_ticket_item, null);
			view.setOnClickListener(new TicketPartItemClickListener(this, ticket));
			
			ImageView imageView = (ImageView)view.findViewById(R.id.itemImg);
			ImageLoader.load(ticket.imageUrl, imageView).execute();
			
			// Once iconHeight is known, each image gets that fixed height at full width. Until
			// then, a pre-draw listener is registered per image.
			if (iconHeight > 0) {
				imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, iconHeight));
			} else
				imageView.getViewTreeObserver().addOnPreDrawListener(new TicketImagePreDrawListener(this, imageView));
			
			listView.addView(view);
			
			// only the first two tickets are shown unless all are requested
			index++;
			if (index >= 2 && !all)
				break;
		}
	}
}
