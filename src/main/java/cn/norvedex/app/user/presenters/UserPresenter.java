/*
 * Loads the logged-in user's profile and caches it. getMyInfo() runs only when BaseApplication
 * reports a non-empty login user id, and it routes through getUserInfo(). That method calls
 * doUserInfo on an IO thread and hands the result, on the main thread, to the given subscriber. On
 * success the mobile number and user id go to shared preferences, the UserInfo is set on the
 * application, and the view gets onInfoSucc().
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;
import android.text.TextUtils;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.jutils.JUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenter<UserPresenter.IMineView, IUserRetrofit> {
    public interface IMineView extends IBaseView {
        void login();
        void onInfoSucc(UserInfo data);
    }

    public UserPresenter(Context mContext, IMineView iView, Class<IUserRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }


    /**
     * With no logged-in user id nothing is requested, and the view receives no callback at all.
     */
    public void getMyInfo() {
        String userId = BaseApplication.getInstance().getLoginUserId();
        if (!TextUtils.isEmpty(userId)) {
            getUserInfo(new ProgressSubscriber<UserInfo>(mContext, new SubscriberOnNextListener<UserInfo>() {
                @Override
                public void onNext(UserInfo userData) {
                    // These are the same two preference keys that each login path in
                    // LoginPresenter writes.
                    JUtils.getSharedPreference().putString("login_username",userData.mobile);
                    JUtils.getSharedPreference().putString("login_user_id",userData.userId);

                    BaseApplication.getInstance().setUserInfo(userData);
                    iView.onInfoSucc(userData);
                }
            }));
        }
    }


    /**
     * This method is public so callers can pass their own subscriber; no params are added to the
     * RequestBean before sending.
     */
    public void getUserInfo(ProgressSubscriber<UserInfo> subscriber) {
        RequestBean fmap=new RequestBean();
        apiRetrofit.doUserInfo(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void release() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
