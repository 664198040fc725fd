/*
 * Server response handler that fills a ListView with one image row per item. It can be built from
 * the ticket list activity or from any ListView, which lets VoucherListCallback reuse it.
 */
package com.zenlano.cardVoucher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.CardVoucherModel;
import airport.api.Ui.image.ImageLoader;

import com.zenlano.R;

import java.util.List;

/** 电子票列表到了：一行一张票的图 */
final class TicketListCallback implements ServerRequest.ResponseListener {
	private final ListView list;

	TicketListCallback(CVTicketListActivity activity) {
		this.list = activity.ticketList;
	}

	TicketListCallback(ListView list) {
		this.list = list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		// On error nothing changes and no message is shown; on success a new adapter replaces the
		// old one.
		if (response.error == null)
			list.setAdapter(new ItemAdapter(list.getContext(), (List<CardVoucherModel.Item>) response.data));
	}

	static final class ItemAdapter extends ArrayAdapter<CardVoucherModel.Item> {
		ItemAdapter(Context context, List<CardVoucherModel.Item> items) {
			// Resource id 0 is passed because getView is overridden and inflates its own layout.
			super(context, 0, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View row = View.inflate(getContext(), R.layout.cv_ticket_item, null);
			ImageLoader.load(getItem(position).imageUrl, (ImageView) row.findViewById(R.id.itemImg)).execute();
			return row;
		}
	}
}
