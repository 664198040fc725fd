/*
 * Handles one request's result. onStart can show a cancelable progress dialog, onNext splits
 * replies by code, and onCompleted or onError close the dialog and stop any pull-to-refresh.
 * Success goes to the listener and then hides the loading view. A non-200 code toasts the server
 * message, shows it on the loading view with a retry button and calls onResultError. Cancelling
 * the dialog unsubscribes.
 */
package cn.norvedex.kit.http.rx;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.norvedex.utils.jutils.JUtils;
import rx.Subscriber;

/**
 * 请求结果的处理：可选的进度对话框、加载视图和下拉刷新；code 为 200 时交给 listener，
 * 否则提示 message 并调用 onResultError()；网络错误时加载视图显示重试（requestAgain()）
 */
public class ProgressSubscriber<T extends Base> extends Subscriber<T> implements ProgressCancelListener {

    private final Context context;
    private final SubscriberOnNextListener<T> mListener;
    private final boolean showDialog;
    private final IBaseRefreshView refreshView;
    private final CWJLoadingView loadingView;
    private ProgressDialog dialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener) {
        this(context, false, null, null, listener);
    }

    public ProgressSubscriber(Context context, boolean showDialog, SubscriberOnNextListener<T> listener) {
        this(context, showDialog, null, null, listener);
    }

    public ProgressSubscriber(Context context, boolean showDialog, CWJLoadingView loadingView,
                              SubscriberOnNextListener<T> listener) {
        this(context, showDialog, null, loadingView, listener);
    }

    public ProgressSubscriber(Context context, boolean showDialog, IBaseRefreshView refreshView,
                              SubscriberOnNextListener<T> listener) {
        this(context, showDialog, refreshView, null, listener);
    }

    public ProgressSubscriber(Context context, boolean showDialog, IBaseRefreshView refreshView,
                              CWJLoadingView loadingView, SubscriberOnNextListener<T> listener) {
        this.context = context;
        this.showDialog = showDialog;
        this.refreshView = refreshView;
        this.loadingView = loadingView;
        this.mListener = listener;
    }

    @Override
    public void onStart() {
        if (showDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请稍候");
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    onCancelProgress();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // For example, a reply with code 500 toasts and shows its message and skips the listener.
        // The dialog stays up until onCompleted.
        if (t.code == 200) {
            if (mListener != null) {
                mListener.onNext(t);
            }
            // The loading view is hidden only after the listener has handled the data.
            if (loadingView != null) {
                loadingView.hideLoading(true);
            }
        } else {
            JUtils.Toast(t.message);
            if (loadingView != null) {
                loadingView.showErrorTipView(t.message, retry());
            }
            onResultError();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        stopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        // RxJava ends a stream with either onCompleted or onError, so both paths close the dialog
        // and stop refreshing.
        dismissProgressDialog();
        stopRefresh();
        // With a loading view, the error and retry go there instead of a toast. A non-200 reply,
        // by contrast, always toasts.
        if (loadingView != null) {
            loadingView.showErrorTipView("网络连接失败，请重试", retry());
        } else {
            JUtils.Toast("网络连接失败，请重试");
        }
    }

    /** 服务器回复的 code 不是 200 */
    public void onResultError() {
    }

    /** 加载视图上点了重试 */
    public void requestAgain() {
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulling the field makes repeat calls harmless and lets a later onStart build a new
        // dialog.
        dialog = null;
    }

    @Override
    public void onCancelProgress() {
        // After unsubscribing, no further onNext, onCompleted or onError reaches this subscriber.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void stopRefresh() {
        if (refreshView != null) {
            refreshView.stopRefresh();
        }
    }

    private View.OnClickListener retry() {
        // Each call returns a fresh listener. Tapping retry calls requestAgain, which does nothing
        // unless a subclass overrides it.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAgain();
            }
        };
    }
}
