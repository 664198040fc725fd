/*
 * Loads the full airport list and splits it for the airport picker. Airports whose areaType is "0"
 * go to the first list and all others to the second. Retries resubscribe through
 * getALlAirport(false), and release cancels the request.
 */
package cn.norvedex.app.flight.presenters;

import android.content.Context;

import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.data.AirportListData;
import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAirportPresenter extends BasePresenter<SelectAirportPresenter.IAirportView, IFlightRetrofit>{
    public SelectAirportPresenter(Context mContext, IAirportView airportView, Class<IFlightRetrofit> ctl, CWJLoadingView loadingView) {
        super(mContext, airportView, ctl, loadingView);
    }

    public void getALlAirport(boolean isShowDialog){
        subscription = apiRetrofit.doAirportList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AirportListData>(mContext, isShowDialog, loadingView, new SubscriberOnNextListener<AirportListData>() {
                    @Override
                    public void onNext(AirportListData airportListData) {
                        List<AirportEntity> aes = airportListData.airportList;

                        List<AirportEntity> aList1 = new ArrayList<>();
                        List<AirportEntity> aList2 = new ArrayList<>();
                        // A single pass keeps the server's order in both lists. For example,
                        // areaTypes "0", "1", "0" put two airports in aList1 and one in aList2. An
                        // empty response gives two empty lists.
                        for (int i = 0; i < aes.size(); i++){
                            AirportEntity entity = aes.get(i);
                            // The comparison is on the string "0", so a value such as "00" goes to
                            // the second list.
                            if(entity.getAreaType().equals("0")){
                                aList1.add(entity);
                            }else {
                                aList2.add(entity);
                            }
                        }
                        iView.onListSucc(aList1, aList2);
                    }
                }) {
                    @Override
                    public void requestAgain() {
                        // Shows the loading view, then retries without a dialog.
                        loadingView.showLoading();
                        getALlAirport(false);
                    }
                });
    }

    @Override
    public void release() {
        if(subscription != null) subscription.unsubscribe();
    }

    public interface IAirportView extends IBaseView{
        /**
         * aList1 holds airports with areaType "0"; aList2 holds every other airport.
         */
        void onListSucc(List<AirportEntity> aList1, List<AirportEntity> aList2);
    }
}
