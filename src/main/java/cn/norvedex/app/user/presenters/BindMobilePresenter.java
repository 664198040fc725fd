/*
 * Presenter that binds a mobile number to the account. bindMobile checks that the number and the
 * SMS code are non-empty, then posts them through the retrofit API on the io scheduler. On the
 * main thread it reports to the view through onBindSucc, and it keeps the subscription so release
 * can cancel the request. sendSMSCode fires the code request with a subscriber the caller supplies
 * and keeps no handle to it.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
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

/***
 * 绑定手机业务逻辑
 */

public class BindMobilePresenter extends BasePresenter<BindMobilePresenter.IBindView, IUserRetrofit> {


    public BindMobilePresenter(Context context, IBindView iView, Class<IUserRetrofit> ctl) {
        super(context, iView, ctl);
    }

    /***绑定手机号***/
    public void bindMobile(String mobile, String smsCode) {
        // Null or empty input shows a toast and returns before any request is built, so the view
        // gets no callback in that case.
        if (mobile == null || mobile.length() == 0) {
            JUtils.Toast("手机号不能为空");
            return;
        }
        if (smsCode == null || smsCode.length() == 0) {
            JUtils.Toast("验证码不能为空");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.addParams("mobile", mobile);
        bean.addParams("smsCode", smsCode);
        // Assigning here replaces any earlier handle, so release can cancel only the latest bind
        // request.
        subscription = apiRetrofit.bindMobile(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Base>(mContext, new SubscriberOnNextListener<Base>() {
                    @Override
                    public void onNext(Base base) {
                        // The returned Base is not inspected; any onNext counts as a successful
                        // bind.
                        iView.onBindSucc();
                    }
                }));

    }

    /***验证码获取***/
    public void sendSMSCode(String username, String type, Subscriber<Base> subscriber) {
        // Only the number is checked; type is passed on without any check.
        if (username == null || username.length() == 0) {
            JUtils.Toast("输入不能为空");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.addParams("mobile", username);
        bean.addParams("type", type);
        // The result is not stored in subscription, so release cannot cancel this request, and the
        // caller's subscriber owns its lifecycle.
        apiRetrofit.doSMSCode(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public interface IBindView extends IBaseView {
        void onBindSucc();
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
