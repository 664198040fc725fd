/*
 * Splash screen that sends an "appInit" request as soon as it is created. On a response code of
 * 200 it waits 2 seconds, then opens IndexActivity and finishes. A network error or any other code
 * shows a toast and retries after 5 seconds, looping until it succeeds or the activity is
 * finishing.
 */
package cn.norvedex.app.index;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.norvedex.R;
import cn.norvedex.kit.network.NetRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class LaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_launch_activity);

        StatusBarCompat.translucentStatusBar(this);

        reqAppInit();
    }

    private void reqAppInit() {
        new NetRequest(this)
                .action("appInit")
                .listener(new NetRequest.Listener() {
                    @Override
                    public void onComplete(JSONObject resp, Exception e) {
                        if (e == null) {
                            if (resp.optInt("code") == 200) {
                                // Timer tasks run on a background thread; the isFinishing check
                                // stops a launch once the user has already left this screen.
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        IndexActivity.launch(LaunchActivity.this);
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // Any code other than 200 counts as a failure, including a missing
                                // code, which optInt reads as 0.
                                Toast.makeText(LaunchActivity.this, resp.optString("message"), Toast.LENGTH_SHORT).show();
                                retryAppInit();
                            }
                        } else {
                            Toast.makeText(LaunchActivity.this, "网络连接失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
                            retryAppInit();
                        }
                    }
                }).send();
    }

    private void retryAppInit() {
        // Each retry makes a new Timer; the isFinishing check ends the retry loop once the
        // activity closes.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    reqAppInit();
                }
            }
        }, 5000);
    }
}
