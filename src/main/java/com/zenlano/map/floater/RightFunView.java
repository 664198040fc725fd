/*
 * Runs the column of buttons on the right edge of the map and the popups those buttons open.
 * bindMap must run first: it takes the activity from the FloaterHost, finds the shared
 * float_right_window container and wires each button to onClick. The stop-car, share and display
 * buttons put a popup in that container with this view as its listener. The listener methods
 * implemented here then handle what the popups report. The other buttons toggle the floating
 * images, toggle a pick-error mode that needs a logged-in user, or send terminal commands through
 * commandSender.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.Load.LoadingTask;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.toast.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.data.UserSession;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.CollectMapPointActivity;
import com.zenlano.menu.personalCenter.LoginActivity;

public class RightFunView extends FrameLayout implements OnClickListener,
		SharePointView.SharePointListener, SwitchDisplayView.SwitchDisplayListener,
		StopCarView.StopCarListener {

	private View backButton;

	Context context;
	private View rootView;

	/**
	 * This container lives in the activity layout, not in this view. The stop-car, share and
	 * collect cases empty it before they use it.
	 */
	public FrameLayout rightWindow;

	private View switchDisplayItem;

	private View stopCarItem;

	private ImageView stopCarImage;

	public RightFunListener listener;

	/**
	 * Values 1 to 3 choose which command pair the stop_car button sends. Any other value makes
	 * that button do nothing.
	 */
	private int stopCarMode;

	/**
	 * Because it is static, the flag is shared by every instance. It is cleared just before a
	 * pick-error request is sent, so no further request goes out while it stays false.
	 */
	public static boolean searchServiceReady = true;
	private ImageView pickErrorImage;

	public boolean searchMode = false;

	private ImageView floatImageSwitch;

	private View collectItem;

	/**
	 * This flag starts true and flips on each stop_car tap in modes 1 to 3, so the two commands of
	 * a pair alternate.
	 */
	private boolean stopCarToggle = true;

	/**
	 * Set through setCommandSender. It must be set before a stop_car tap in modes 1 to 3.
	 */
	private BottomTerminalView.TerminalListener commandSender;

	private MapLocation currentPoint;

	public RightFunView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = View.inflate(context, R.layout.map_right_fun, null);
		addView(rootView);
	}

	BaseMapActivity activity;
	FloaterHost mapHelper;

	private SharePointView sharePointView;

	/**
	 * Every click handler and popup callback uses the views, activity and container set here, so
	 * this must run before any of them.
	 */
	public final void bindMap(FloaterHost mapHelper) {
		this.mapHelper = mapHelper;
		activity = mapHelper.activity;
		rightWindow = (FrameLayout) activity
				.findViewById(R.id.float_right_window);
		rightWindow.setOnTouchListener(new RightWindowTouchListener(this));
		switchDisplayItem = rootView.findViewById(R.id.switch_display);
		switchDisplayItem.setOnClickListener(this);
		collectItem = rootView.findViewById(R.id.collect);
		collectItem.setOnClickListener(this);
		floatImageSwitch = (ImageView) rootView
				.findViewById(R.id.floatimage_switch);
		floatImageSwitch.setOnClickListener(this);
		pickErrorImage = (ImageView) rootView.findViewById(R.id.pick_error);
		pickErrorImage.setOnClickListener(this);
		rootView.findViewById(R.id.share_point).setOnClickListener(this);
		stopCarItem = rootView.findViewById(R.id.stop_car_item);
		stopCarItem.setOnClickListener(this);
		backButton = rootView.findViewById(R.id.back_to_last_activity);
		backButton.setOnClickListener(this);
		stopCarImage = (ImageView) rootView.findViewById(R.id.stop_car);
		stopCarImage.setOnClickListener(this);
	}

	public final void hideRightWindow() {
		rightWindow.setVisibility(View.GONE);
		rightWindow.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_last_activity:
			listener.backToLastActivity();
			MyApplication.appManager.finishAll();
			break;
		case R.id.stop_car_item:
			rightWindow.removeAllViews();
			// The item's screen rectangle gives the popup's width and vertical position. The
			// visible frame's top is subtracted so the margin is measured inside the window.
			Rect re = new Rect();
			stopCarItem.getGlobalVisibleRect(re);
			Rect rect = new Rect();
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			StopCarView sw = new StopCarView(context);
			sw.setListener(this);
			// The width is the item's left edge, so the popup fills the space left of the column.
			// For example, an item at left 600 and top 300 with a frame top of 50 gives width 600
			// and top margin 250.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(re.left, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, re.top - rect.top, 0, 0);
			rightWindow.addView(sw, params);
			rightWindow.setVisibility(View.VISIBLE);
			break;
		case R.id.share_point:
			rightWindow.removeAllViews();
			WindowManager wm01 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// With integer division, a screen width of 1000 gives 1000 / 3 = 333, times 2 = 666
			// pixels, centered in the container.
			int width01 = wm01.getDefaultDisplay().getWidth();
			wm01.getDefaultDisplay().getHeight();
			sharePointView = new SharePointView(context, null);
			FrameLayout.LayoutParams params01 = new FrameLayout.LayoutParams(width01 / 3 * 2, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			sharePointView.setListener(this);
			rightWindow.addView(sharePointView, params01);
			rightWindow.setVisibility(View.VISIBLE);
			break;
		case R.id.floatimage_switch:
			// Focusability holds the toggle state. When the button is focusable, a tap turns the
			// floating images on and clears the flag; the next tap turns them off and sets it
			// again.
			if (floatImageSwitch.isFocusable()) {
				activity.mapView.switchFloatImage(true);
				floatImageSwitch.setFocusable(false);
				floatImageSwitch
						.setImageResource(R.drawable.map_rightfun10);
			} else {
				activity.mapView.switchFloatImage(false);
				floatImageSwitch.setFocusable(true);
				floatImageSwitch.setImageResource(R.drawable.map_rightfun9);
			}
			break;
		case R.id.stop_car:
			// Each mode pairs one fixed command with entry mode-1 of
			// BottomTerminalView.terminalCoordinates. The first tap sends the fixed command and
			// shows the flight icon; the next tap sends the entry and restores the first icon.
			switch (stopCarMode) {
			case 1:
				if (stopCarToggle) {
					commandSender.onTerminalClick("40.085258@116.594782@00540510763411334721@F1");
					stopCarToggle = false;
					stopCarImage.setImageResource(R.drawable.map_right_icon_flight);
				} else {
					commandSender.onTerminalClick(BottomTerminalView.terminalCoordinates[0]);
					stopCarImage.setImageResource(R.drawable.map_rightfun3);
					stopCarToggle = true;
				}
				break;
			case 2:
				if (stopCarToggle) {
					commandSender.onTerminalClick("40.085231@116.598612@07553050897583861599@F1");
					stopCarToggle = false;
					stopCarImage.setImageResource(R.drawable.map_right_icon_flight);
				} else {
					commandSender.onTerminalClick(BottomTerminalView.terminalCoordinates[1]);
					stopCarImage.setImageResource(R.drawable.map_rightfun3);
					stopCarToggle = true;
				}
				break;
			case 3:
				if (stopCarToggle) {
					stopCarToggle = false;
					commandSender.onTerminalClick("40.058479@116.622171@16114430553543575629@F2");
					stopCarImage.setImageResource(R.drawable.map_right_icon_flight);
				} else {
					commandSender.onTerminalClick(BottomTerminalView.terminalCoordinates[2]);
					stopCarImage.setImageResource(R.drawable.map_rightfun3);
					stopCarToggle = true;
				}
				break;
			default:
				break;
			}
			break;
		case R.id.collect:
			rightWindow.removeAllViews();
			activity.startActivityForResult(new Intent(activity,
					CollectMapPointActivity.class), 0);
			break;
		case R.id.switch_display:
			Rect re02 = new Rect();
			switchDisplayItem.getGlobalVisibleRect(re02);
			Rect rect01 = new Rect();
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect01);
			int mode = 0;
			// The mode passed here is 0 for the default display and 1 otherwise.
			// onDisplayModeSelected maps the user's choice back the same way.
			if (activity.mapView.isDefaultDisplay()) {
				mode = 0;
			} else {
				mode = 1;
			}
			SwitchDisplayView swidisp = new SwitchDisplayView(context, null,
					mode);
			swidisp.listener = this;
			// The popup is sized and placed like the stop-car popup, using this item's rectangle.
			FrameLayout.LayoutParams parms01 = new FrameLayout.LayoutParams(re02.left, FrameLayout.LayoutParams.WRAP_CONTENT);
			parms01.setMargins(0, re02.top - rect01.top, 0, 0);
			rightWindow.addView(swidisp, parms01);
			rightWindow.setVisibility(View.VISIBLE);
			break;
		case R.id.pick_error:
			// Here focusable means the mode is on, so this tap turns it off.
			if (pickErrorImage.isFocusable()) {
				searchMode = false;
				pickErrorImage.setFocusable(false);
				pickErrorImage
						.setImageResource(R.drawable.map_rightfun11);
			} else {
				// An empty user id shows a toast and opens the login screen. The method returns
				// before searchMode or the icon change.
				if ("".equals(UserSession.getUserId())) {
					new ToastHelper()
							.show("只有登录才能参与此活动哦");
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
					return;
				}
				searchMode = true;
				pickErrorImage.setFocusable(true);
				pickErrorImage
						.setImageResource(R.drawable.map_rightfun12);
				// The request is sent only while the shared flag is still true. The toast below is
				// shown either way.
				if (searchServiceReady) {
					searchServiceReady = false;
					ServerRequest request = ServerApi.pickErrorRequest();
					request.callback = new PickErrorCallback(this);
					new LoadingTask(context).load(request, null);
				}
				new ToastHelper().show("已开启找茬模式");
			}
			break;
		default:
			break;
		}
	}

	public interface RightFunListener {
		void backToLastActivity();
	}

	public final void setCommandSender(BottomTerminalView.TerminalListener commandSender) {
		this.commandSender = commandSender;
	}

	public final void setStopCarMode(int stopCarMode) {
		this.stopCarMode = stopCarMode;
	}

	@Override
	public final void sendCurrentLocation() {
		// Without a location, the method shows a toast and adds no point.
		currentPoint = activity.mapView.getMyLocation();
		if (currentPoint == null) {
			new ToastHelper().show("还没有定位到您的位置");
			return;
		}
		currentPoint.name = context.getResources().getString(
				R.string.map_stop_mylocation);
		// Latitude and longitude are passed as their String.valueOf text. The name set above,
		// taken from a string resource, also stays on the location object.
		mapHelper.addPoint(currentPoint.name, currentPoint.address, new StringBuilder(
				String.valueOf(currentPoint.latitude)).toString(),
				new StringBuilder(String.valueOf(currentPoint.longitude)).toString(),
				"1", "", currentPoint.poiId);
	}

	@Override
	public final void queryServerPoints() {
		// The loading dialog is shown before the request for points with argument "1", and
		// StopCarPointsCallback is attached to that request.
		LoadingDialog.show(activity);
		ServerRequest request = ServerApi.pointsRequest("1");
		request.send();
		request.callback = new StopCarPointsCallback(this);
	}
	
	@Override
	public final void onDisplayModeSelected(int mode) {
		hideRightWindow();
		// Mode 0 selects the default display, and any other value selects the alternative. The
		// popup is closed first.
		activity.mapView.setDefaultDisplay(mode == 0 ? true : false);
	}

	@Override
	public final void onPhoneShared(String phone) {
		 // 检查手机格式
        
        currentPoint = activity.mapView.getMyLocation();
        if (currentPoint == null) {
            new ToastHelper().show("还没有定位到您的位置");
            return;
        }
        // Only the length is checked: any 11-character input is accepted and sent with the point's
        // name, address and coordinates. The location is checked before the phone number.
        if (phone.length() == 11) {
            String pointNmae    = currentPoint.name;
            String location     = currentPoint.address;
            String latitude     = currentPoint.latitude.toString();
            String longitude    = currentPoint.longitude.toString();

            ServerRequest request = new ServerRequest("shareMyPoint", new String[]{"phone","name","address","latitude","longitude"}, new String[]{phone, pointNmae, location, latitude, longitude});
            request.callback = new SharePointCallback(this);
            request.send();
        } else {
        	Toast.makeText(context, "请输入正确的11位手机号", Toast.LENGTH_SHORT).show();
        }
	}

}
