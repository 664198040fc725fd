/*
 * Card for a picked map point. showPoi shows the name with a spinner and asks a new PoiSearcher
 * for details. onPoiLoaded fills in name and address and, when the point has a uid, sends a server
 * request whose result PoiDetailResponseListener handles with this view. Go, around and favourite
 * taps pass the loaded point to PoiHotListener. The detail text opens a store page chosen by poi's
 * type, and touches on the card go to PoiHotTouchListener.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ApiRequests;
import airport.api.Serverimpl.bcia.model.PoiDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.PoiSearcher;
import com.zenlano.viewPager.food.detail.FoodStoreDetailActivity;
import com.zenlano.viewPager.shopping.detail.ShoppingStoreDetailActivity;

/** 显示搜索后的位置点 */
public class PoiHotView extends FrameLayout implements View.OnClickListener, PoiSearcher.DetailCallback {
	private TextView nameText;
	private TextView addressText;
	TextView detailText;
	View loadingView;
	ImageView shareIcon;

	private PoiHotListener listener;
	BaseMapActivity activity;
	Context context;
	/**
	 * poi is package-visible and is only read in onClick, where it must already hold a value for
	 * the detail tap. poiPoint is set only in onPoiLoaded, so taps made before loading pass null.
	 */
	PoiDetail poi;
	MapLocation poiPoint;
	/**
	 * Holds the hasSaved argument from the most recent showPoi call.
	 */
	boolean flag;

	public final void setActivity(BaseMapActivity activity) {
		this.activity = activity;
	}
	
	public PoiHotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.map_hotpoint_view, null);
		nameText = (TextView)view.findViewById(R.id.point_text);
		addressText = (TextView)view.findViewById(R.id.point_address_text);
		loadingView = view.findViewById(R.id.point_searh_loading);
		addView(view);
		
		view.findViewById(R.id.point_go).setOnClickListener(this);
		shareIcon = (ImageView) view.findViewById(R.id.point_share);
		shareIcon.setOnClickListener(this);
		detailText = (TextView) view.findViewById(R.id.point_qjdt);
		detailText.setOnClickListener(this);
		view.findViewById(R.id.point_around_text).setOnClickListener(this);
		setOnTouchListener(new PoiHotTouchListener(this));
	}
	
	/**
	 * showPoi: the spinner is hidden in onPoiLoaded only when the point has no uid; otherwise it
	 * stays visible here. A point with a null name keeps the previous name until the details
	 * arrive.
	 */
	public final void showPoi(MapLocation p, boolean hasSaved) {
		this.flag = hasSaved;
		loadingView.setVisibility(View.VISIBLE);
		if (p.name != null) {
			nameText.setText(p.name);
		}
		PoiSearcher searcher = new PoiSearcher();
		searcher.detailCallback = this;
		searcher.loadDetail(p);
	}

	@Override
	public final void onPoiLoaded(MapLocation detail) {
		poiPoint = detail;
		nameText.setText(detail.name);
		addressText.setText(detail.address);
		// Only a point with a non-empty uid gets a server lookup; latitude and longitude become
		// strings by concatenation with an empty string.
		if (!TextUtils.isEmpty(detail.uid)) {
			ServerRequest request = ApiRequests.poiDetail(
					detail.uid,
					detail.latitude+"",
					detail.longitude+"",
					detail.floor,
					detail.name
			);
			request.execute();
			request.listener = new PoiDetailResponseListener(this);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.point_go:
			listener.onGoClick(poiPoint);
			break;
		case R.id.point_around_text:
			listener.onAroundClick(poiPoint);
			break;
		// The star image is set only when onFavoriteToggle returns true; a false result leaves the
		// icon unchanged.
		case R.id.point_share:
			if (listener.onFavoriteToggle(poiPoint)) {
				shareIcon.setImageResource(R.drawable.map_star2);
			}
			break;
		case R.id.point_qjdt:
			//跳转至店铺详情
			if (poi.type.equals("3")) {
				Intent intent = new Intent();
				intent.setClass(context, ShoppingStoreDetailActivity.class);
				intent.putExtra("ID", poi.id);
				context.startActivity(intent);
			} else if (poi.type.equals("4")) {
				Intent intent = new Intent();
				intent.setClass(context, FoodStoreDetailActivity.class);
				intent.putExtra("ID", poi.id);
				context.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	public final void setListener(PoiHotListener l) {
		listener = l;
	}
	
	public interface PoiHotListener {
		boolean onFavoriteToggle(MapLocation point);
		void onGoClick(MapLocation point);
		void onAroundClick(MapLocation point);
	}

}
