/*
 * Lets the user pick a departure airport, an arrival airport and a date, then starts a flight
 * search and keeps a list of past searches. The four departure and arrival code and name fields,
 * plus the shared calendar, hold the search state. The airport and date pickers fill them through
 * onActivityResult, the swap button and history rows change them in place, and the query button
 * reads them into a bundle. Each query is saved as URL-encoded JSON under one shared-preference
 * key, which onResume reads back into SearchHistoryAdapter, whose rows decode it again.
 */
package cn.norvedex.app.flight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.StringUtils;
import cn.norvedex.utils.jutils.JTimeTransform;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.SPUtils;
import com.joybar.librarycalendar.activity.CalendarActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ByPositionFragment extends BaseFragment {

    @BindView(R.id.calendar_tag)
    TextView calendarTag;
    @BindView(R.id.departure_tag)
    TextView departureTag;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.arrive_tag)
    TextView arriveTag;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.flight_query)
    Button flightQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.history)
    RelativeLayout history;
    @BindView(R.id.clear_history)
    Button clearHistory;
    /**
     * Request codes that onActivityResult uses to tell which picker returned; they must stay
     * distinct from each other.
     */
    private static final int REQUESTCODE_DEPARTURE = 1;
    private static final int REQUESTCODE_ARRIVE = 2;
    private static final int DATE_REQUEST = 3;
    @BindView(R.id.history_tag)
    TextView historyTag;
    /**
     * Created in init and refilled from preferences on every onResume.
     */
    private SearchHistoryAdapter historyAdapter;

    /**
     * Current search pair; init sets PEK/北京首都 to SHA/上海虹桥, and the pickers, the swap button and
     * history rows overwrite it.
     */
    private String departureCode = null;
    private String departureName = null;
    private String arriveCode = null;
    private String arriveName = null;

    private DatePickerDialog datePickerDialog;
    /**
     * Selected travel date: updateDate writes it and the query button reads year, month and day
     * from it, with the month 0-based as Calendar keeps it.
     */
    private Calendar calendar;

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_by_position;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        historyAdapter = new SearchHistoryAdapter();
        recyclerView.setAdapter(historyAdapter);
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        updateDate(year, month, dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));


        // Shows today's date on first display, so the date labels are filled before any pick.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        updateDate(year, month, date);

        departureCode = "PEK";
        departureName = "北京首都";
        arriveCode = "SHA";
        arriveName = "上海虹桥";
    }

    /**
     * Stores the date in calendar, then shows either the today label or the weekday name, plus the
     * date as yyyy-MM-dd. The month is 0-based, so month 2 with date 5 prints as -03-05 after the
     * year.
     */
    private void updateDate(int year, int month, int date) {
        calendar.set(year, month, date);
        if (JTimeTransform.isToday(calendar.getTime())) {
            day.setText("今天");
        } else {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String str = getWeek(week);
            day.setText(str);
        }
        //yyyy-MM-dd
        String monthStr;
        // Month 9 is the first whose 1-based number has two digits, so only lower values get a
        // leading zero: 8 becomes 09, 9 becomes 10.
        if (month >= 9) {
            monthStr = String.valueOf((month + 1));
        } else {
            monthStr = 0 + "" + (month + 1);
        }
        String dayStr;
        // Days below 10 get a leading zero, e.g. 7 becomes 07.
        if (date >= 10) {
            dayStr = String.valueOf(date);
        } else {
            dayStr = 0 + "" + date;
        }
        datetime.setText(year + "-" + monthStr + "-" + dayStr);
    }

    @OnClick({R.id.arrive,
            R.id.departure,
            R.id.iv_change,
            R.id.rel_date,
            R.id.flight_query,
            R.id.clear_history
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrive:
                // Both airport fields open the same picker screen; only the request code tells
                // onActivityResult which side to fill.
                startActivityForResult(AgentActivity.intentForFragment(getActivity(), 264),
                        REQUESTCODE_ARRIVE);
                break;
            case R.id.departure:
                startActivityForResult(AgentActivity.intentForFragment(getActivity(), 264),
                        REQUESTCODE_DEPARTURE);
                break;
            case R.id.iv_change:
                // Swaps the two airports through temporaries and updates both labels; the date is
                // left as it is.
                String deName = departureName;
                String deCode = departureCode;
                departureName = arriveName;
                departureCode = arriveCode;
                arriveName = deName;
                arriveCode = deCode;
                departure.setText(departureName);
                arrive.setText(arriveName);
                break;
            case R.id.rel_date:
                startActivityForResult(new Intent(mActivity, CalendarActivity.class),
                        DATE_REQUEST);
                break;
            case R.id.flight_query:
                // This month is Calendar's 0-based value and is passed to the results screen
                // unconverted.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                Bundle bundle = new Bundle();
                bundle.putString("flight_departure_code", departureCode);
                bundle.putString("flight_arrive_code", arriveCode);
                bundle.putString("title", StringUtils.buildString(departureName, "－", arriveName));
                // Saved before the results screen opens, so the next onResume lists this pair.
                saveHistory();
                bundle.putInt("year", year);
                bundle.putInt("month", month);
                bundle.putInt("dayOfMonth", dayOfMonth);
                startActivity(AgentActivity.intentForFragment(getActivity(), 262).putExtras(bundle));
                MobclickAgent.onEvent(getContext(), "flight_query");
                break;
            case R.id.clear_history:
                // Empties the list, hides the history section and deletes the stored key, so the
                // next onResume finds nothing and keeps the section hidden.
                historyAdapter.clear();
                clearHistory.setVisibility(View.GONE);
                history.setVisibility(View.GONE);
                JUtils.getSharedPreference().remove("FLIGHT_HISTORY_BYPOSITION");
                break;
        }
    }

    /**
     * Adds the current pair to the stored history object. The key is departureName + arriveName,
     * so querying the same pair again overwrites its entry instead of adding one. The value is the
     * pair as JSON, URL-encoded in UTF-8, which onBindViewHolder decodes. JSON or encoding errors
     * are only printed, and nothing is stored.
     */
    private void saveHistory() {
        try {
            SPUtils sharedPreference = JUtils.getSharedPreference();
            JSONObject departObj = new JSONObject();
            departObj.put("departureCode", departureCode);
            departObj.put("departureName", departureName);
            JSONObject arriveObj = new JSONObject();
            arriveObj.put("arriveCode", arriveCode);
            arriveObj.put("arriveName", arriveName);

            JSONObject historyObj = new JSONObject();
            historyObj.put("departure", departObj);
            historyObj.put("arrive", arriveObj);

            // A missing key starts a fresh object; a stored string that fails to parse throws
            // JSONException and skips the save.
            String result = sharedPreference.getString("FLIGHT_HISTORY_BYPOSITION", null);
            JSONObject resultObject;
            if (result != null) {
                resultObject = new JSONObject(result);
            } else {
                resultObject = new JSONObject();

            }
            resultObject.put(departureName + arriveName, URLEncoder.encode(historyObj.toString(), "utf-8"));
            sharedPreference.putString("FLIGHT_HISTORY_BYPOSITION", resultObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history each time the fragment resumes, which picks up the entry saved by the
        // last query.
        updateHistory();
    }

    /**
     * Reads the stored history object and hands its values to the adapter. The history section and
     * the clear button are shown only when at least one entry exists.
     */
    private void updateHistory() {
        try {
            SPUtils sharedPreference = JUtils.getSharedPreference();
            String result = sharedPreference.getString("FLIGHT_HISTORY_BYPOSITION", null);
            if (result != null) {
                JSONObject resultObject = new JSONObject(result);
                Iterator<String> iterator = resultObject.keys();
                List<String> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    // Inserting each value at index 0 puts the list in the reverse of the key
                    // iteration order.
                    list.add(0, resultObject.getString(iterator.next()));
                }
                if (list.size() > 0) {
                    // addAll replaces rather than appends, so repeated resumes do not duplicate
                    // rows.
                    historyAdapter.addAll(list);
                    clearHistory.setVisibility(View.VISIBLE);
                    history.setVisibility(View.VISIBLE);
                } else {
                    clearHistory.setVisibility(View.GONE);
                    history.setVisibility(View.GONE);
                }

            } else {
                clearHistory.setVisibility(View.GONE);
                history.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK constant to its weekday label; a value outside the seven
     * constants matches no case and keeps the initial str.
     */
    private String getWeek(int week) {
        String str = "";
        switch (week) {
            case Calendar.SUNDAY:
                str = "星期日";
                break;
            case Calendar.MONDAY:
                str = "星期一";
                break;
            case Calendar.TUESDAY:
                str = "星期二";
                break;
            case Calendar.WEDNESDAY:
                str = "星期三";
                break;
            case Calendar.THURSDAY:
                str = "星期四";
                break;
            case Calendar.FRIDAY:
                str = "星期五";
                break;
            case Calendar.SATURDAY:
                str = "星期六";
                break;
        }
        return str;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, leave the search state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == REQUESTCODE_DEPARTURE)) {
                if (data != null) {
                    // The picker returns an AirportEntity under this extra key; its name and code
                    // replace the departure pair.
                    AirportEntity departureEntity = (AirportEntity)
                            data.getSerializableExtra("com.qianseit.westore.EXTRA_VALUE");
                    departureName = departureEntity.getName();
                    departureCode = departureEntity.getCode();
                    departure.setText(departureName);
                    // Picking another departure resets the arrival to PEK / 北京首都; picking PEK
                    // itself keeps the chosen arrival.
                    if (!"PEK".equals(departureCode)) {
                        arriveCode = "PEK";
                        arriveName = "北京首都";
                        arrive.setText(arriveName);
                    }
                }
            } else if ((requestCode == REQUESTCODE_ARRIVE)) {
                if (data != null) {
                    AirportEntity arriveEntity = (AirportEntity)
                            data.getSerializableExtra("com.qianseit.westore.EXTRA_VALUE");
                    arriveName = arriveEntity.getName();
                    arriveCode = arriveEntity.getCode();
                    arrive.setText(arriveName);
                    // Picking another arrival resets the departure to PEK / 北京首都; picking PEK
                    // itself keeps the chosen departure.
                    if (!"PEK".equals(arriveCode)) {
                        departureCode = "PEK";
                        departureName = "北京首都";
                        departure.setText(departureName);
                    }
                }
            } else if (requestCode == DATE_REQUEST) {
                // The calendar screen returns year, month and day extras; a missing extra reads as
                // 0.
                int year = data.getIntExtra("year", 0);
                int month = data.getIntExtra("month", 0);
                int day = data.getIntExtra("day", 0);
                // Turns the picker's 1-based month into Calendar's 0-based one and clamps at 0: 3
                // becomes 2, while 0 becomes -1 and is raised back to 0.
                month = --month < 0 ? 0 : month;
                updateDate(year, month, day);
            }
        }
    }

    /**
     * Holds stored history entries as encoded strings. Each row decodes its own string when bound,
     * and tapping a row loads that pair into the fragment.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.VH> {

        private List<String> strList;

        public SearchHistoryAdapter() {
            strList = new ArrayList<>();
        }

        /**
         * Replaces the whole list and redraws; the elements are copied into the adapter's own list
         * and the caller's list is not kept.
         */
        public void addAll(List<String> strList) {
            this.strList.clear();
            this.strList.addAll(strList);
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.flight_item_position_search, null);
            VH holder = new VH(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            try {
                // Reverses saveHistory: URL-decodes the string, then parses the departure and
                // arrive objects out of it.
                String result = URLDecoder.decode(strList.get(position), "utf-8");
                JSONObject object = new JSONObject(result);
                JSONObject departObj = object.getJSONObject("departure");
                JSONObject arriveObj = object.getJSONObject("arrive");
                final String departureName = departObj.optString("departureName");
                final String departureCode = departObj.optString("departureCode");
                final String arriveCode = arriveObj.optString("arriveCode");
                final String arriveName = arriveObj.optString("arriveName");
                holder.departure.setText(departureName + "－" + arriveName);
                // Tapping a row only copies the pair into the fragment's fields and labels; the
                // user still presses query to search. The four locals are final so the listener
                // can capture them.
                holder.departure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ByPositionFragment.this.departureCode = departureCode;
                        ByPositionFragment.this.departureName = departureName;
                        ByPositionFragment.this.arriveCode = arriveCode;
                        ByPositionFragment.this.arriveName = arriveName;
                        ByPositionFragment.this.departure.setText(departureName);
                        ByPositionFragment.this.arrive.setText(arriveName);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return strList.size();
        }


        /**
         * Empties the list for the clear_history button, whose handler also removes the stored
         * key.
         */
        public void clear() {
            strList.clear();
            notifyDataSetChanged();
        }

        /**
         * Row holder whose departure label ButterKnife binds through the generated binding class.
         */
        class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.departure)
            TextView departure;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
