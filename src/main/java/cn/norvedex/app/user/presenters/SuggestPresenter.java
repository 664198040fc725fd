/*
 * Sends user feedback text to the server. suggest() stops with a toast on empty text, URL-encodes
 * the text as UTF-8 and puts it under the "content" key. It then calls sendFeedback on an IO
 * thread and observes the result on the main thread. On success it shows a confirmation toast and
 * calls the view's onSucc(); release() cancels the request held in subscription.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;
import android.text.TextUtils;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.jutils.JUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestPresenter extends BasePresenter<SuggestPresenter.ISuggestView, IUserRetrofit> {
    public interface ISuggestView extends IBaseView {
        void onSucc();
    }

    public SuggestPresenter(Context mContext, ISuggestView iView, Class<IUserRetrofit> apiClass) {
        super(mContext, iView, apiClass);
    }


    /**
     * Null or empty content ends the call here, before any request is built.
     */
    public void suggest(String content) {
        if(TextUtils.isEmpty(content)){
            JUtils.Toast("内容不能为空");
            return;
        }

        // If encoding throws, the exception is only logged, so the unencoded text is sent instead.
        try {
            content = URLEncoder.encode(content,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String userId = BaseApplication.getInstance().getLoginUserId();
        RequestBean fmap = new RequestBean();
        fmap.addParams("content",content);
        // Storing the subscription lets release() cancel this request; a second call overwrites
        // it, so only the latest request can be cancelled.
        subscription = apiRetrofit.sendFeedback(fmap.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<Base>() {
                    @Override
                    public void onNext(Base baseData) {
                        JUtils.Toast("提交成功");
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
