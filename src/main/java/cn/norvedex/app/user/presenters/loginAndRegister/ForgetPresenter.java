/*
 * Resets a forgotten password using a phone number and SMS code, and requests that code.
 * doForget() checks its four inputs in order and stops with a toast at the first failure. It then
 * sends the mobile number, SMS code and new password to forgetPassword; the confirmation copy is
 * only compared locally, never sent. sendSMSCode() checks the number and the picture verification
 * code, then posts to doSMSCode with the caller's subscriber. Both requests run on an IO thread
 * and report back on the main thread.
 */
package cn.norvedex.app.user.presenters.loginAndRegister;

import android.content.Context;
import android.text.TextUtils;

import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.IAirportRetrofit;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.jutils.JUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPresenter extends BasePresenter<ForgetPresenter.IForgetView, IAirportRetrofit> {
    public interface IForgetView extends IBaseView {
        void onSucc();
    }

    public ForgetPresenter(Context mContext, IForgetView iView, Class<IAirportRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }

    public void doForget(String mobile, String vcode, String newpwd, String checknewpwd) {
        // These checks reject only null, so an empty string passes and two empty passwords reach
        // the request.
        if(mobile==null){
            JUtils.Toast("手机号不能为空");
        }else if(vcode==null){
            JUtils.Toast("验证码不能为空");
        }else if(newpwd==null){
            JUtils.Toast("密码不能为空");
        }else if(checknewpwd==null){
            JUtils.Toast("确认密码不能为空");
        }else if(!newpwd.equals(checknewpwd)){
            JUtils.Toast("两次密码输入不一致");
        }else {
            RequestBean fmap = new RequestBean();
            fmap.addParams("mobile", mobile);
            fmap.addParams("smsCode", vcode);
            fmap.addParams("password", newpwd);
            subscription = apiRetrofit.forgetPassword(fmap.getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<Base>() {

                        @Override
                        public void onNext(Base userData) {
                            // The response body is not read; any value delivered here counts as
                            // success.
                            iView.onSucc();
                        }
                    }));
        }

    }
    /**
     * 发送验证码
     */
    public void sendSMSCode(String username, String type, String smsCodeVerifyCode, rx.Subscriber<Base> observer) {
        // Unlike the versions in LoginPresenter and RegisterPresenter, this one also requires a
        // non-empty picture verification code.
        if (username == null || username.length() == 0) {
            JUtils.Toast("输入不能为空");
            return;
        } else if (TextUtils.isEmpty(smsCodeVerifyCode)) {
            JUtils.Toast("图形验证码不能为空");
            return;
        } else {
            RequestBean fmap = new RequestBean();
            fmap.addParams("mobile", username);
            fmap.addParams("type", type);
            fmap.addParams("smsCodeVerifyCode", smsCodeVerifyCode);
            // The caller's observer handles the outcome, and this request is not stored in
            // subscription.
            apiRetrofit
                    .doSMSCode(fmap.getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }


    @Override
    public void release() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
