/*
 * Runs flight searches for the query screen, plus follow and unfollow actions. A search by
 * airports zips the attention list request with the flight list request, marks each flight with
 * the user's follow role, and hands the prompt text and list to the view. A search by flight
 * number passes on the server's list without follow roles. Both searches show the loading view
 * first and pass retries to the view's requestAgain. Every request stores its Subscription in one
 * inherited field, so release cancels only the latest request.
 */
package cn.norvedex.app.flight.presenters;

import android.content.Context;

import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.data.AttentionData;
import cn.norvedex.app.flight.model.data.FlightListData;
import cn.norvedex.app.flight.model.entity.AttentionFlight;
import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class FlightQueryPresenter extends BasePresenter<FlightQueryPresenter.IQueryView, IFlightRetrofit> {
    public FlightQueryPresenter(Context mContext, IQueryView queryView, Class<IFlightRetrofit> ctl, CWJLoadingView loadingView) {
        super(mContext, queryView, ctl, loadingView);
    }

    /**
     * Shows loading before the request. The dialog flag given to ProgressSubscriber is false, so
     * the loading view is the only progress shown.
     */
    public void getFlightList(String depAirportCode, String arrAirportCode, String planDepTime){
        loadingView.showLoading();
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("depAirportCode", depAirportCode);
        requestBean.addParams("arrAirportCode", arrAirportCode);
        requestBean.addParams("planDepTime", planDepTime);

        // zip waits for both responses and combines them once. If either request fails, the
        // combined stream fails and onNext never runs.
        subscription = Observable.zip(getAttentionList(), apiRetrofit.doFlightList(requestBean.getParams()), new Func2<AttentionData, FlightListData, FlightListData>() {
            @Override
            public FlightListData call(AttentionData flightListData, FlightListData flightListData2) {
                List<AttentionFlight> attentionList = flightListData.flightList;
                List<FlightEntity> flightList = flightListData2.flightList;
                if (flightList != null){
                    // Each flight is compared with every followed flight, so 20 flights and 5
                    // follows take 100 checks. If several followed entries match, the last one
                    // wins.
                    for (int i = 0; i < flightList.size(); i++){
                        FlightEntity flightEntity = flightList.get(i);
                        if (attentionList!=null){
                            for (int k = 0; k < attentionList.size(); k++){
                                AttentionFlight attentionFlight = attentionList.get(k);
                                if (flightEntity.getId() == attentionFlight.getFlightId()){
                                    // Codes 0, 1 and 2 map to passengers, pickUpPerson and
                                    // sendPerson. Any other code, such as 3 or -1, gives
                                    // nonePerson. Flights with no match keep attType null.
                                    if (attentionFlight.getAttentionType() == 0){
                                        flightList.get(i).setAttType(FlightEntity.AttentionType.passengers);
                                    }else if (attentionFlight.getAttentionType() == 1){
                                        flightList.get(i).setAttType(FlightEntity.AttentionType.pickUpPerson);
                                    }else if (attentionFlight.getAttentionType() == 2){
                                        flightList.get(i).setAttType(FlightEntity.AttentionType.sendPerson);
                                    }else {
                                        flightList.get(i).setAttType(FlightEntity.AttentionType.nonePerson);
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // A null flight list becomes an empty list, so this path never hands null to
                    // the view.
                    flightList = new ArrayList<>();
                }

                // Builds a new wrapper, so code is 200 and message is empty whatever the server
                // sent.
                return new FlightListData(flightListData2.promptInfo, flightList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<FlightListData>(mContext, false, loadingView, new SubscriberOnNextListener<FlightListData>() {
                    @Override
                    public void onNext(FlightListData flightListData) {
                        iView.onFlightListSucc(flightListData.promptInfo, flightListData.flightList);
                    }
                }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        iView.requestAgain();
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * This search skips the attention merge, so every flight's attType stays null. The list
     * reaches the view exactly as the server sent it, including when it is null.
     */
    public void getFlightListByNumber(String flightNo, String planDepTime){
        loadingView.showLoading();
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("flightNo", flightNo);
        requestBean.addParams("planDepTime", planDepTime);

        subscription = apiRetrofit.doFlightListByNumber(requestBean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<FlightListData>(mContext, false, loadingView, new SubscriberOnNextListener<FlightListData>() {
                    @Override
                    public void onNext(FlightListData flightListData) {
                        iView.onFlightListSucc(flightListData.promptInfo, flightListData.flightList);
                    }
                }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        iView.requestAgain();
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Adds no parameters of its own. Returns the request unsubscribed, so zip starts it together
     * with the flight list request.
     */
    private Observable<AttentionData> getAttentionList(){
        RequestBean requestBean = new RequestBean();
        return apiRetrofit.attentionList(requestBean.getParams());
    }

    /**
     * Replaces subscription, so a later release cancels this request rather than an earlier
     * search.
     */
    public void addAttention(int flightId, String type, ProgressSubscriber<Base> aipProgressSubscriber){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", type);
        requestBean.addParams("flightId", flightId);
        subscription = apiRetrofit.addAttention(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aipProgressSubscriber);
    }

    public void cancelAttention(int flightId, ProgressSubscriber<Base> baseProgressSubscriber){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("flightId", flightId);
        subscription = apiRetrofit.cancelAttention(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseProgressSubscriber);
    }

    @Override
    public void release() {
        if(subscription != null) subscription.unsubscribe();
    }

    /**
     * Both subscribers' retry hooks call requestAgain after showing the loading view.
     */
    public interface IQueryView extends IBaseView {
        void onFlightListSucc(String promptInfo, List<FlightEntity> flightList);
        void requestAgain();
    }
}
