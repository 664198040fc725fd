/*
 * Inflates a strip with my-side, build and collection areas, each wired to its own click-listener
 * class given this view. It also holds three line views and flags for which sections are shown.
 * hideTop and hideBottom clear their flag, report false to the FunListener and hide all three
 * lines. Because of that, setListener must be called before either hide method. setBuildText
 * updates the build label.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;

public class BaseFunView extends FrameLayout {
	private TextView buildText;
	final View line1;
	final View line2;
	final View line3;
	
	FunListener listener;
	
	/**
	 * The three flags start true and are package-visible; inside this class only hideTop and
	 * hideBottom change them, and only to false.
	 */
	boolean bottomShown = true;
	boolean topShown = true;
	boolean enabled = true;
	
	public BaseFunView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_base_fun, null);
		buildText = (TextView) view.findViewById(R.id.build_text);
		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		line3 = view.findViewById(R.id.line3);
		
		addView(view);
		view.findViewById(R.id.myside_layout).setOnClickListener(new BaseFunMySideClickListener(this));
		view.findViewById(R.id.build_layout).setOnClickListener(new BaseFunBuildClickListener(this));
		view.findViewById(R.id.colletion_layout).setOnClickListener(new BaseFunCollectionClickListener(this));
	}
	
	public final void hideTop() {
		topShown = false;
		listener.onTopToggled(false);
		// INVISIBLE rather than GONE keeps the lines' space in the layout, so hiding them does not
		// shift the surrounding views.
		line1.setVisibility(View.INVISIBLE);
		line2.setVisibility(View.INVISIBLE);
		line3.setVisibility(View.INVISIBLE);
	}
	
	public final void hideBottom() {
		bottomShown = false;
		listener.onBottomToggled(false);
		line1.setVisibility(View.INVISIBLE);
		line2.setVisibility(View.INVISIBLE);
		line3.setVisibility(View.INVISIBLE);
	}
	
	public final void setListener(FunListener listener) {
		this.listener = listener;
	}
	
	public final void setBuildText(String text) {
		buildText.setText(text);
	}
	
	public interface FunListener {
		void onTopToggled(boolean bForward);
		void onBottomToggled(boolean bForward);
		void onCollectionToggled(boolean bForward);
	}
}
