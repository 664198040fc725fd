/*
 * Shows the lounges found for one stay. The entry and leave times, total duration and terminal
 * come from the "loungeQuery" bundle in the starting intent, and the lounge list is fetched from
 * the server on every resume. Stay details, address and phone rows sit in a header view above the
 * result list, whose adapter starts empty. The request built by MessageApi.queryLounge is passed
 * to LoungeQueryCallback and run through the progress view. Tapping either phone number opens a
 * dialog that places the call once confirmed.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.MessageApi;
import airport.api.Ui.Load.BCIAProgressView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;

public class LoungeQuey extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private ListView listView;
    View headerView;
    Context context = this;
    private String terminalId;
    ImageView roomImage;
    TextView addressText1;
    TextView addressText2;
    View addressLine, addressIcon;
    TextView phoneText1;
    TextView phoneText2;
    View phoneDirectionIcon, phoneLine;
    BCIAProgressView progressView;
    private TextView comeTimeText1;//进入时间
    private TextView comeTimeText2;//离开时间
    QueryResultAdapter resultAdapter;
    View emptyRemindView;//查询结果为空的提示view
    TextView emptyRemindText;
    private TextView totalTimeText;//使用总时长
    View noDataView;
    String inTime;
    String checkOutTime;
    String addTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_query);
        titleText = (TextView) findViewById(R.id.room_query_title);
        findViewById(R.id.ll_back).setOnClickListener(new QueryBackClickListener(this));
        listView = (ListView) findViewById(R.id.listView);
        noDataView = findViewById(R.id.listView_nodata);
        headerView = View.inflate(context, R.layout.room_query_listtitle_view, null);
        // The header is added before setAdapter, which older ListView versions require. It also
        // counts as position 0, so clicks on results arrive at positions 1 and up.
        listView.addHeaderView(headerView);
        resultAdapter = new QueryResultAdapter(context, new ArrayList<>());
        listView.setAdapter(resultAdapter);
        roomImage = (ImageView) findViewById(R.id.rmq_roomimage);
        addressText1 = (TextView) headerView.findViewById(R.id.rmq_address_text1);
        addressText2 = (TextView) headerView.findViewById(R.id.rmq_address_text2);
        addressLine = headerView.findViewById(R.id.rmq_line1);
        addressIcon = headerView.findViewById(R.id.rmq_addres_icon);
        phoneText1 = (TextView) headerView.findViewById(R.id.rmq_phone_text1);
        phoneText1.setOnClickListener(this);
        phoneText2 = (TextView) headerView.findViewById(R.id.rmq_phone_text2);
        phoneText2.setOnClickListener(this);
        phoneDirectionIcon = headerView.findViewById(R.id.rmq_phone_direction_cion);
        phoneLine = headerView.findViewById(R.id.rmq_phone_line1);
        comeTimeText1 = (TextView) headerView.findViewById(R.id.rmq_cometime_text1);
        comeTimeText2 = (TextView) headerView.findViewById(R.id.rmq_cometime_text2);
        totalTimeText = (TextView) headerView.findViewById(R.id.rmq_totaltime);
        emptyRemindView = headerView.findViewById(R.id.lounge_query_empty_remind);
        emptyRemindText = (TextView) headerView.findViewById(R.id.tv_empty_remind);
        progressView = (BCIAProgressView) findViewById(R.id.progress);
        // The starting intent must carry this bundle with inTime, strCheckOutTime, terminalId and
        // addTime, and both times must be in "yyyy-MM-dd HH:mm" form.
        Bundle b = getIntent().getBundleExtra("loungeQuery");
        inTime = b.getString("inTime");
        checkOutTime = b.getString("strCheckOutTime");
        terminalId = b.getString("terminalId");
        addTime = b.getString("addTime");
        titleText.setText(terminalId + "航站楼" + getString(R.string.lounge_title));
        // DateUtil splits each stored time into a date part and an HH:mm part, which are rejoined
        // with a space for display.
        String date = DateUtil.formatDate(inTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        String time = DateUtil.format(inTime, "yyyy-MM-dd HH:mm", "HH:mm");
        comeTimeText1.setText(date + " " + time);
        String date2 = DateUtil.formatDate(checkOutTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        String time2 = DateUtil.format(checkOutTime, "yyyy-MM-dd HH:mm", "HH:mm");
        comeTimeText2.setText(date2 + " " + time2);
        // The resource string is a format pattern that receives addTime unchanged.
        totalTimeText.setText(String.format(getResources().getString(R.string.lounge_quey_alltime), addTime));
        listView.setOnItemClickListener(new QueryItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results from an earlier resume are cleared first so the new query does not add to them.
        if (resultAdapter != null && resultAdapter.items.size() > 0) {
            resultAdapter.items.clear();
            resultAdapter.notifyDataSetChanged();
        }

        /*
         * 查询休息室
         */
        ServerRequest serverreq = MessageApi.queryLounge(inTime, addTime, terminalId);
        serverreq.callback = new LoungeQueryCallback(this);
        // attach receives the request with its callback already set, along with the loading
        // message to show.
        progressView.attach(serverreq, "正在加载...");
    }

    @Override
    public void onClick(View v) {
        // Only the two phone rows register this activity as their listener; any other id matches
        // no case and does nothing.
        switch (v.getId()) {
            case R.id.rmq_phone_text1:
                showCallDialog(phoneText1.getText().toString());
                break;
            case R.id.rmq_phone_text2:
                showCallDialog(phoneText2.getText().toString());
                break;
        }
    }

    /**
     * 弹出打电话的对话框
     */
    private void showCallDialog(final String phonenum) {
        new AlertDialog.Builder(context).setTitle(R.string.viewpager_traffic_bus_line_detail_prompt_call).setMessage(phonenum)
                .setPositiveButton(getString(R.string.dialog_confirm_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // ACTION_CALL dials directly without showing the dialer, which Android
                        // allows only with the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + phonenum));
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.dialog_cancel_button), new DialogInterface.OnClickListener() {
            // An empty listener is enough for cancel, since the dialog closes itself when a button
            // is pressed.
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).create().show();
    }
}
