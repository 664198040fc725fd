/*
 * Logs a user in by password, by SMS code or by third-party authorization, and requests SMS codes.
 * Each login method puts its inputs into a RequestBean, calls the matching endpoint on an IO
 * thread and observes on the main thread. All three success handlers do the same work: they save
 * the mobile number and user id to shared preferences, set the UserInfo on BaseApplication, and
 * then call onLoginSucc(). The login methods share the subscription field, so it holds only the
 * latest request, and that is the one release() cancels.
 */
package cn.norvedex.app.user.presenters.loginAndRegister;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.jutils.JUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.ILoginView, IUserRetrofit> {
    public interface ILoginView extends IBaseView {
        void onLoginSucc();
    }

    public LoginPresenter(Context mContext, ILoginView iView, Class<IUserRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }


    /**
     * No input checks are done; username and password go into the request exactly as given.
     */
    public void doLogin(String username, String password) {//密码登录
        RequestBean fmap=new RequestBean();
        fmap.addParams("mobile", username);
        fmap.addParams("password", password);
        subscription = apiRetrofit.doLogin(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The user is cached in preferences and on the application before the view
                        // is told, so onLoginSucc() runs with that state already saved.
                        JUtils.getSharedPreference().putString("login_username",userInfo.mobile);
                        JUtils.getSharedPreference().putString("login_user_id",userInfo.userId);

                        BaseApplication.getInstance().setUserInfo(userInfo);

                        iView.onLoginSucc();
                    }
                }));
    }

    /**
     * Follows the same flow as doLogin, but the SMS code replaces the password under the "smsCode"
     * key.
     */
    public void smsLogin(String username,String smscode) {//验证码登录
        RequestBean fmap=new RequestBean();
        fmap.addParams("mobile", username);
        fmap.addParams("smsCode", smscode);
        subscription = apiRetrofit.doSMSLogin(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // This success handler is identical to doLogin's, so a change to what gets
                        // cached must be made in all three login methods.
                        JUtils.getSharedPreference().putString("login_username",userInfo.mobile);
                        JUtils.getSharedPreference().putString("login_user_id",userInfo.userId);

                        BaseApplication.getInstance().setUserInfo(userInfo);

                        iView.onLoginSucc();
                    }
                }));
    }


    /**
     * 发送验证码
     */
    public void sendSMSCode(String username, String type, String smsCodeVerifyCode, rx.Subscriber<Base> observer) {
        // Only the phone number is checked; unlike ForgetPresenter's version, an empty picture
        // verification code is still sent.
        if (username == null || username.length() == 0) {
            JUtils.Toast("输入不能为空");
            return;
        }else {
            RequestBean fmap = new RequestBean();
            fmap.addParams("mobile", username);
            fmap.addParams("type", type);
            fmap.addParams("smsCodeVerifyCode", smsCodeVerifyCode);
            // The outcome goes to the caller's observer, and subscription is not changed, so
            // release() does not reach this request.
            apiRetrofit
                    .doSMSCode(fmap.getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * All six profile fields are passed to the request as given, without any checks.
     */
    public void authorizeLogin(String openId,String headPhoto,String nickName, String sex, String city, String province) {//授权登录
        RequestBean fmap=new RequestBean();
        fmap.addParams("openId", openId);
        fmap.addParams("headPhoto", headPhoto);
        fmap.addParams("nickName", nickName);
        fmap.addParams("sex", sex);
        fmap.addParams("city", city);
        fmap.addParams("province", province);
        subscription = apiRetrofit.authorizeLogin(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The mobile value from an authorized login is stored under the same
                        // username key as a password login.
                        JUtils.getSharedPreference().putString("login_username",userInfo.mobile);
                        JUtils.getSharedPreference().putString("login_user_id",userInfo.userId);

                        BaseApplication.getInstance().setUserInfo(userInfo);

                        iView.onLoginSucc();
                    }
                }));
    }

    @Override
    public void release() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
