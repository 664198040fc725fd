/*
 * Holds the view, the context and an API service that HttpClient.create builds from the given
 * interface. BaseFragment.onDestroy calls release.
 */
package cn.norvedex.kit.base.model;

import android.content.Context;

import cn.norvedex.kit.http.HttpClient;
import cn.norvedex.kit.widget.CWJLoadingView;

import rx.Subscription;

/**
 * presenter 基类：由接口类建 Retrofit 服务，创建时让界面 initView()
 */
public abstract class BasePresenter<V extends IBaseView, S> {
    protected Context mContext;
    protected V iView;
    protected S apiRetrofit;
    protected Subscription subscription;
    protected CWJLoadingView loadingView;

    public BasePresenter(Context mContext, V iView, Class<S> apiClass) {
        this(mContext, iView, apiClass, null);
    }

    public BasePresenter(Context mContext, V iView, Class<S> apiClass, CWJLoadingView loadingView) {
        this.mContext = mContext;
        this.iView = iView;
        this.loadingView = loadingView;
        this.apiRetrofit = HttpClient.create(apiClass);
        // initView runs inside this constructor, before any subclass constructor body, so it must
        // not rely on subclass fields.
        iView.initView();
    }

    public abstract void release();
}
