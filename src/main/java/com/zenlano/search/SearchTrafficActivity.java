/*
 * Lets the user enter a departure and an arrival for a bus search. On start it focuses the arrival
 * field and opens the soft keyboard a moment later. Tapping search requires a non-empty arrival,
 * showing a toast if it is empty, and otherwise starts TrafficAirportBusSearchActivity with both
 * strings as extras. The keyboard is hidden on Enter in the arrival field, after a search and
 * whenever the screen pauses.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.viewPager.traffic.bus.TrafficAirportBusSearchActivity;

/**
 * 交通的搜索页面
 * 
 */
public class SearchTrafficActivity extends BaseActivity {

    private LinearLayout backLayout, searchLayout;

    /**
     * Holds the activity itself; the click listener uses it for the toast and to build and start
     * the search intent.
     */
    Context context = this;
    EditText departEdit, arriveEdit;
    String departString, arriveString;

    /** 回车时收起键盘 */
    View.OnKeyListener arriveKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the key-down half of Enter and consumes it; the key-up and every
            // other key fall through to the EditText's default handling.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                KeyboardUtil.hideKeyboard(arriveEdit);
                return true;
            }
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_traffic);

        backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
        searchLayout = (LinearLayout) this.findViewById(R.id.searchLayout);
        departEdit = (EditText) this.findViewById(R.id.et_search_depart);
        arriveEdit = (EditText) this.findViewById(R.id.et_search_arrive);

        arriveEdit.setFocusable(true);
        arriveEdit.setFocusableInTouchMode(true);
        // Focus is taken before the keyboard is requested, because the delayed showSoftInput call
        // targets this field.
        arriveEdit.requestFocus();

        // 弹出键盘
        arriveEdit.postDelayed(new Runnable() {

            public void run() {
                // Runs 100 ms after onCreate posts it, on the field's message queue; flag 0 asks
                // for a plain show with no forced mode.
                InputMethodManager inputManager = (InputMethodManager) arriveEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(arriveEdit, 0);
            }

        }, 100L);

        ClickListener myClickListener = new ClickListener();
        backLayout.setOnClickListener(myClickListener);
        searchLayout.setOnClickListener(myClickListener);
        arriveEdit.setOnKeyListener(arriveKeyListener);

    }

    final class ClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {

            switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.searchLayout:
                departString = departEdit.getText().toString();
                arriveString = arriveEdit.getText().toString();
                // "0" is a sentinel meaning no prompt is needed; only an empty arrival sets a real
                // message, so an empty departure is still searched.
                String promptString = "0";
                if (null == arriveString || arriveString.length() == 0) {
                    promptString = getString(R.string.viewpager_traffic_bus_search_arrive_prompt);
                }
                if (!promptString.equals("0")) {
                    ToastUtil.show(context, promptString);
                    return;
                }

                // The receiving screen reads the two values under the keys "departString" and
                // "arriveString"; the departure may be an empty string.
                Intent intent = new Intent(context, TrafficAirportBusSearchActivity.class);
                intent.putExtra("departString", departString);
                intent.putExtra("arriveString", arriveString);
                context.startActivity(intent);

                // 收起键盘
                KeyboardUtil.hideKeyboard(searchLayout);

                break;
            }
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard on every pause, including when the search screen is opened on top of
        // this one.
        super.onPause();

        // 收起键盘
        KeyboardUtil.hideKeyboard(arriveEdit);
    }

}
