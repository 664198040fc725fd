/*
 * calendar holds the chosen date. init sets it to now, and the calendar screen's result can change
 * it. The query reads it. updateDate is the only place that refreshes the day and datetime labels,
 * so it keeps them in step with calendar.
 */
package cn.norvedex.app.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.jutils.JTimeTransform;
import cn.norvedex.utils.jutils.JUtils;

import com.joybar.librarycalendar.activity.CalendarActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按航班号查询：输入航班号、选日期，打开航班列表（262，带 flightNo）
 */
public class ByFlightNumberFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to tell the calendar result apart.
     */
    private static final int DATE_REQUEST = 3;

    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.day)
    TextView day;

    /**
     * Created in init; onClick and onActivityResult assume init already ran.
     */
    private Calendar calendar;

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_by_number;
    }

    @Override
    protected void init() {
        calendar = Calendar.getInstance();
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** month 从 0 起 */
    private void updateDate(int year, int month, int dayOfMonth) {
        // Only the date changes; the time of day stays from getInstance.
        calendar.set(year, month, dayOfMonth);
        // Shows 今天 for today, otherwise the full Chinese weekday name.
        day.setText(JTimeTransform.isToday(calendar.getTime()) ? "今天"
                : calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA));
        // month is 0-based, hence +1: month 0, day 5 prints as year-01-05.
        datetime.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    @OnClick({R.id.rel_date, R.id.flight_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_date:
                startActivityForResult(new Intent(mActivity, CalendarActivity.class), DATE_REQUEST);
                break;
            case R.id.flight_query:
                // Trimmed and uppercased, so " ab12 " becomes AB12.
                String flightNo = number.getText().toString().trim().toUpperCase(Locale.US);
                if (TextUtils.isEmpty(flightNo)) {
                    JUtils.Toast("请输入航班号");
                    // Nothing opens without a flight number.
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flightNo", flightNo);
                bundle.putString("title", flightNo);
                bundle.putInt("year", calendar.get(Calendar.YEAR));
                // Sent 0-based, as Calendar stores it.
                bundle.putInt("month", calendar.get(Calendar.MONTH));
                bundle.putInt("dayOfMonth", calendar.get(Calendar.DAY_OF_MONTH));
                startActivity(AgentActivity.intentForFragment(getActivity(), 262).putExtras(bundle));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 日历返回的月份从 1 起
        if (requestCode == DATE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The result month is 1-based, so 1 is subtracted: 3 becomes 2. A missing month reads
            // 0, and max keeps it at 0.
            updateDate(data.getIntExtra("year", 0), Math.max(0, data.getIntExtra("month", 0) - 1),
                    data.getIntExtra("day", 0));
        }
    }

    @Override
    protected void ui(int what, Message msg) {

    }
}
