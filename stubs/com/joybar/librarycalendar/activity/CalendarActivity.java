package com.joybar.librarycalendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * Stand-in for joybar's librarycalendar picker, which no registry serves: a date picker built in
 * code. "确定" finishes with RESULT_OK and int extras "year", "month" (1-based) and "day"; back
 * finishes with RESULT_CANCELED.
 */
public class CalendarActivity extends Activity {

    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        datePicker = new DatePicker(this);
        root.addView(datePicker, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("year", datePicker.getYear());
            data.putExtra("month", datePicker.getMonth() + 1);
            data.putExtra("day", datePicker.getDayOfMonth());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
