/*
 * Shows one followed flight on the second announcement page: airline logo, flight number, status,
 * gate, airports, planned times and a passenger-role tag, then weather for the departure and
 * arrival areas. The flight must be handed in through saveAnnounce before init runs, because init
 * reads it once to fill the views, and later saveAnnounce calls do not redraw. init also creates
 * the presenter and asks it for weather, and the presenter answers through onList. Becoming
 * visible asks again, becoming hidden releases the presenter, and tapping the flight row opens the
 * detail page for the stored flight.
 */
package cn.norvedex.app.home;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.entity.AttentionFlight;
import cn.norvedex.app.home.model.IHomeRetrofit;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.app.home.presenters.AnnouncePresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 公告首页-second
 */
public class AnnouceFragment_2 extends BaseFragment<AnnouncePresenter> implements AnnouncePresenter.IAnnView {
    @BindView(R.id.iv_air)
    ImageView ivAir;
    @BindView(R.id.tv_air_name)
    TextView tvAirName;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.tv_arr_name)
    TextView tvArrName;
    @BindView(R.id.de_weather)
    TextView deWeather;
    @BindView(R.id.de_temperature)
    TextView deTemperature;
    @BindView(R.id.arr_weather)
    TextView arrWeather;
    @BindView(R.id.arr_temperature)
    TextView arrTemperature;

    @BindView(R.id.tv_cheng)
    TextView tvCheng;
    @BindView(R.id.flight_view)
    LinearLayout flightView;

    @BindView(R.id.tv_plan_text)
    TextView tv_plan_text;
    private AttentionFlight attentionFlight;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_announce_2;
    }

    @Override
    protected void init() {
        // The presenter is created here, so setUserVisibleHint calls made before init find it null
        // and skip the weather request.
        presenter = new AnnouncePresenter(mActivity, this, IHomeRetrofit.class);
        if (attentionFlight != null) {
            Glide.with(mActivity).load(attentionFlight.getAirlineLogo()).into(ivAir);
            tvAirName.setText(attentionFlight.getFlightNo());
            tvStatus.setText(attentionFlight.getFlightStatus());
            // Flight type "0" shows the boarding gate and "1" the arrival gate. Any other value
            // leaves the gate and label text as laid out.
            if ("0".equals(attentionFlight.getFlightType())) {
                tvLocation.setText("登机口" + attentionFlight.getBoardGate());
                tv_plan_text.setText("计划");
            } else if ("1".equals(attentionFlight.getFlightType())) {
                tvLocation.setText("到达口" + attentionFlight.getArrGate());
                tv_plan_text.setText("到达");
            }
            tvDepName.setText(attentionFlight.getDepAirportName());
            tvArrName.setText(attentionFlight.getArrAirportName());

            // Attention types 0, 1 and 2 each pick one of three single-character tags. Any other
            // value hides the tag but keeps its space (INVISIBLE, not GONE).
            if (attentionFlight.getAttentionType() == 0) {
                tvCheng.setText("乘");
                tvCheng.setVisibility(View.VISIBLE);
            } else if (attentionFlight.getAttentionType() == 1) {
                tvCheng.setText("接");
                tvCheng.setVisibility(View.VISIBLE);
            } else if (attentionFlight.getAttentionType() == 2) {
                tvCheng.setText("送");
                tvCheng.setVisibility(View.VISIBLE);

            } else {
                tvCheng.setVisibility(View.INVISIBLE);

            }
            // Plan times must match this full pattern; a null or malformed string throws, and the
            // catch turns that into empty text. A departure parsed as 08:05 shows "08:05" in
            // tvPlan and the day as year.month.day in tvPlanTime.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long l = sdf.parse(attentionFlight.getPlanDepTime()).getTime();
                SimpleDateFormat planDep = new SimpleDateFormat("HH:mm");
                SimpleDateFormat planDepDate = new SimpleDateFormat("yyyy.MM.dd");
                tvPlanTime.setText(planDepDate.format(new Date(l)));
                tvPlan.setText(planDep.format(new Date(l)));
            } catch (Exception e) {
                tvPlan.setText("");
                tvPlanTime.setText("");
            }
            try {
                long l = sdf.parse(attentionFlight.getPlanArrTime()).getTime();
                SimpleDateFormat planArr = new SimpleDateFormat("HH:mm");
                tvArrive.setText(planArr.format(new Date(l)));
            } catch (Exception e) {
                tvArrive.setText("");
            }
        }
        flightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row listener is set even when no flight is stored, so it returns here
                // instead of opening an empty detail page.
                if (attentionFlight == null) {
                    return;
                }
                // 263: flight detail page
                startActivity(AgentActivity.intentForFragment(mActivity, 263)
                        .putExtra("com.qianseit.westore.EXTRA_VALUE", attentionFlight.getFlightId())
                        .putExtra("home", true)
                        .putExtra("attentionType", attentionFlight.getAttentionType())
                        .putExtra("title", attentionFlight.getFlightNo()));
            }
        });
        if (attentionFlight != null) {
            presenter.getWeather(attentionFlight.getDepAreaId(), attentionFlight.getArrAreaId());
        }
    }

    /**
     * Both branches guard against a null presenter because the framework may call this before
     * init.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null && attentionFlight != null) {
                presenter.getWeather(attentionFlight.getDepAreaId(), attentionFlight.getArrAreaId());
            }
        } else {
            if (presenter != null) {
                presenter.release();
            }
        }
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    @Override
    public void onList(List<Weather> weatherList) {
        // Fewer than two entries leave all four weather views unchanged. Entry 0 fills the
        // departure side and entry 1 fills the arrival side.
        if (weatherList.size() >= 2) {
            Weather weather = weatherList.get(0);
            deWeather.setText(weather.weather);
            deTemperature.setText(weather.tmp);
            weather = weatherList.get(1);
            arrWeather.setText(weather.weather);
            arrTemperature.setText(weather.tmp);
        }
    }

    /**
     * Only stores the flight; it takes effect at the next init.
     */
    public void saveAnnounce(AttentionFlight attentionFlight) {
        this.attentionFlight = attentionFlight;
    }

    @Override
    public void initView() {
    }
}
