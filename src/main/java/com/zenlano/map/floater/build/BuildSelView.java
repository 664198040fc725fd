/*
 * Hosts a two-tab picker that switches between the terminal grid (TeamSelView) and the parking
 * grid (PickSelView) below it, and highlights whichever button was tapped. Both grids report picks
 * to this view through accept. accept forwards the name and coordinates to the SelectCallback
 * given to setListener, so setListener must be called before any pick.
 */
package com.zenlano.map.floater.build;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;

//建筑选择视图：航站楼 / 停车场
public class BuildSelView extends FrameLayout implements PickSelView.SelectListener {
	/**
	 * Assigned only after the terminal button's click handler is installed; that handler reads
	 * this field when clicked, and by then it is set.
	 */
	TextView tccButton = null;  // 停车场按钮
	private View contentView;
	private View rootView;
	private SelectCallback listener;
	final TextView hzlButton;  // 航站楼按钮

	public BuildSelView(Context context) {
		this(context, null);
	}
	
	public BuildSelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		contentView = View.inflate(context, R.layout.map_buildselview, null);
		rootView = contentView;
		//下半部
		FrameLayout layout = (FrameLayout)contentView.findViewById(R.id.below_view);
		
		final PickSelView pickView = (PickSelView)layout.findViewById(R.id.pickview);
		// This view listens to both grids, so every pick arrives at accept whichever grid it comes
		// from.
		pickView.setListener(this);
		final TeamSelView teamView = (TeamSelView)layout.findViewById(R.id.teamview);
		teamView.setListener(this);
		
		// 要去：航站楼
		hzlButton = (TextView)contentView.findViewById(R.id.build_hzl);  // T1-T3航站楼 按钮
		// TeamSelView(teamView)-->hzl
		// PickSelView(pickView)-->tcc
		hzlButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				teamView.setVisibility(View.VISIBLE);   // 显示航站楼列表
				pickView.setVisibility(View.GONE);   // 隐藏停车场列表
				
				hzlButton.setBackgroundResource(R.drawable.map_select);
				// Clearing the other button's background leaves exactly one tab highlighted.
				tccButton.setBackgroundDrawable(null);
			}
		});
		// 要去：停车场
		tccButton = (TextView)contentView.findViewById(R.id.build_tcc);   // 停车场（总按钮）
		tccButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pickView.setVisibility(View.VISIBLE);
				teamView.setVisibility(View.GONE);
				
				tccButton.setBackgroundResource(R.drawable.map_select);
				hzlButton.setBackgroundDrawable(null);
			}
		});
		
		addView(contentView);
	}
	
	public final void setListener(SelectCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void accept(String name, String coordinates) {
		// The callback's boolean result is dropped, and a listener that was never set makes this
		// throw NullPointerException.
		listener.accept(name, coordinates);
	}

	public interface SelectCallback {
		boolean accept(String name, String coordinates);
	}	
}
