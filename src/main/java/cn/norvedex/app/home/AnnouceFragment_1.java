/*
 * Shows the first announcement page: the current temperature and a scrolling weather line, both
 * from the first entry of a weather list, plus taxi information from the airport run data. Callers
 * push data in through refreshWeather and refreshRunInfo, which store it and redraw through
 * update. init and each return to visibility redraw from the same stored fields, so data that
 * arrives before the views exist is shown once they do. Tapping the attention icon forwards to the
 * callback set by setOnFragmentCallBack.
 */
package cn.norvedex.app.home;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.home.model.entity.AirportRunInfo;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.widget.AutoScrollTextView;
import cn.norvedex.utils.StringUtils;

import java.util.List;

/**
 * 公告首页 first
 */
public class AnnouceFragment_1 extends BaseFragment {
    @BindView(R.id.tv_tmp)
    TextView tvTmp;
    @BindView(R.id.tv_weather)
    AutoScrollTextView tvWeather;
    @BindView(R.id.taxiInfo)
    TextView taxiInfo;
    @BindView(R.id.attention)
    ImageView attention;
    private List<Weather> weatherList;
    private AirportRunInfo airportRunInfo;
    private HomeFragment.OnFragmentCallBack callBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_announce_1;
    }

    @Override
    protected void init() {
        update();
    }

    /**
     * Does nothing if no callback has been registered yet.
     */
    @OnClick(R.id.attention)
    @Override
    public void onClick(View view) {
            switch (view.getId()){
                case R.id.attention:
                    if (callBack != null) {
                        callBack.onCallBack();
                    }
                break;
             default:
                    break;
            }
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        update();
    }

    /**
     * Every view is null-checked because refresh calls can come before binding. With an empty or
     * null weather list, the weather views keep their previous text.
     */
    public void update() {
        if (weatherList != null && weatherList.size() > 0) {
            Weather weather = weatherList.get(0);
            if (tvTmp != null) {
                tvTmp.setText(weather.tmp);
            }
            if (tvWeather != null) {
                tvWeather.setText(StringUtils.buildString(weather.weather, "    ", weather.info));
                tvWeather.init(mActivity.getWindowManager());
                // The listener re-measures against the window on each callback and scrolls only
                // when the text is too wide to fit (isOverSize); otherwise it stops scrolling.
                tvWeather.setOnAutoScrollListener(new AutoScrollTextView.OnAutoScrollListener() {
                    @Override
                    public void onScroll(boolean isOverSize) {
                        tvWeather.init(mActivity.getWindowManager());
                        if (isOverSize) {
                            tvWeather.startScroll();
                        } else {
                            tvWeather.stopScroll();
                        }
                    }
                });
            }
        }
        if (airportRunInfo != null && taxiInfo != null) {
            // An empty or null taxi text shows a fixed "no information" placeholder instead of a
            // blank field.
            if (TextUtils.isEmpty(airportRunInfo.taxiInfo)) {
                taxiInfo.setText("暂无信息");
            } else {
                taxiInfo.setText(airportRunInfo.taxiInfo);
            }
        }
    }

    public void refreshWeather(List<Weather> weatherList) {
        this.weatherList = weatherList;
        update();
    }

    public void refreshRunInfo(AirportRunInfo airportRunInfo) {
        this.airportRunInfo = airportRunInfo;
        update();
    }
    public void setOnFragmentCallBack(HomeFragment.OnFragmentCallBack callBack) {
        this.callBack = callBack;
    }
}
