/*
 * A started service that records a statistics line with the current time when it is created and
 * another when it is destroyed. Each startService call spawns a new thread named "push_msg"
 * running a PushMsgTask that holds this service. START_STICKY asks the system to recreate the
 * service if its process is killed.
 */
package com.zenlano.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlano.MyApplication;
import com.zenlano.util.DateUtil;

/**
 * 推送服务
 */
public class PushMsgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {

        // 上报数据
        String msg = "02 005 " + DateUtil.getCurrentTime();
        MyApplication.statistics.record(msg);

        super.onCreate();
    }

    @Override
    public void onDestroy() {

        String msg = "02 006 " + DateUtil.getCurrentTime();
        MyApplication.statistics.record(msg);

        super.onDestroy();
    }

    /**
     * called by every time user called startService
     * 
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Every start command launches a fresh thread, so repeated starts run several tasks at
            // once.
            new Thread(new PushMsgTask(this), "push_msg").start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return START_STICKY;
    }

}
