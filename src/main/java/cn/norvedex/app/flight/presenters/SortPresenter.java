/*
 * Presenter shell for a sort view, typed on the airport API interface. It sends no requests, its
 * release does nothing, and ISortView declares no callbacks.
 */
package cn.norvedex.app.flight.presenters;

import android.content.Context;

import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.IAirportRetrofit;

public class SortPresenter extends BasePresenter<SortPresenter.ISortView, IAirportRetrofit>{
    /**
     * Uses the base constructor form that takes no loading view.
     */
    public SortPresenter(Context mContext, ISortView queryView, Class<IAirportRetrofit> ctl) {
        super(mContext, queryView, ctl);
    }

    @Override
    public void release() {

    }

    public interface ISortView extends IBaseView{

    }
}
