/*
 * Registers a new account from a phone number, password and SMS code, and requests that code.
 * register() sends the three values to doRegister on an IO thread and calls onRegisterSucc() on
 * the main thread. Unlike the login presenters, it does not cache the returned UserInfo or write
 * any preferences. sendSMSCode() checks only the phone number, then posts the mobile number, type
 * and picture code to doSMSCode with the caller's subscriber.
 */
package cn.norvedex.app.user.presenters.loginAndRegister;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.UserInfo;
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

public class RegisterPresenter extends BasePresenter<RegisterPresenter.IRegisterView, IUserRetrofit> {
    public interface IRegisterView extends IBaseView {
        void onRegisterSucc();
    }

    public RegisterPresenter(Context mContext, IRegisterView iView, Class<IUserRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }

    /**
     * No validation is done; all three values go into the RequestBean unchecked.
     */
    public void register(String username, String password, String smscode) {
        RequestBean fmap = new RequestBean();
        fmap.addParams("mobile", username);
        fmap.addParams("password", password);
        fmap.addParams("smsCode", smscode);
        subscription = apiRetrofit.doRegister(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The returned UserInfo is not stored anywhere; only the view is notified.
                        iView.onRegisterSucc();
                    }
                }));

    }

    @Override
    public void release() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }


    /**
     * 发送验证码
     */
    public void sendSMSCode(String username, String type, String smsCodeVerifyCode, rx.Subscriber<Base> observer) {
        // A null or empty phone number stops the call with a toast, and no request is made.
        if (username == null || username.length() == 0) {
            JUtils.Toast("输入不能为空");
            return;
        }else {
            RequestBean fmap = new RequestBean();
            fmap.addParams("mobile", username);
            fmap.addParams("type", type);
            fmap.addParams("smsCodeVerifyCode", smsCodeVerifyCode);
            // The caller's observer receives both the result and any error of this request.
            apiRetrofit
                    .doSMSCode(fmap.getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

}
