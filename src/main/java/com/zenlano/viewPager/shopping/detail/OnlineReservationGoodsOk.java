/*
 * Shows a goods item's name, price, optional description, image flow and parameter grid, all taken
 * from Intent extras. Text extras are shown directly. The "imgarry" and "goodsParam" extras are
 * JSON array strings that the two static helpers turn into lists. GoodsParamAdapter then renders
 * each parameter object as a key and value pair in the grid.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.android.widget.ImageFlowAdapter;
import com.zenlano.android.widget.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineReservationGoodsOk extends BaseActivity {

	private TextView nameView;
	private TextView priceView;
	private TextView displayView;
	private ViewFlow imagesFlow;
	private ImageFlowAdapter imagesAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		
		// requestWindowFeature must run before setContentView; Android throws if content has
		// already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_good_online_reservation_select_ok);
		
		nameView = (TextView) findViewById(R.id.online_reservation_goods_item_name);
		priceView = (TextView) findViewById(R.id.online_reservation_goods_item_price);
		displayView = (TextView) findViewById(R.id.online_reservation_goods_item_displayStr);
		
		imagesFlow = (ViewFlow) findViewById(R.id.pis_title);
		
		imagesFlow = (ViewFlow) findViewById(R.id.pis_title);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		
		if (intent != null) {
			// Newlines are removed from both name and price. replaceAll and replace have the same
			// effect here, since "\n" has no special regex meaning.
			nameView.setText(intent.getStringExtra("name").replaceAll("\n", ""));
			priceView.setText(intent.getStringExtra("price").replace("\n", ""));
			// A missing or empty "dis" hides the description view rather than showing blank text.
			if(intent.getStringExtra("dis")!=null&&!intent.getStringExtra("dis").equals("")){
				displayView.setText(intent.getStringExtra("dis"));
			}else{
				displayView.setVisibility(View.GONE);
			}
			try {
				// A malformed image array is only logged, which leaves the flow without an
				// adapter.
				if (intent.getStringExtra("imgarry") != null){
					imagesAdapter = new ImageFlowAdapter(OnlineReservationGoodsOk.this, toStringList(new JSONArray(intent.getStringExtra("imgarry"))));
					imagesFlow.setAdapter(imagesAdapter);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				// The grid is hidden when "goodsParam" is absent, empty or not valid JSON.
				if(intent.getStringExtra("goodsParam") != null && !intent.getStringExtra("goodsParam").equals("")){
					gridView.setAdapter(new GoodsParamAdapter(OnlineReservationGoodsOk.this, toJsonObjectList(new JSONArray(intent.getStringExtra("goodsParam")))));
				}else{
					gridView.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				gridView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Copies elements in order until getJSONObject fails, then returns the list collected so far,
	 * so [{...}, 5, {...}] yields one item. The list is created before length() is called, so the
	 * result is never null.
	 */
	private static List<JSONObject> toJsonObjectList(JSONArray jsonArray) {  
        List<JSONObject> objList = null;    
        try {    
        	objList = new ArrayList<JSONObject>();
            int intLen = jsonArray.length();   
            for (int i = 0; i < intLen; i++) {    
                objList.add(jsonArray.getJSONObject(i));    
            }   
              
        } catch (Exception e) {  
            return objList;  
        }  
      
        return objList;  
  
    } 
	
    /**
     * Same pattern for strings: elements are read with getString until one fails, and the partial
     * list is returned.
     */
    private static List<String> toStringList(JSONArray jsonArray) {  
        List<String> objList = null;    
        try {    
        	objList = new ArrayList<String>();
            int intLen = jsonArray.length();    
            for (int i = 0; i < intLen; i++) {    
                objList.add(jsonArray.getString(i));    
            }   
              
        } catch (Exception e) {  
            return objList;  
        }  
      
        return objList;  
  
    } 
	
    
    final class GoodsParamAdapter extends BaseAdapter{
    	LayoutInflater inflater;
    	private Context context;
    	private List<JSONObject> items = null;
    	
    	GoodsParamAdapter(Context c,List<JSONObject> items){
    		this.context = c;  
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
    	}
    	
    	@Override
    	public int getCount() {
    		// items must be non-null; the only caller passes a toJsonObjectList result, which is
    		// never null.
    		return items.size();
    	}
    	
    	private JSONObject getJsonItem(int position){
    		return items.get(position);
    	}
    	
    	@Override
    	public Object getItem(int position) {
    		return getJsonItem(position);
    	}
    	
    	@Override
    	public long getItemId(int position) {
    		// The position doubles as the id, since the rows carry no id of their own.
    		return position;
    	}
    	
    	@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates the row layout only when convertView is null and caches its two TextViews
			// in a ParamViewHolder tag, so recycled rows skip findViewById.
			View view = convertView;
			ParamViewHolder holder;
			if (view == null) {
				view = inflater.inflate(R.layout.layout_show_picture_item,null);
				holder = new ParamViewHolder();
				holder.nameText = (TextView) view.findViewById(R.id.gird_item_text1);
				holder.valueText = (TextView)view.findViewById(R.id.gird_item_text2);
				view.setTag(holder);
			} else {
				holder = (ParamViewHolder) view.getTag();
			}
			
			try {
				// Each item needs "key" and "value", and the name gets a trailing colon: key
				// "Color" with value "Red" shows "Color:" and "Red". A missing key is only logged.
				holder.nameText.setText(getJsonItem(position).getString("key")+ ":");
				holder.valueText.setText(getJsonItem(position).getString("value"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return view;
		}
    	
    	final class ParamViewHolder {
    		TextView nameText;
    		TextView valueText;
    	}
    	
    }
}
