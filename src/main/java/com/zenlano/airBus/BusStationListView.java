/*
 * A custom FrameLayout that shows bus stations from the local database as a sectioned list with an
 * A to Z index bar. The two-argument constructor inflates the layout, builds the list data through
 * loadStations and attaches BusStationAdapter. It then creates the index bar and wires item clicks
 * and index touches to listener objects holding this view. loadStations produces one flat list: a
 * hot section first, then all stations grouped by first letter, each group opened by a header row.
 * findLetterPosition searches that list for a letter's position.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.bcia.model.BusStations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.db.DatabaseHelper;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.LogUtil;

import java.util.ArrayList;

public class BusStationListView extends FrameLayout{

	/**
	 * Flat list backing the adapter, with header and station rows mixed. The last Station argument
	 * marks the row kind: 3 for a header, 1 for the first station after a header and 0 for any
	 * other station.
	 */
	public ArrayList<BusStations.Station> stations;
	LinearLayout alphabetLayout;
	Context context;
	
	private View rootView;// 最上级view
	TextView titleText;
	DatabaseHelper dbHelper;
	ListView listView;
	Handler handler;
	Runnable runnable = new StationListRunnable(this);
	
	public interface OnItemSelectListener{
		public void onSelect(String lineName, String stationName);
	}
	
	/**
	 * Receiver of line and station selections; it stays null until setListener is called.
	 */
	OnItemSelectListener listener;
	
	public final void setListener(OnItemSelectListener listener){
		this.listener = listener;
	}

	/**
	 * Builds nothing; only the constructor taking an AttributeSet, which layout XML inflation
	 * uses, fills the view, and here even the context field stays null.
	 */
	public BusStationListView(Context context) {
		super(context);
		Log.d("jdoe", "BusStationListView1");
	}
	
	public BusStationListView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		this.context = context;
		// Inflated without a parent and added to this FrameLayout at the end of the constructor.
		rootView = inflate(context, R.layout.bus_station_list, null);
		
		Log.d("jdoe", "BusStationListView2");
		
		titleText = (TextView) rootView.findViewById(R.id.mTextView);
		dbHelper = new DatabaseHelper(context);
		listView = (ListView) rootView.findViewById(R.id.internalListView);
		// Station data is read from the database synchronously while the view is being
		// constructed.
		listView.setAdapter(new BusStationAdapter(context, loadStations()));
		handler = new Handler();
		initAlphabet();
		
		listView.setOnItemClickListener(new StationItemClickListener(this));
		
		addView(rootView);
	}
	
	/**
	 * Fills the index bar with 26 bold letter views that share one LayoutParams, whose weight of 1
	 * spreads them evenly along the bar. Each view's tag is its 1-based position, so A is 1 and Z
	 * is 26. The touch listener receives the same letter array.
	 */
	private void initAlphabet() {
		alphabetLayout = (LinearLayout) rootView.findViewById(R.id.alphabetLayout_bus);
		String[] array={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight =1;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// Converts 2 dp to pixels for the current screen density.
		params.topMargin = DensityUtil.dip2px(context,2);

		for (int i = 0; i < array.length; i++) {
			TextView textView = new TextView(context);
			textView.setTextColor(0xff6d6d6d);
			textView.setTypeface(null, Typeface.BOLD);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			textView.setText(array[i]);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(params);
			textView.setTag(i+1);
			alphabetLayout.addView(textView);
		}
			
		alphabetLayout.setOnTouchListener(new AlphabetTouchListener(this, array));
	}

	// Position of the first non-hot station whose first letter matches, or -1
	static int findLetterPosition(BusStationListView view, String letter) {
		// The isHot check skips hot-section entries. A header copies isHot from the first station
		// of its group, so the header itself is returned only when that station has isHot "0";
		// otherwise a later entry with that letter is returned. stations must already be loaded.
		for (int i = 0, size = view.stations.size(); i < size; i++) {
			if (letter.equals(view.stations.get(i).firstLetter) && "0".equals(view.stations.get(i).isHot)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Queries the bus table twice into the stations field and returns it. The first pass builds
	 * the hot section: a header titled "热门" before the first hot row, that row marked 1 and the
	 * rest marked 0; with no hot rows no header is added. The second pass walks every row sorted
	 * by firstLetter and adds a letter header, then the station marked 1, whenever the letter
	 * changes. For example, letters A, A, B give header A, A(1), A(0), header B, B(1). Hot
	 * stations therefore appear in both sections.
	 */
	private ArrayList<BusStations.Station> loadStations(){
		stations=null;
		if(stations==null){
			stations=new ArrayList<BusStations.Station>();
			SQLiteDatabase db=dbHelper.getReadableDatabase();
			String sql="select * from bus where isHot > '0' ";
			final Cursor cursor=db.rawQuery(sql, null);
			final int xsize=cursor.getCount();
			int count=1;
			
			// 常用站牌信息
			int line_index=cursor.getColumnIndex("lineName");
			int name_index=cursor.getColumnIndex("stationName");
			int firstLetter_index=cursor.getColumnIndex("firstLetter");
			int isHot_index=cursor.getColumnIndex("isHot");
			
			while(cursor.moveToNext()){
				String lineName = cursor.getString(line_index);
				String name = cursor.getString(name_index);
				String firstLetter = cursor.getString(firstLetter_index);
				String isHot = cursor.getString(isHot_index);
				if(count == 1){
					stations.add(new BusStations().new Station(lineName,"热门",firstLetter, isHot, 3));
					stations.add(new BusStations().new Station(lineName,name,firstLetter, isHot, 1));
				}else{
					stations.add(new BusStations().new Station(lineName,name,firstLetter, isHot, 0));
				}
				count++;
			}
			
			Log.d("jdoe", "**************************************************cursorSize:"+String.valueOf(xsize));
			cursor.close();
			
			// 正常列表站牌信息
			String sql2 = "select * from bus order by firstLetter asc";
			LogUtil.log("sql", "sql2=" + sql2);
			final Cursor cursor2=db.rawQuery(sql2, null);
			int count2 = 0;
			// Letter of the group being filled; a header is added whenever a row's letter differs
			// from it.
			String tempText = "";
			while(cursor2.moveToNext()){
				count2++;
				// Column indexes from the first cursor are reused here; both queries select * from
				// the same table, so the column order matches.
				String lineName = cursor2.getString(line_index);
				String name = cursor2.getString(name_index);
				String firstLetter = cursor2.getString(firstLetter_index);
				String isHot = cursor2.getString(isHot_index);
				if(!tempText.equals(firstLetter)){
					stations.add(new BusStations().new Station(lineName,firstLetter,firstLetter, isHot, 3));
					stations.add(new BusStations().new Station(lineName,name,firstLetter, isHot, 1));
					tempText = firstLetter;
				}else{
					stations.add(new BusStations().new Station(lineName,name,firstLetter, isHot, 0));
				}
			}
			Log.d("jdoe", "**************************************************count2:"+String.valueOf(count2));
			cursor2.close();
			
			// The database is closed only after both cursors have been closed.
			db.close();
		}
		
		return stations;
	}
}
