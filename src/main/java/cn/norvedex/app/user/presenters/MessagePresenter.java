/*
 * Presenter for the message list, paged 20 per request, and for deleting a single message.
 * getMsgList keeps a page counter across calls, resets it to 1 on isClear, and forwards only
 * non-empty pages to onMsgList. An empty or missing list on a cleared load turns the loading view
 * into an empty tip, and tapping the tip reloads through the view's requestAgain. An empty later
 * page is dropped with no callback. deleteMsg runs with a subscriber the caller supplies and is
 * not tracked for release.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;
import android.view.View;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.data.MessageData;
import cn.norvedex.app.user.model.entity.AirMessage;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 消息业务逻辑
 */

public class MessagePresenter extends BasePresenter<MessagePresenter.IMsgView,IUserRetrofit>{

    /**
     * Last page requested; it starts at 0, so the first call sends 1.
     */
    private int startpage=0;
    public MessagePresenter(Context context, IMsgView iView, Class<IUserRetrofit> ctl, CWJLoadingView loadingView) {
        super(context, iView, ctl, loadingView);
    }

    /*** 消息请求**/
    public void getMsgList(String filter, final boolean isClear, boolean isShowDoalog) {
        // For example, after pages 1 and 2 a plain call sends 3, and isClear sends 1 again. The
        // counter moves before the response arrives, so a failed request still advances it.
        startpage++;
        if (isClear)startpage=1;
        RequestBean bean = new RequestBean();
        bean.addParams("filter", filter);
        bean.addParams("startPage", startpage);
        bean.addParams("pageCount", "20");
        subscription = apiRetrofit.doMessageData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<MessageData>(mContext, isShowDoalog, iView, loadingView,
                        new SubscriberOnNextListener<MessageData>() {
                            @Override
                            public void onNext(MessageData messageData) {
                                // Null and empty lists are treated alike, so onMsgList never
                                // receives an empty list from this path.
                                if (messageData.messageList == null || messageData.messageList.size() == 0) {
                                    // Only a cleared (first-page) load shows the empty tip; on
                                    // later pages the view gets no callback at all.
                                    if (isClear){
                                        loadingView.showErrorTipView("当前还没有相关信息", 200, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                loadingView.showLoading();
                                                iView.requestAgain();
                                            }
                                        });
                                    }
                                } else {
                                    iView.onMsgList(messageData.messageList);
                                }
                            }
                        }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        iView.requestAgain();
                    }
                });
    }

    /****删除消息****/
    public void deleteMsg(String messageid, ProgressSubscriber<Base> subscriber) {
        // Here the action name goes into the RequestBean constructor, unlike getMsgList, which
        // uses the no-argument form.
        RequestBean bean = new RequestBean("deletemessage");
        bean.addParams("messageid", messageid);
        // This goes through the generic doBaseData call, and its subscription is not stored, so
        // release cannot cancel a delete.
        apiRetrofit.doBaseData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public interface IMsgView extends IBaseRefreshView {
        void onMsgList(List<AirMessage> msgList);
        void requestAgain();
    }
    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
