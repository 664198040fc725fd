/*
 * Checks for a new app version and, depending on the reply's state, shows an update dialog that
 * can start an APK download. Everything is static. update sends the request and builds the dialog
 * on the main thread. The current download is held in a static field so interrupt can stop it from
 * anywhere.
 */
package cn.norvedex.app.home.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.norvedex.app.user.model.entity.Update;
import cn.norvedex.kit.http.HttpClient;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.CWJApkDownload;
import cn.norvedex.utils.jutils.JUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePresenter {

    /**
     * Latest download started from the dialog; null before any start and after interrupt.
     */
    private static CWJApkDownload download;


    /**
     * 版本更新
     */
    public static void update(final Context mContext, boolean isShowDialog) {
        RequestBean bean = new RequestBean();
        HttpClient.getGankRetrofitInstance().doUpdateData(bean.getParams()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<Update>(mContext, isShowDialog, new SubscriberOnNextListener<Update>() {
                    @Override
                    public void onNext(final Update updateData) {
                        try {
                            // State 0 shows no dialog. State 2 makes the dialog non-cancellable
                            // with no cancel button, state 1 adds a cancel button, and any other
                            // non-zero state gets neither.
                            if (updateData.state != 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("版本更新");
                                builder.setMessage(updateData.prompt);
                                if (updateData.state == 2) {
                                    builder.setCancelable(false);
                                } else if (updateData.state == 1) {
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                // The confirm button always dismisses the dialog, but it starts a
                                // download only when apkUrl is non-empty.
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (!TextUtils.isEmpty(updateData.apkUrl)) {
                                            JUtils.Toast("正在下载中");
                                            // The new download replaces the static reference that
                                            // interrupt uses.
                                            download = new CWJApkDownload(mContext, updateData.apkUrl);
                                            download.start();
                                        }
                                    }
                                });


                                builder.show();

                            }

                        } catch (Exception e) {

                        }


                    }
                }));
    }

    /**
     * 释放资源
     */
    public static void interrupt() {
        // Stopping the download and clearing the field makes a second call do nothing.
        if (download != null) {
            download.interrupt();
            download = null;
        }
    }
}
