/*
 * Bar of five terminal buttons, each with a line view under it. terminalIds, terminalCoordinates,
 * the five buttons and line1 to line5 are matched by index 0 to 4. A button click sends the
 * coordinate string at its index to the TerminalListener, which must be set before any click.
 * showTerminal highlights the one line whose index matches a given id.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.R;

public class BottomTerminalView extends FrameLayout implements View.OnClickListener {
	/**
	 * The position of each id is what ties it to a line in showTerminal, so reordering this public
	 * array changes which line is shown.
	 */
	public static final String terminalIds[] = {
		"09434949984343738052",	//T1
		"07815077295250227935",	//T2
		"02565106043209302175",	//T3C
		"15257003077579943092",	//T3D
		"09421785757872352945", 	//T3E
	};
	
	/**
	 * Each entry is two numbers joined by '@' and is passed to onTerminalClick as it stands, so
	 * any splitting is up to the listener. The index order must match terminalIds and the button
	 * cases in onClick.
	 */
	public static final String terminalCoordinates[] = {
		"40.08681@116.594638",		//T1
		"40.085382@116.60071",		//T2
		"40.06151@116.621569",		//T3C
		"40.072998@116.619829",		//T3D
		"40.083423@116.618281"		//T3E
	};
	private View line1;
	private View line2;
	private View line3;
	private View line4;
	private View line5;
	
	private TerminalListener listener;
	
	public BottomTerminalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_base_fun2, null);
		
		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		line3 = view.findViewById(R.id.line3);
		line4 = view.findViewById(R.id.line4);
		line5 = view.findViewById(R.id.line5);
		
		addView(view);
		view.findViewById(R.id.butmview_t1).setOnClickListener(this);
		view.findViewById(R.id.butmview_t2).setOnClickListener(this);
		view.findViewById(R.id.butmview_t3c).setOnClickListener(this);
		view.findViewById(R.id.butmview_t3d).setOnClickListener(this);
		view.findViewById(R.id.butmview_t3e).setOnClickListener(this);
	}
	
	public final void setListener(TerminalListener l) {
		listener = l;
	}
	
	/**
	 * showTerminal: all five lines are hidden first and then at most one is shown, so an earlier
	 * highlight never lingers. An id matching no entry leaves every line hidden; terminalIds[2],
	 * for example, shows line3. id must not be null.
	 */
	public final void showTerminal(String id) {
		Log.d("gao", "----------" + id);
		line1.setVisibility(View.INVISIBLE);
		line2.setVisibility(View.INVISIBLE);
		line3.setVisibility(View.INVISIBLE);
		line4.setVisibility(View.INVISIBLE);
		line5.setVisibility(View.INVISIBLE);
		if(id.equals(terminalIds[0])) {
			line1.setVisibility(View.VISIBLE);
		} else if(id.equals(terminalIds[1])) {
			line2.setVisibility(View.VISIBLE);
		} else if(id.equals(terminalIds[2])) {
			line3.setVisibility(View.VISIBLE);
		} else if(id.equals(terminalIds[3])) {
			line4.setVisibility(View.VISIBLE);
		} else if(id.equals(terminalIds[4])) {
			line5.setVisibility(View.VISIBLE);
		}
	}
	
	public interface TerminalListener {
		void onTerminalClick(String coordinates);
	}

	/**
	 * onClick: buttons t1, t2, t3c, t3d and t3e map in turn to terminalCoordinates[0] through [4];
	 * for example, butmview_t3d sends terminalCoordinates[3].
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butmview_t1:
			listener.onTerminalClick(terminalCoordinates[0]);
			break;
		case R.id.butmview_t2:
			listener.onTerminalClick(terminalCoordinates[1]);
			break;
		case R.id.butmview_t3c:
			listener.onTerminalClick(terminalCoordinates[2]);
			break;
		case R.id.butmview_t3d:
			listener.onTerminalClick(terminalCoordinates[3]);
			break;
		case R.id.butmview_t3e:
			listener.onTerminalClick(terminalCoordinates[4]);
			break;
		default:
			break;
		}
	}
}
