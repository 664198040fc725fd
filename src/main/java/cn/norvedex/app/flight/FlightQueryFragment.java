/*
 * Shows the list of flights for one day, queried either by flight number or by departure and
 * arrival codes taken from the fragment arguments, and lets the user follow or unfollow each
 * flight. The selected day lives in calendar, and updateDate turns it into timeStr, which every
 * list query reads. The day buttons, the calendar screen result and the date dialog all change the
 * day and then query again through the presenter. Results arrive in onFlightListSucc, which fills
 * FlightListAdapter and scrolls to the first flight not yet departed. Row taps open a detail
 * screen whose returned attention type is written back to the tapped row, and follow taps go
 * through showAttentionWindow and the presenter.
 */
package cn.norvedex.app.flight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.app.flight.presenters.FlightQueryPresenter;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.norvedex.kit.widget.DividerLine;
import cn.norvedex.utils.StringUtils;
import cn.norvedex.utils.jutils.JTimeTransform;

import com.bumptech.glide.Glide;
import com.joybar.librarycalendar.activity.CalendarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlightQueryFragment extends ToolBarFragment<FlightQueryPresenter> implements FlightQueryPresenter.IQueryView {


    /**
     * These request codes let onActivityResult tell a calendar-screen result apart from a
     * detail-screen result.
     */
    private static final int DATE_REQUEST = 4;
    private static final int DETAIL_REQUEST = 5;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_cwj)
    CWJLoadingView loadingView;
    @BindView(R.id.promptInfo)
    TextView promptInfo;
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.btn_datetime)
    Button btnDatetime;
    /**
     * Holds the currently selected day. updateDate sets it and the day buttons add to it, so init
     * must create it before the first updateDate call.
     */
    private Calendar calendar;
    private String departureCode;
    private String arriveCode;
    private String flightNo;
    /**
     * Selected day as yyyy-MM-dd, rebuilt by updateDate and passed to every list query.
     */
    String timeStr;
    /** 关注窗口里选的身份 */
    private FlightEntity.AttentionType type;
    FlightListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the host activity's loading view without animation; this fragment uses its own
        // loadingView, which init hands to the presenter.
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_flight_query;
    }

    @Override
    protected void init() {
        // Created first because requestAgain at the end of init queries through it.
        presenter = new FlightQueryPresenter(mActivity, this, IFlightRetrofit.class, loadingView);
        // Arguments are required, because getArguments() is dereferenced directly. A non-null
        // flightNo switches every query to flight-number mode; otherwise the two airport codes are
        // used.
        Bundle bundle = getArguments();
        departureCode = bundle.getString("flight_departure_code");
        arriveCode = bundle.getString("flight_arrive_code");
        flightNo = bundle.getString("flightNo");
        String title = bundle.getString("title", "航班列表");
        initTitleAndCanBack(title);
        // Month is 0-based here, as Calendar expects.
        int year = bundle.getInt("year", 0);
        int month = bundle.getInt("month", 0);
        int dayOfMonth = bundle.getInt("dayOfMonth", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FlightListAdapter();
        recyclerView.setAdapter(adapter);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setColor(getResources().getColor(R.color.cut_line));
        dividerLine.setSize(10);
        recyclerView.addItemDecoration(dividerLine);
        calendar = Calendar.getInstance();
        // The listener relabels the day and queries again. The dialog starts on today's date but
        // is moved to the argument date a few lines below.
        datePickerDialog = new DatePickerDialog(getActivity(), (view, year1, month1, dayOfMonth1) -> {
            updateDate(year1, month1, dayOfMonth1);
            if (flightNo != null) {
                presenter.getFlightListByNumber(flightNo, timeStr);
            } else {
                presenter.getFlightList(departureCode, arriveCode, timeStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Must run before requestAgain, because it computes timeStr from the argument date.
        updateDate(year, month, dayOfMonth);
        datePickerDialog.updateDate(year, month, dayOfMonth);
        requestAgain();
    }

    @OnClick({R.id.add_day, R.id.btn_datetime, R.id.dec_day})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_day:
                // Calendar.add carries across month and year ends; for example, the 31st of a
                // 31-day month plus one becomes the 1st of the next month. The date dialog is kept
                // in step, and updateDate derives timeStr again before the new query.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (flightNo != null) {
                    presenter.getFlightListByNumber(flightNo, timeStr);
                } else {
                    presenter.getFlightList(departureCode, arriveCode, timeStr);
                }
                break;
            case R.id.btn_datetime:
                // The chosen date comes back through onActivityResult with DATE_REQUEST.
                Intent intent = new Intent(mActivity, CalendarActivity.class);
                startActivityForResult(intent, DATE_REQUEST);
                break;
            case R.id.dec_day:
                // Same as add_day, but one day back; the 1st minus one becomes the last day of the
                // previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (flightNo != null) {
                    presenter.getFlightListByNumber(flightNo, timeStr);
                } else {
                    presenter.getFlightList(departureCode, arriveCode, timeStr);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled calendar screen, leaves the date
        // and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DATE_REQUEST) {
                int year = data.getIntExtra("year", 0);
                int month = data.getIntExtra("month", 0);
                int day = data.getIntExtra("day", 0);
                // the calendar screen returns a 1-based month
                month = month - 1;

                // A missing month extra defaults to 0 and becomes -1 after the shift, so it is
                // clamped to 0. For example, a returned month of 3 becomes 2, which Calendar reads
                // as the third month.
                if (month < 0) {
                    month = 0;
                }
                updateDate(year, month, day);
                if (flightNo != null) {
                    presenter.getFlightListByNumber(flightNo, timeStr);
                } else {
                    presenter.getFlightList(departureCode, arriveCode, timeStr);
                }
            } else if (requestCode == DETAIL_REQUEST) {
                // The detail screen returns the row's new attention type under this extra key. It
                // is applied to the row that was recorded when the detail screen was opened.
                FlightEntity.AttentionType attentionType = (FlightEntity.AttentionType) data.getSerializableExtra("com.qianseit.westore.EXTRA_VALUE");
                if (attentionType != null) {
                    adapter.updateAttention(attentionType);
                }
            }
        }
    }

    /**
     * Sets calendar to the given day, then builds timeStr and the button label from the 0-based
     * month. For example, month 2 and day 5 give monthStr "03" and dayStr "05", so timeStr ends in
     * -03-05. The label is 03月05日 followed by the weekday, or by 今天 when JTimeTransform reports
     * the day as today.
     */
    private void updateDate(int year, int month, int dayOfMonth) {
        String monthStr;
        String dayStr;
        calendar.set(year, month, dayOfMonth);
        String week;
        if (JTimeTransform.isToday(calendar.getTime())) {
            week = "今天";
        } else {
            week = getWeek(calendar.get(Calendar.DAY_OF_WEEK));
        }
        // A 0-based month of 9 or more is display month 10 to 12, which needs no leading zero.
        if (month >= 9) {
            monthStr = String.valueOf(month + 1);
        } else {
            monthStr = "0" + (month + 1);
        }
        if (dayOfMonth >= 10) {
            dayStr = String.valueOf(dayOfMonth);
        } else {
            dayStr = "0" + dayOfMonth;
        }
        timeStr = year + "-" + monthStr + "-" + dayStr;
        btnDatetime.setText(StringUtils.buildString(monthStr, "月", dayStr, "日") + " " + week);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a weekday label; any
     * other value yields an empty string.
     */
    private String getWeek(int week) {
        String result = "";
        switch (week) {
            case 1:
                result = "星期日";
                break;
            case 2:
                result = "星期一";
                break;
            case 3:
                result = "星期二";
                break;
            case 4:
                result = "星期三";
                break;
            case 5:
                result = "星期四";
                break;
            case 6:
                result = "星期五";
                break;
            case 7:
                result = "星期六";
                break;
        }
        return result;
    }

    @Override
    public void onFlightListSucc(String promptInfo, List<FlightEntity> flightEntities) {
        // An empty result shows a tip whose click repeats the query. The adapter is still refilled
        // below, so the old rows are cleared.
        if (flightEntities.size() == 0) {
            loadingView.showErrorTipView("当前没有相关航班信息", 500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAgain();
                }
            });
        } else {
            loadingView.hideLoading(true, 500);
        }
        // Rows are replaced before updateToNow scans them for the scroll target.
        adapter.addALL(flightEntities);
        adapter.updateToNow();
        // An empty prompt leaves the previous prompt text in place.
        if (!TextUtils.isEmpty(promptInfo)) {
            this.promptInfo.setText(promptInfo);
        }
    }

    @Override
    public void requestAgain() {
        if (flightNo != null) {
            presenter.getFlightListByNumber(flightNo, timeStr);
        } else {
            presenter.getFlightList(departureCode, arriveCode, timeStr);
        }
    }

    @Override
    public void initView() {

    }

    class FlightListAdapter extends RecyclerView.Adapter<FlightListAdapter.VH> {
        /**
         * Position of the row whose detail screen is open, or -1. A tap on the time area sets it,
         * and updateAttention consumes it once.
         */
        private int detailPostion = -1;
        /**
         * Captured once when the adapter is built, so updateToNow compares departures against that
         * moment rather than the time of each refresh.
         */
        private long timeNow = System.currentTimeMillis();
        private int scrollPosition = -1;
        /**
         * The adapter owns this list; addALL copies the given entries into it instead of keeping
         * the caller's list.
         */
        private List<FlightEntity> flightList = new ArrayList<>();

        public FlightListAdapter() {
        }

        /**
         * Replaces all rows; an empty input clears the list.
         */
        public void addALL(List<FlightEntity> flightList) {
            this.flightList.clear();
            this.flightList.addAll(flightList);
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flight_item_list, null);
            VH holder = new VH(view);
            return holder;
        }

        /**
         * Does nothing when no detail screen was opened from a row. Otherwise it updates that row,
         * redraws, and resets the marker so that a later result cannot reach a stale row.
         */
        public void updateAttention(FlightEntity.AttentionType attentionType) {
            if (detailPostion != -1) {
                flightList.get(detailPostion).setAttType(attentionType);
                notifyDataSetChanged();
                detailPostion = -1;
            }
        }

        @Override
        public void onBindViewHolder(VH holder,
                                     final int position) {
            // Optional text parts pass through checkEmpty, so null, empty or "null" values show as
            // nothing instead of being concatenated.
            final FlightEntity flightEntity = flightList.get(position);
            Glide.with(mActivity).load(flightEntity.getAirlineLogo()).into(holder.ivAir);
            holder.airways.setText(checkEmpty(flightEntity.getAirlineName()) + checkEmpty(flightEntity.getFlightNo()));
            holder.startPosition.setText(checkEmpty(flightEntity.getDepAirportName()) + checkEmpty(flightEntity.getDepTerm()));
            holder.arrivePosition.setText(checkEmpty(flightEntity.getArrAirportName()) + checkEmpty(flightEntity.getArrTerm()));
            holder.status.setText(checkEmpty(flightEntity.getFlightStatus()));
            // The box shows as followed only for a non-null attention type other than nonePerson.
            if (flightEntity.getAttType() != null) {
                if (flightEntity.getAttType() != FlightEntity.AttentionType.nonePerson) {
                    holder.checkBox.setText("已关注");
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setText("关注");
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setText("关注");
                holder.checkBox.setChecked(false);
            }
                // Planned times arrive as yyyy-MM-dd HH:mm:ss and are shown as HH:mm; for example,
                // a value ending in 08:35:00 shows 08:35. A null or unparseable value leaves the
                // text empty.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long time = format.parse(flightEntity.getPlanDepTime()).getTime();
                    SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
                    String result = formatTime.format(new Date(time));
                    holder.startTime.setText(result);
                } catch (Exception e) {
                    holder.startTime.setText("");
                }
                try {
                    long time = format.parse(flightEntity.getPlanArrTime()).getTime();
                    SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
                    String result = formatTime.format(new Date(time));
                    holder.arriveTime.setText(result);
                } catch (Exception e) {
                    holder.arriveTime.setText("");
                }
            // Remembers the tapped position for updateAttention, then opens the detail screen. It
            // passes the follow state, the flight number as title, the attention type ordinal
            // (nonePerson when unset) and the flight id. The result returns as DETAIL_REQUEST.
            holder.rlTime.setOnClickListener(v -> {
                detailPostion = position;
                boolean isAttention = false;
                if (flightEntity.getAttType() != null && flightEntity.getAttType() != FlightEntity.AttentionType.nonePerson) {
                    isAttention = true;
                }
                FlightEntity.AttentionType t = flightEntity.getAttType();
                if (t == null) {
                    t = FlightEntity.AttentionType.nonePerson;
                }
                startActivityForResult(AgentActivity
                        .intentForFragment(getActivity(), 263)
                        .putExtra("isAttention", isAttention)
                        .putExtra("title", flightEntity.getFlightNo())
                        .putExtra("attentionType", t.ordinal())
                        .putExtra("com.qianseit.westore.EXTRA_VALUE", flightEntity.getId()), DETAIL_REQUEST);
            });
            // A checked box means the flight is followed, so a tap asks for confirmation before
            // cancelling. Otherwise the identity popup opens, and the chosen identity is sent with
            // the follow request.
            holder.rlFollow.setOnClickListener(v -> {
                if (holder.checkBox.isChecked()) {
                    Dialog dialog = new Dialog(getActivity(), R.style.MDialog);
                    View attentionView = LayoutInflater.from(getActivity()).inflate(R.layout.flight_dialog_cancel_follow, null);
                    Button cancel = (Button) attentionView.findViewById(R.id.cancel);
                    Button btnCancelFollow = (Button) attentionView.findViewById(R.id.cancel_follow);
                    cancel.setOnClickListener(v1 -> dialog.dismiss());
                    btnCancelFollow.setOnClickListener(v12 -> {
                        dialog.dismiss();
                        // On success the checkbox, the entity and the application-wide
                        // setUpdateAirport flag are all updated, so the row stays unfollowed when
                        // it is bound again.
                        presenter.cancelAttention(flightEntity.getId(), new ProgressSubscriber<Base>(mActivity, new SubscriberOnNextListener<Base>() {

                            @Override
                            public void onNext(Base base) {
                                holder.checkBox.setChecked(false);
                                holder.checkBox.setText("关注");
                                flightEntity.setAttType(FlightEntity.AttentionType.nonePerson);
                                BaseApplication.getInstance().setUpdateAirport(true);
                            }
                        }));
                    });
                    dialog.setContentView(attentionView);
                    dialog.show();
                } else {
                    // onNext reads type after a showAttentionWindow button has set it, so the
                    // entity records the identity the user picked.
                    showAttentionWindow(flightEntity.getId(), new ProgressSubscriber<Base>(mActivity, new SubscriberOnNextListener<Base>() {

                        @Override
                        public void onNext(Base base) {
                            holder.checkBox.setChecked(true);
                            holder.checkBox.setText("已关注");
                            flightEntity.setAttType(type);
                            BaseApplication.getInstance().setUpdateAirport(true);
                        }
                    }));
                }
            });
        }

        @Override
        public int getItemCount() {
            return flightList.size();
        }

        // scrolls to the first flight that has not departed yet
        public void updateToNow() {
            // The empty catch skips entries whose planned departure is missing or unparseable. If
            // no entry departs at or after timeNow, no scroll happens.
            for (int i = 0; i < flightList.size(); i++) {
                FlightEntity flightEntity = flightList.get(i);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long time = format.parse(flightEntity.getPlanDepTime()).getTime();
                    if (time - timeNow >= 0 && scrollPosition == -1) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * Row view holder. ButterKnife.bind fills these fields through the matching _ViewBinding
         * class, so each id must exist in the inflated row layout.
         */
        class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.start_time)
            TextView startTime;
            @BindView(R.id.start_position)
            TextView startPosition;
            @BindView(R.id.status)
            TextView status;
            @BindView(R.id.arrive_time)
            TextView arriveTime;
            @BindView(R.id.arrive_position)
            TextView arrivePosition;
            @BindView(R.id.rl_time)
            RelativeLayout rlTime;
            @BindView(R.id.checkbox)
            CheckBox checkBox;
            @BindView(R.id.rl_follow)
            RelativeLayout rlFollow;
            @BindView(R.id.airways)
            TextView airways;
            @BindView(R.id.iv_air)
            ImageView ivAir;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows a full-screen identity popup at the bottom of the window. Each identity button
     * dismisses it, stores the identity in type and sends addAttention with code 0 for passengers,
     * 1 for pickUpPerson or 2 for sendPerson. All three buttons share one subscriber.
     */
    private void showAttentionWindow(int id, ProgressSubscriber<Base> subscriber) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.flight_popup_select_identity, null);
        PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Any touch on the popup's root view closes it; returning false lets the touch carry on to
        // the view.
        view.setOnTouchListener((v, event) -> {
            popupWindow.dismiss();
            return false;
        });
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button btnPassenger = (Button) view.findViewById(R.id.btn_passenger);
        Button btnPickupPerson = (Button) view.findViewById(R.id.btn_pickup_person);
        Button btnSender = (Button) view.findViewById(R.id.btn_sender);
        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        btnPassenger.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.passengers;
            presenter.addAttention(id, "0", subscriber);
        });
        btnPickupPerson.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.pickUpPerson;
            presenter.addAttention(id, "1", subscriber);
        });
        btnSender.setOnClickListener(v -> {
            popupWindow.dismiss();
            type = FlightEntity.AttentionType.sendPerson;
            presenter.addAttention(id, "2", subscriber);
        });
        // Focusable so the popup takes input, and outside-touchable so touches outside it close
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    /**
     * Returns an empty string for null, an empty string, or "null" in any letter case (for
     * example, "Null" gives ""); any other input is returned unchanged.
     */
    public String checkEmpty(String str) {
        String result = "";
        if (TextUtils.isEmpty(str)
                || "".equals(str)
                || "NULL".equals(str.toUpperCase())) {
            return result;
        }
        return str;

    }
}
