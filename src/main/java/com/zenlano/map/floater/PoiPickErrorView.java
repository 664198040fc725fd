/*
 * Form for reporting a wrong map point. setPoi stores the point and prefills editable name and
 * address fields. The single button sends the stored details plus the edited text as a
 * mapPickError server request through a LoadingTask with a progress message. An empty name or
 * address shows a notice instead. setPoi must be called before the button is pressed.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.Load.LoadingTask;
import airport.api.Ui.notice.Toaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zenlano.R;
import com.zenlano.util.UserSession;
import com.zenlano.map.BaseMapActivity;

public class PoiPickErrorView extends FrameLayout implements View.OnClickListener {
	BaseMapActivity activity;
	Context context;
	
	private EditText nameEdit;
	private EditText addressEdit;
	
	private MapLocation poi;
	
	public PoiPickErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.map_poi_pick_error, null);
		
		addView(view);
		view.findViewById(R.id.btn).setOnClickListener(this);
		
		nameEdit = (EditText) view.findViewById(R.id.name_edit);
		addressEdit = (EditText) view.findViewById(R.id.address_edit);
		
	}
	
	public final void setActivity(BaseMapActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * poi must not be null. Its current name and address overwrite the edits here and are also
	 * sent later as the old values.
	 */
	public final void setPoi(MapLocation poi) {
		this.poi = poi;
		nameEdit.setText(poi.name);
		addressEdit.setText(poi.address);
	}
	
	@Override
	public void onClick(View v) {
		// Both fields must be non-empty after toString; text made only of spaces still passes this
		// check.
		if (!"".equals(nameEdit.getText().toString())
				&& !"".equals(addressEdit.getText().toString())) {
			String ID = UserSession.getUserId();
			// uid, buildId and floor fall back to an empty string when null, while latitude,
			// longitude, name and address are sent as they are.
			String pointId = poi.uid == null ? "" : poi.uid;
			String latitude = poi.latitude;
			String longitude = poi.longitude;
			String buildingId = poi.buildId == null ? "" : poi.buildId;
			String floorId = poi.floor == null ? "" : poi.floor;
			String freshName = poi.name;
			String freshAddress = poi.address;
			String newName = nameEdit.getText().toString();
			String newAddress = addressEdit.getText().toString();
			// The key and value arrays are matched by position, so key i goes with value i; both
			// must keep the same order and a length of ten.
			ServerRequest request = new ServerRequest("mapPickError", 
					new String[] {"userID", "uid", "latitude", "longitude", 
							"buildID", "floorID", "name", "address", 
							"newName", "newAddress"}, 
					new String[] { ID, pointId, latitude, longitude, 
							buildingId, floorId, freshName, freshAddress,
							newName, newAddress });
			// The response handler is attached before the request is handed to LoadingTask.load.
			request.listener = new PickErrorResponseListener(this);
			LoadingTask loadingTask = new LoadingTask(context);
			loadingTask.load(request, "正在提交数据...");
		} else {
			new Toaster().show("请先完善信息");
		}
	}
}
