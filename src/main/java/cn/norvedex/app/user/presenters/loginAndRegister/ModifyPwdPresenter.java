/*
 * Changes the current user's password. modify() checks the old, new and confirmation passwords in
 * that order, shows a toast and returns at the first empty or mismatched value. It then sends
 * oldPassword and the new password to updatePassword on an IO thread. Back on the main thread it
 * shows the server's message and calls onSucc(); release() cancels the stored request.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdPresenter.IModifyView, IAirportRetrofit> {
    public interface IModifyView extends IBaseView {
        void onSucc();
    }

    public ModifyPwdPresenter(Context mContext, IModifyView iView, Class<IAirportRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }

    /**
     * The parameter order matters: the new password comes first and the old one second.
     */
    public void modify(String newpwd, String oldPassword, String checknewpwd) {
        if (TextUtils.isEmpty(oldPassword)) {
            JUtils.Toast("旧密码不能为空");
            return;
        } else if (TextUtils.isEmpty(newpwd)) {
            JUtils.Toast("新密码不能为空");
            return;
        } else if (TextUtils.isEmpty(checknewpwd)) {
            JUtils.Toast(" 确认密码不能为空");
            return;
        } else if (!newpwd.equals(checknewpwd)) {
            JUtils.Toast("两次密码输入不一致");
            return;
        }
        RequestBean fmap = new RequestBean();
        fmap.addParams("oldPassword", oldPassword);
        fmap.addParams("password", newpwd);
        subscription = apiRetrofit.updatePassword(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<Base>() {

                    @Override
                    public void onNext(Base baseData) {
                        // The toast text comes from the response's message field rather than a
                        // fixed string.
                        JUtils.Toast(baseData.message);
                        iView.onSucc();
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
