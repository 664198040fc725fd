/*
 * Shows a search screen for places near one map location passed in by the launching intent. A
 * submitted query shows a loading dialog and starts a PoiSearcher search around that location.
 * When results come back through onResults, the dialog is closed and SideSearchActivity opens with
 * the query as its title and the results as its list.
 */
package com.zenlano.map.floater.myside;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import airport.api.Ui.LoadingDialog;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.map.PoiSearcher;
import com.zenlano.map.back.TopBackSearchView;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.map.floater.MySideView;

import java.util.ArrayList;
import java.util.List;

public class MapPointSideActivity extends Activity implements TopBackSearchView.SearchListener, PoiSearcher.SearchCallback {
    private String keyword;
    private MapLocation mapPoint;
    private PoiSearcher poiSearcher;
    private TopBackSearchView searchView;
    private MySideView sideView;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_point_side_activity);
        this.searchView = (TopBackSearchView) findViewById(R.id.map_point_side_searchtoolview);
        this.sideView = (MySideView) findViewById(R.id.map_point_side_listgridview);
        // The intent must carry a MapLocation under mapPoint; with no extras at all, getExtras
        // returns null and this line throws.
        this.mapPoint = (MapLocation) getIntent().getExtras().get("mapPoint");
        this.sideView.setPoi(this.mapPoint);
        this.poiSearcher = new PoiSearcher();
        this.poiSearcher.setCallback(this);
        this.searchView.setTitle("附近");
        this.searchView.setListener(this);
        this.searchView.getSearchTool().showSearchInput();
        AppManager appManager = MyApplication.mapManager;
        AppManager.addActivity(this);
    }

    @Override // com.zenlano.map.back.TopBackSearchView.SearchListener
    public final void onVoiceClick() {
    }

    @Override // com.zenlano.map.back.TopBackSearchView.SearchListener
    public final void onSearchClick() {
    }

    @Override // com.zenlano.map.back.TopBackSearchView.SearchListener
    public final void onBackClick() {
        finish();
    }

    @Override // com.zenlano.map.back.TopBackSearchView.SearchListener
    public final void onQuerySubmit(String query) {
        // Kept so that onResults, which receives only the locations, can pass the query on as the
        // result screen's title.
        this.keyword = query;
        LoadingDialog.show(this);
        this.poiSearcher.search(query, this.mapPoint);
    }

    @Override // com.zenlano.map.PoiSearcher.SearchCallback
    public final void onResults(List<MapLocation> locs) {
        Intent intent = new Intent(this, SideSearchActivity.class);
        intent.putExtra("title", this.keyword);
        if (locs != null) {
            // With null results the extra is left out and the result screen shows an empty list;
            // the cast assumes the searcher hands back an ArrayList.
            intent.putExtra("result", (ArrayList) locs);
        }
        LoadingDialog.dismiss();
        startActivity(intent);
    }
}
