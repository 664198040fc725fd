/*
 * Shows the details of one flight and lets the user follow or unfollow it. init reads the flight
 * id and flags from the fragment arguments, builds the presenter and requests the detail. The
 * IDetailView callbacks onSucc, onWeather and onRecommend then fill the views that ButterKnife
 * binds in onCreateView. The toolbar menu shows either follow or cancel, depending on isHome and
 * isAttention. Following goes through a bottom popup that sets the shared field type before
 * calling the presenter; the success callback reads type to label the flight and passes it back to
 * the calling activity as its result.
 */
package cn.norvedex.app.flight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.app.flight.model.entity.Recommend;
import cn.norvedex.app.flight.presenters.FlightDetailPresenter;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.adapter.BaseHoler;
import cn.norvedex.kit.base.adapter.CWJBaseAdapter;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.kit.widget.MyGridView;
import cn.norvedex.utils.StringUtils;
import cn.norvedex.utils.jutils.JUtils;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightDetailFragment extends ToolBarFragment<FlightDetailPresenter> implements FlightDetailPresenter.IDetailView {
    @BindView(R.id.wrapper)
    LinearLayout wrapper;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.bgaBanner)
    BGABanner mBGABanner;
    @BindView(R.id.rec_view)
    LinearLayout rec_view;
    @BindView(R.id.predict_take)
    TextView predictTake;
    @BindView(R.id.ll_predict_take)
    LinearLayout llPredictTake;
    @BindView(R.id.exact_arrive)
    TextView exactArrive;
    @BindView(R.id.exact_depart)
    TextView exactDepart;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.luggage)
    TextView luggage;
    @BindView(R.id.arrive_entry)
    TextView arriveEntry;
    @BindView(R.id.aboard_entry)
    TextView aboardEntry;
    @BindView(R.id.re_title)
    TextView re_title;
    @BindView(R.id.real_departure)
    TextView realDeparture;
    @BindView(R.id.predict_arrive)
    TextView predictArrive;
    @BindView(R.id.plan_departure)
    TextView planDeparture;
    @BindView(R.id.plan_arrive)
    TextView planArrive;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.exact_depart_tag)
    TextView exactDepartTag;
    @BindView(R.id.exact_arrive_tag)
    TextView exactArriveTag;
    @BindView(R.id.tv_cheng)
    TextView tvCheng;
    @BindView(R.id.counter_tag)
    TextView counterTag;
    @BindView(R.id.luggage_tag)
    TextView luggageTag;
    @BindView(R.id.aboard_entry_tag)
    TextView aboardEntryTag;
    @BindView(R.id.arrive_entry_tag)
    TextView arriveEntryTag;
    @BindView(R.id.visibility_departure)
    TextView visibilityDeparture;
    @BindView(R.id.visibility_arrive)
    TextView visibilityArrive;
    @BindView(R.id.weather_departure)
    TextView weatherDeparture;
    @BindView(R.id.weather_arrive)
    TextView weatherArrive;
    @BindView(R.id.fly)
    ImageView fly;

    @BindView(R.id.airways)
    TextView airways;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.plane_style)
    TextView planeStyle;
    @BindView(R.id.plan_departure_tag)
    TextView planDepartureTag;
    @BindView(R.id.plan_arrive_tag)
    TextView planArriveTag;
    @BindView(R.id.plane_style_tag)
    TextView planeStyleTag;
    @BindView(R.id.airways_english)
    TextView airwaysEnglish;
    @BindView(R.id.real_departure_tag)
    TextView realDepartureTag;
    @BindView(R.id.predict_arrive_tag)
    TextView predictArriveTag;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;//航空公司logo

    /**
     * Holds the ButterKnife binding made in onCreateView, so that onDestroyView can release the
     * bound views.
     */
    private Unbinder bind;
    @BindView(R.id.plan_layout)
    LinearLayout planLayout;
    @BindView(R.id.real_layout)
    LinearLayout realLayout;
    @BindView(R.id.arrive_layout)
    LinearLayout arriveLayout;
    @BindView(R.id.depart_layout)
    LinearLayout departLayout;
    @BindView(R.id.distance)
    TextView tv_distance;
    @BindView(R.id.rel_distance)
    RelativeLayout relDistance;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * When true, the menu shows cancel whatever isAttention says; a successful follow sets it true
     * and a successful cancel sets it false.
     */
    private boolean isHome;
    private boolean isAttention;
    /**
     * Read from the arguments and used for the detail request, for following and for cancelling.
     */
    private int flightId;
    /**
     * Codes 0, 1 and 2 pick the 乘, 接 and 送 labels in onSucc, and any other value hides the label;
     * a missing argument reads as 0 from the Bundle.
     */
    private int attentionType;
    /**
     * Set by a popup button just before addAttention runs, read by the success callback, and reset
     * to null when the request fails.
     */
    private FlightEntity.AttentionType type;

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_flight_detail;
    }

    @SuppressLint("NewApi")
    @Override
    protected void init() {

        // Assumes the fragment was created with arguments; the flight id and flags all come from
        // this Bundle.
        Bundle bundle = getArguments();
        flightId = bundle.getInt("com.qianseit.westore.EXTRA_VALUE");
        isHome = bundle.getBoolean("home", false);
        attentionType = bundle.getInt("attentionType");
        String title = bundle.getString("title");
        initTitleAndCanBack(title);
        isAttention = bundle.getBoolean("isAttention", false);

        presenter = new FlightDetailPresenter(mActivity, flightId, this, IFlightRetrofit.class, mActivity.getLoadingView());
        presenter.getDetail(false);
        // Html.fromHtml turns the <u> tag into underlined text for the disclaimer.
        tips.setText(Html.fromHtml("<u>*航班查询信息仅供参考</u>"));
    }

    /**
     * Maps null, empty, or the literal text null in any case (for example "Null") to "", so that
     * no view shows the word null; any other input is returned unchanged.
     */
    public String checkEmpty(String result) {
        String content = "";
        if (!TextUtils.isEmpty(result) && !"".equals(result) && !"NULL".equals(result.toUpperCase())) {
            content = result;
        }

        return content;
    }

    //设定右边的按钮图标和事件处理
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // invalidateOptionsMenu re-runs this method after a follow or cancel, so the icon follows
        // the latest isHome and isAttention values.
        if (isHome) {
            inflater.inflate(R.menu.flight_cancel, menu);
        } else {
            if (isAttention) {
                inflater.inflate(R.menu.flight_cancel, menu);

            } else {
                inflater.inflate(R.menu.flight_add, menu);
            }
        }
    }

    //点击事件处理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The follow subscriber is built before the popup opens, and whichever identity button is
        // pressed passes this same subscriber to addAttention.
        if (item.getItemId() == R.id.flight_add) {
            showAttentionWindow(flightId, new ProgressSubscriber<Base>(mActivity, new SubscriberOnNextListener<Base>() {
                @Override
                public void onNext(Base result) {
                    JUtils.Toast("关注成功");
                    Intent intent = new Intent();
                    // Returns the chosen identity to the calling activity, and the
                    // application-wide update flag is set next.
                    intent.putExtra("com.qianseit.westore.EXTRA_VALUE", type);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    BaseApplication.getInstance().setUpdateAirport(true);
                    // Maps the identity chosen in the popup to the same label characters that
                    // onSucc uses for attentionType.
                    if (type == FlightEntity.AttentionType.passengers) {
                        tvCheng.setText("乘");
                        tvCheng.setVisibility(View.VISIBLE);

                    } else if (type == FlightEntity.AttentionType.pickUpPerson) {
                        tvCheng.setText("接");
                        tvCheng.setVisibility(View.VISIBLE);

                    } else if (type == FlightEntity.AttentionType.sendPerson) {
                        tvCheng.setText("送");
                        tvCheng.setVisibility(View.VISIBLE);

                    } else {
                        tvCheng.setVisibility(View.GONE);
                    }
                    // Marks the flight as followed so the rebuilt menu offers cancel instead of
                    // follow.
                    isHome = true;
                    mActivity.invalidateOptionsMenu();
                }
            }) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Clears the pending identity so that a failed request does not leave a stale
                    // choice behind.
                    type = null;
                }

                @Override
                public void onResultError() {
                    type = null;
                }
            });

        } else if (item.getItemId() == R.id.flight_cancel) {
            // Cancelling asks for confirmation in a dialog first; only the cancel_follow button
            // sends the request.
            final Dialog dialog = new Dialog(getActivity(), R.style.MDialog);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.flight_dialog_cancel_follow, null);
            Button cancel = (Button) inflate.findViewById(R.id.cancel);
            Button cancelFollow = (Button) inflate.findViewById(R.id.cancel_follow);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            cancelFollow.setOnClickListener(v -> {
                dialog.dismiss();
                presenter.cancelAttention(flightId, new ProgressSubscriber<Base>(mActivity, new SubscriberOnNextListener<Base>() {
                    @Override
                    public void onNext(Base result) {
                        JUtils.Toast("取消关注成功");
                        Intent intent = new Intent();
                        intent.putExtra("com.qianseit.westore.EXTRA_VALUE", FlightEntity.AttentionType.nonePerson);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        BaseApplication.getInstance().setUpdateAirport(true);
                        // INVISIBLE rather than GONE keeps the label's space in the layout after
                        // unfollowing.
                        tvCheng.setVisibility(View.INVISIBLE);
                        isHome = false;
                        isAttention = false;
                        mActivity.invalidateOptionsMenu();
                    }
                }));
            });
            dialog.setContentView(inflate);
            dialog.show();
        }
        // Both menu actions start work asynchronously, then defer to the superclass for the return
        // value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSucc(FlightEntity entity) {
        tvStatus.setText(checkEmpty(entity.getFlightStatus()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = null;
            Date end = null;
            // Picks the time pair for the duration: actual only when both actual times exist, else
            // estimated when both exist, else planned. Times use yyyy-MM-dd HH:mm:ss. Any parse or
            // null failure is caught, which leaves predictTake unchanged.
            if (!TextUtils.isEmpty(entity.getActArrTime()) && !TextUtils.isEmpty(entity.getActDepTime())) {
                date = format.parse(entity.getActDepTime());
                end = format.parse(entity.getActArrTime());
            } else if (!TextUtils.isEmpty(entity.getEstArrTime()) && !TextUtils.isEmpty(entity.getEstDepTime())) {
                date = format.parse(entity.getEstDepTime());
                end = format.parse(entity.getEstArrTime());
            } else {
                date = format.parse(entity.getPlanDepTime());
                end = format.parse(entity.getPlanArrTime());
            }

            long diff = end.getTime() - date.getTime();
            // Under one hour (3,600,000 ms) only minutes are shown. For example, 08:05:00 to
            // 10:50:00 gives 9,900,000 ms, shown as 2小时45分钟, while a 50-minute gap shows as 50分钟.
            if (diff < 3600000) {
                predictTake.setTextColor(getResources().getColor(R.color.lite_blue));
                predictTake.setText(diff / (60 * 1000) + "分钟");

            } else {
                predictTake.setTextColor(getResources().getColor(R.color.lite_blue));
                predictTake.setText(diff / (60 * 60 * 1000) + "小时" + (diff % (60 * 60 * 1000)) / (60 * 1000) + "分钟");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label comes from the attentionType argument, not from the type field that a new
        // follow sets.
        if (attentionType == 0) {
            tvCheng.setText("乘");
            tvCheng.setVisibility(View.VISIBLE);

        } else if (attentionType == 1) {
            tvCheng.setText("接");
            tvCheng.setVisibility(View.VISIBLE);

        } else if (attentionType == 2) {
            tvCheng.setText("送");
            tvCheng.setVisibility(View.VISIBLE);

        } else {
            tvCheng.setVisibility(View.GONE);
        }


        // Without a distance, the distance block is hidden and the duration moves to the left
        // edge; otherwise it sits on the right, next to the distance.
        if (TextUtils.isEmpty(entity.getDistance())) {
            relDistance.setVisibility(View.GONE);
            llPredictTake.setGravity(Gravity.LEFT);
        } else {
            relDistance.setVisibility(View.VISIBLE);
            llPredictTake.setGravity(Gravity.RIGHT);
            tv_distance.setText(entity.getDistance());
        }

        Glide.with(mActivity).load(entity.getAirlineLogo()).into(ivLogo);
        // Shows actual departure if present, else estimated, else planned. The chosen string must
        // contain a space before HH:mm:ss; the text after the space loses its seconds, so 08:05:00
        // becomes 08:05. These steps run outside any try block.
        if (TextUtils.isEmpty(entity.getActDepTime())) {
            if (TextUtils.isEmpty(entity.getEstDepTime())) {
                exactDepartTag.setText("计划起飞");
                String start = entity.getPlanDepTime().split(" ")[1];
                String substring = start.substring(0, start.lastIndexOf(":"));
                exactDepart.setText(substring);
            } else {
                exactDepartTag.setText("预计起飞");
                String start = entity.getEstDepTime().split(" ")[1];
                String substring = start.substring(0, start.lastIndexOf(":"));
                exactDepart.setText(substring);
            }
        } else {
            exactDepartTag.setText("实际起飞");
            String start = entity.getActDepTime().split(" ")[1];
            String substring = start.substring(0, start.lastIndexOf(":"));
            exactDepart.setText(substring);
        }

        // Same priority and trimming as the departure time above, applied to arrival.
        if (TextUtils.isEmpty(entity.getActArrTime())) {
            if (TextUtils.isEmpty(entity.getEstArrTime())) {
                exactArriveTag.setText("计划到达");
                String start = entity.getPlanArrTime().split(" ")[1];
                String substring = start.substring(0, start.lastIndexOf(":"));
                exactArrive.setText(substring);
            } else {
                exactArriveTag.setText("预计到达");
                String start = entity.getEstArrTime().split(" ")[1];
                String substring = start.substring(0, start.lastIndexOf(":"));
                exactArrive.setText(substring);
            }
        } else {
            exactArriveTag.setText("实际到达");
            String start = entity.getActArrTime().split(" ")[1];
            String substring = start.substring(0, start.lastIndexOf(":"));
            exactArrive.setText(substring);
        }

        // Each optional airport field falls back to 暂无 when it is empty or null.
        if (TextUtils.isEmpty(entity.getBaggageTurntable())) {
            luggage.setText("暂无");
        } else {
            luggage.setText(entity.getBaggageTurntable());
        }

        if (TextUtils.isEmpty(entity.getBoardGate())) {
            aboardEntry.setText("暂无");
        } else {
            aboardEntry.setText(entity.getBoardGate());
        }

        if (TextUtils.isEmpty(entity.getArrGate())) {
            arriveEntry.setText("暂无");
        } else {
            arriveEntry.setText(entity.getArrGate());
        }
        if (TextUtils.isEmpty(entity.getCheckinBar())) {
            count.setText("暂无");
        } else {
            count.setText(entity.getCheckinBar());
        }

        airways.setText(checkEmpty(entity.getAirlineName()));
        departure.setText(checkEmpty(entity.getDepAirportName()) + checkEmpty(entity.getDepTerm()));
        arrive.setText(checkEmpty(entity.getArrAirportName()) + checkEmpty(entity.getArrTerm()));
        planeStyle.setText(checkEmpty(entity.getAirType()));
        // Flight type "1" shows the arrival block; "0" and any other value show the departure
        // block.
        if ("0".equals(entity.getFlightType())) {
            arriveLayout.setVisibility(View.GONE);
            departLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(entity.getFlightType())) {
            arriveLayout.setVisibility(View.VISIBLE);
            departLayout.setVisibility(View.GONE);
        } else {
            arriveLayout.setVisibility(View.GONE);
            departLayout.setVisibility(View.VISIBLE);
        }
        // The planned block is always shown and the real block always hidden, whatever the actual
        // times are.
        planLayout.setVisibility(View.VISIBLE);
        realLayout.setVisibility(View.GONE);

        re_title.setText("登机口周边");

        // Each time field is parsed in its own try block, so a bad value sets only that field to
        // 暂无.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // realDeparture is filled from the planned departure time, reformatted to HH:mm.
            long realDepartureTime = df.parse(entity.getPlanDepTime()).getTime();
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
            String realDepartures = format1.format(new Date(realDepartureTime));
            realDeparture.setText(realDepartures);
        } catch (Exception e) {
            realDeparture.setText("暂无");
        }

        try {
            long arriveTime = df.parse(entity.getPlanArrTime()).getTime();
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
            String arrime = format1.format(new Date(arriveTime));
            predictArrive.setText(arrime);
        } catch (Exception e) {
            predictArrive.setText("暂无");
        }

        try {
            long departureTime = df.parse(entity.getPlanDepTime()).getTime();
            // The planned times are shown with month and day, for example 03月07日 08:05.
            SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
            String deTime = format1.format(new Date(departureTime));
            planDeparture.setText(deTime);
        } catch (Exception e) {
            planDeparture.setText("暂无");
        }

        try {
            long arTime = df.parse(entity.getPlanArrTime()).getTime();
            SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日 HH:mm");
            String time = format1.format(new Date(arTime));
            planArrive.setText(time);
        } catch (Exception e) {
            planArrive.setText("暂无");
        }

    }

    @Override
    public void onWeather(List<Weather> list) {
        // Index 0 holds departure weather and index 1 arrival weather. Each side has its own try
        // block, so a list with one entry still fills departure, and failures are silently
        // ignored.
        try {
            Weather weather = list.get(0);
            weatherDeparture.setText(StringUtils.buildString(weather.weather, "   ", weather.tmp));
            visibilityDeparture.setText(weather.info);
        } catch (Exception e) {

        }
        try {
            Weather weather1 = list.get(1);
            weatherArrive.setText(StringUtils.buildString(weather1.weather, "   ", weather1.tmp));
            visibilityArrive.setText(weather1.info);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRecommend(List<Recommend> recommendList) {
        // The recommendation area is hidden for an empty list, but setData still runs below with
        // no pages.
        if (recommendList.size() == 0) {
            rec_view.setVisibility(View.GONE);
        } else {
            rec_view.setVisibility(View.VISIBLE);
        }
        List<View> viewList = new ArrayList<>();
        List<Recommend> list = new ArrayList<>();
        int index = 0;
        // Group recommendations into banner pages of up to four items each
        while (recommendList.size() > 0) {
            list.add(recommendList.remove(0));
            index++;

            // Closes a page at four items or when the input runs out; 10 items give pages of 4, 4
            // and 2, and index and list are reset for the next page.
            if (index == 4 || recommendList.size() == 0) {
                View view = mInflater.inflate(R.layout.view_recommand, null);
                MyGridView gridView = (MyGridView) view.findViewById(R.id.gridView);
                RecommendAdapter adapter = new RecommendAdapter(mContext);
                adapter.addMoreData(list);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // View code "0" opens the agent activity with the object id, "1" opens a
                        // web page with the name and URL, and any other code does nothing.
                        Recommend recommend = (Recommend) adapter.getItem(position);

                        if ("0".equals(recommend.view)) {
                            startActivity(AgentActivity.intentForFragment(mActivity, 256).
                                    putExtra("com.qianseit.westore.EXTRA_VALUE", recommend.objectId));
                        } else if ("1".equals(recommend.view)) {
                            KitWebActivity.launch(getContext(), recommend.name, recommend.url);
                        }
                    }
                });
                viewList.add(view);
                index = 0;
                list.clear();
            }
        }
        mBGABanner.setData(viewList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run on the view returned by super so that the @BindView fields exist before
        // the presenter callbacks touch them.
        bind = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; the binding is made again when the
        // view is recreated.
        bind.unbind();
    }

    @Override
    public void initView() {

    }

    /**
     * Renders each Recommend as an optional image above its name in one grid cell of a banner
     * page. The base class gets the holder from bindHoler and the cell layout from getLayoutResId.
     */
    public class RecommendAdapter extends CWJBaseAdapter<Recommend, RecommendAdapter.ReViewHolder> {
        public RecommendAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public RecommendAdapter.ReViewHolder bindHoler() {
            return new RecommendAdapter.ReViewHolder();
        }

        @Override
        public int getLayoutResId() {
            return R.layout.view_recommand_child;
        }

        @Override
        public void bindData(RecommendAdapter.ReViewHolder holder, int position, Recommend res) {

            // Without an image URL, the image view is hidden so the cell shows only the name.
            if (!TextUtils.isEmpty(res.imageUrl)) {
                holder.ivHead.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(res.imageUrl).into(holder.ivHead);
            } else {
                holder.ivHead.setVisibility(View.GONE);
            }
            holder.tvName.setText(res.name);
        }

        class ReViewHolder extends BaseHoler {

            @BindView(R.id.iv_head)
            ImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;

        }
    }

    /**
     * Opens a full-screen identity picker at the bottom of the window. Each identity button closes
     * it, records the choice in type, and sends the codes "0", "1" or "2", which match the
     * attentionType numbering.
     */
    private void showAttentionWindow(int objectId, ProgressSubscriber<Base> subscriber) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.flight_popup_select_identity, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any touch on the popup's root view dismisses it; returning false lets the touch continue
        // to be handled.
        inflate.setOnTouchListener((v, event) -> {
            popupWindow.dismiss();
            return false;
        });

        Button cancel = (Button) inflate.findViewById(R.id.cancel);
        Button btn_passenger = (Button) inflate.findViewById(R.id.btn_passenger);

        Button btn_pickup_person = (Button) inflate.findViewById(R.id.btn_pickup_person);
        Button btn_sender = (Button) inflate.findViewById(R.id.btn_sender);

        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        btn_passenger.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.passengers;
            presenter.addAttention(objectId, "0", subscriber);
        });
        btn_pickup_person.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.pickUpPerson;
            presenter.addAttention(objectId, "1", subscriber);
        });
        btn_sender.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.sendPerson;
            presenter.addAttention(objectId, "2", subscriber);
        });
        // Focusable and outside-touchable let the popup take focus and close on touches outside
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
