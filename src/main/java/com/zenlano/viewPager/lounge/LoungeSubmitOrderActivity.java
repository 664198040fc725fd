/*
 * Collects and submits a lounge booking. The lounge id and the entry, add and leave times arrive
 * as intent extras, and on every resume they are re-read, displayed and used for a lounge-info
 * request and a price calculation. Picking a room count reprices the booking, and the commit
 * button checks the guest, contact and phone fields before sending the order with the displayed
 * total. The static orderId is cleared when the activity is created, and whenever it is non-empty
 * on resume the order's status is queried first. Each response goes to a callback object that is
 * given this activity.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.MessageApi;
import airport.api.Ui.Load.BCIAProgressView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

public class LoungeSubmitOrderActivity extends BaseActivity implements View.OnClickListener {
    private TextView inTimeText, outTimeText, allTimeText;
    private EditText inPersonEdit,//入住人
             contactPersonEdit,//联系人
             contactPhoneEdit;//联系电话
    TextView commitButton;//提交订单
    TextView loungeNameText;
    TextView priceText;
    private String inTime,//入住日期
                   addTime,//几小时的休息
                   outTime,//离店时间
                   loungeId;//休息室id
    /**
     * Being public and static, it outlives this instance and can be written from any class; its
     * value on resume decides whether a status query is sent.
     */
    public static String orderId;
    TextView addressText, phoneText;//休息室地址，电话
    TextView roomCountText;//房间数量
    /**
     * Kept as text because it is shown and sent to the server as a string; the default is one
     * room.
     */
    String roomCount="1";
    TextView allMoneyText;//休息室消费金额
    Context context = this;
    BCIAProgressView progressView;
    ServerResponse pendingRequest;
    View mainLine,buttonView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_order);
        mainLine=findViewById(R.id.main_line);
        buttonView=findViewById(R.id.lgoder_button_view);
        loungeNameText = (TextView) findViewById(R.id.lgoder_loungename);
        priceText = (TextView) findViewById(R.id.lgoder_price);
        inTimeText = (TextView) findViewById(R.id.lgoder_intime);
        outTimeText = (TextView) findViewById(R.id.lgoder_outtime);
        allTimeText = (TextView) findViewById(R.id.lgoder_alltime);
        addressText = (TextView) findViewById(R.id.lgoder_address_txt);
        phoneText = (TextView) findViewById(R.id.lgoder_phone_txt);
        roomCountText = (TextView) findViewById(R.id.oder_room_count);
        roomCountText.setText(new StringBuilder(String.valueOf(roomCount)).toString());
        findViewById(R.id.room_onclick).setOnClickListener(this);
        allMoneyText = (TextView) findViewById(R.id.lgoder_allmoney);
        commitButton = (TextView) findViewById(R.id.lgoder_commitorder);
        commitButton.setOnClickListener(this);
        inPersonEdit = (EditText) findViewById(R.id.lgoder_inperson);
        contactPersonEdit = (EditText) findViewById(R.id.lgoder_contactperson);
        contactPhoneEdit = (EditText) findViewById(R.id.lgoder_comephone);
        progressView = (BCIAProgressView) findViewById(R.id.progress);
        // Fills in the contact phone from the session when one is stored; the user can still edit
        // it.
        String phone = UserSession.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            contactPhoneEdit.setText(phone);
        }
        findViewById(R.id.ll_back).setOnClickListener(new OrderBackClickListener(this));
        findViewById(R.id.lgoder_phone_container).setOnClickListener(this);
        //清空订单号
        orderId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("LoungeOrder", "orderId="+orderId);
        // The status query runs before the page is reloaded, and it is started directly rather
        // than through the progress view.
        if (!TextUtils.isEmpty(orderId)) {
            ServerRequest server = MessageApi.queryOrder(orderId);
            server.callback=new OrderStatusCallback(this);
            server.start();
        }
        Intent intent = getIntent();
        loungeId = intent.getStringExtra("loungeId");
        inTime = intent.getStringExtra("inTime");
        addTime = intent.getStringExtra("addTime");
        outTime = intent.getStringExtra("outTime");
        // Appends ":00" as a seconds field before reformatting the time as month, day, hour and
        // minute.
        inTimeText.setText(DateUtil.format(inTime + ":00", null, "MM月dd日 HH:mm"));
        outTimeText.setText(DateUtil.format(outTime + ":00", null, "MM月dd日 HH:mm"));
        allTimeText.setText(String.format(getResources().getString(R.string.lounge_quey_alltime), addTime));
        ServerRequest server = MessageApi.getLoungeInfo(UserSession.getCardNo(),
                loungeId, inTime, addTime);
        server.callback=new LoungeInfoCallback(this);
        // Only the lounge-info request goes through the progress view with a loading message; the
        // status and price requests are started directly.
        progressView.attach(server, "正在加载...");
        // Prices the room count already held in the field, so a count chosen before leaving the
        // screen is kept on return.
        calculatePrice(roomCount + "");
    }

    /**
     * 计算休息室金额
     */
    final void calculatePrice(String s) {
        // This placeholder marks a price still pending, and the commit branch refuses to submit
        // while the total still shows it.
        this.allMoneyText.setText(R.string.lounge_order_counting);
        ServerRequest server = MessageApi.calculatePrice(this.loungeId,
                this.inTime, this.addTime, s);
        server.callback=new PriceCallback(this);
        server.start();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.lgoder_phone_container://联系电话
                // Reads the number shown at click time, not a value stored when the page loaded.
                final String phone = phoneText.getText().toString();
                new AlertDialog.Builder(context)
                        .setTitle(R.string.viewpager_traffic_bus_line_detail_prompt_call)
                        .setMessage(phone)
                        .setPositiveButton(R.string.dialog_confirm_button,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL, Uri
                                                .parse("tel://" + phone));
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(
                                getString(R.string.dialog_cancel_button),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    }
                                }).create().show();
                break;
            case R.id.room_onclick://订房数量
                String[] roomcount = getResources().getStringArray(R.array.lounge_order_chooseroom);
                AlertDialog.Builder builder = new AlertDialog.Builder(LoungeSubmitOrderActivity.this);
                builder.setTitle(R.string.lounge_order_chooseroom);
                builder.setItems(roomcount, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Items are zero-based, so tapping the third item (i = 2) sets the
                                // count to "3" and reprices it.
                                roomCount = (i + 1) + "";
                                roomCountText.setText(roomCount);
                                calculatePrice(roomCount);
                            }
                        }
                );
                builder.create().show();
                break;
            case R.id.lgoder_commitorder://提交订单
                String cardNo = UserSession.getCardNo();
                String inPerson = inPersonEdit.getText().toString();
                // Each failed check shows a toast and breaks out of the switch, so nothing is
                // sent. A guest name passes only with 2 to 20 characters.
                if (inPerson.length() == 0) {
                    ToastUtil.show(context, getString(R.string.lounge_order_customer));
                    break;
                }
                if (inPerson.length() > 20 || inPerson.length() == 1) {
                    ToastUtil.show(context, getString(R.string.lounge_order_customer_alert));
                    break;
                }
                String contactPerson = contactPersonEdit.getText().toString();
                if (contactPerson.length() == 0) {
                    ToastUtil.show(context, getString(R.string.lounge_order_contacts));
                    break;
                }
                // The contact name follows the same 2-to-20-character rule, with its own messages
                // for empty and wrong length.
                if (contactPerson.length() == 1 || contactPerson.length() > 20) {
                    ToastUtil.show(context, getString(R.string.lounge_order_contacts_alert));
                    break;
                }
                String comephone = contactPhoneEdit.getText().toString();
                if (TextUtils.isEmpty(comephone)) {
                    ToastUtil.show(context, context.getString(R.string.lounge_order_phone_alert));
                    break;
                }
                // A phone passes with at least 11 characters and a leading 1. A 10-character
                // string, or one starting with another digit, is rejected, while longer strings
                // are accepted.
                if (comephone.length() ==0 || comephone.length() <11||!comephone.startsWith("1")) {
                    ToastUtil.show(context, context.getString(R.string.lounge_order_phone));
                    break;
                }
                // The amount submitted is the displayed text, so it must be a finished price and
                // not the counting placeholder checked next.
                String money = allMoneyText.getText().toString();
                if (money.equals(getString(R.string.lounge_order_counting))) {
                    ToastUtil.show(context, money);
                    break;
                }
                // All fields, including roomCount as text, go in one request, and
                // SubmitOrderCallback handles the result.
                ServerRequest server = MessageApi.submitOrder(cardNo, comephone, roomCount, inPerson, contactPerson, loungeId, inTime, addTime, money);
                server.callback=new SubmitOrderCallback(this);
                server.start();
                break;
        }
    }

}
