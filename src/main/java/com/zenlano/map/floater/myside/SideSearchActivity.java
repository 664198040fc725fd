/*
 * Lists search results passed in by the launching intent and sends the user to the base map to
 * show them. onCreate reads the result list and title, and the adapter draws each location's name
 * and address. Tapping a row opens the map with just that location, while the header's point
 * button opens it with the whole list. Both map launches use the same two extras, a mode string
 * and a list of MapLocation, so BaseMapActivity gets the same shape of input either way.
 */
package com.zenlano.map.floater.myside;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.back.TopBack;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;

public class SideSearchActivity extends Activity implements TopBack.TopBackListener {
    /**
     * Null when the intent had no extras or no result extra; the adapter then reports zero rows
     * and the point button does nothing.
     */
    ArrayList<MapLocation> pois;
    String title;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_myside_searchpoiresult);
        TopBack top = (TopBack) findViewById(R.id.map_myside_searchresult_top);
        top.setListener(this);
        ListView listView = (ListView) findViewById(R.id.map_myside_searchPoiResult_listview);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            this.pois = (ArrayList) extra.get("result");
            this.title = extra.getString("title");
        }
        // title stays null when there were no extras, so the header is given null in that case.
        top.setTitle(this.title);
        top.setPointBackground(getResources().getDrawable(R.drawable.map_icon_hot_around_white));
        listView.setAdapter(new PoiAdapter());
        listView.setOnItemClickListener(new ItemClickListener());
        AppManager appManager = MyApplication.mapManager;
        AppManager.addActivity(this);
    }

    // 在地图上标出单个地点
    static void showOnMap(SideSearchActivity activity, MapLocation location) {
        Intent intent = new Intent(activity, BaseMapActivity.class);
        intent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
        ArrayList<MapLocation> list = new ArrayList<>();
        // The single location is wrapped in a one-element list so the map receives the same extra
        // type as when all results are shown.
        list.add(location);
        intent.putExtra("BASEMAPACTIVITY_DADIAN_FLAG", list);
        activity.startActivity(intent);
    }

    private final class ItemClickListener implements AdapterView.OnItemClickListener {
        ItemClickListener() {
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Rows exist only when pois is non-null, so position always indexes a loaded result
            // here.
            showOnMap(SideSearchActivity.this, SideSearchActivity.this.pois.get(position));
        }
    }

    @Override // com.zenlano.map.back.TopBack.TopBackListener
    public final void onBackClick() {
        Log.d("mylog", ".clickTitleBack");
        finish();
    }

    @Override // com.zenlano.map.back.TopBack.TopBackListener
    public final void onPointClick() {
        Log.d("mylog", ".clickImageButtion");
        // Without results nothing is launched and the screen stays open.
        if (this.pois != null) {
            Intent intent = new Intent(this, BaseMapActivity.class);
            intent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
            intent.putExtra("BASEMAPACTIVITY_DADIAN_FLAG", this.pois);
            startActivity(intent);
        }
    }

    static final class PoiViewHolder {
        TextView addressView;
        TextView lengthView;
        TextView nameView;
        TextView salesView;
        TextView typeView;
    }

    private final class PoiAdapter extends BaseAdapter {
        /**
         * Reassigned on every getView call, either to a new holder or to the one stored in the
         * recycled view's tag.
         */
        private PoiViewHolder holder;

        private PoiAdapter() {
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            if (SideSearchActivity.this.pois != null) {
                return SideSearchActivity.this.pois.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            // Returns the boxed position, not the MapLocation; row clicks look results up in pois
            // by position instead.
            return Integer.valueOf(position);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int id) {
            return 0;
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its holder in the tag, so the five findViewById calls run once
            // per inflated row.
            if (convertView == null) {
                this.holder = new PoiViewHolder();
                convertView = View.inflate(SideSearchActivity.this, R.layout.map_myside_sidesearch_listitem, null);
                this.holder.nameView = (TextView) convertView.findViewById(R.id.sidesearch_text_name);
                this.holder.typeView = (TextView) convertView.findViewById(R.id.sidesearch_text_type);
                this.holder.salesView = (TextView) convertView.findViewById(R.id.sidesearch_text_sales);
                this.holder.addressView = (TextView) convertView.findViewById(R.id.sidesearch_text_address);
                this.holder.lengthView = (TextView) convertView.findViewById(R.id.sidesearch_text_length);
                convertView.setTag(this.holder);
            } else {
                this.holder = (PoiViewHolder) convertView.getTag();
            }
            if (SideSearchActivity.this.pois != null) {
                this.holder.nameView.setText(SideSearchActivity.this.pois.get(position).name);
                this.holder.addressView.setText(SideSearchActivity.this.pois.get(position).address);
            }
            return convertView;
        }
    }
}
