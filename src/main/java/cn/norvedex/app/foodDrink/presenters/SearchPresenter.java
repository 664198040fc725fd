/*
 * Runs the search screen: it loads hot keywords, then a list of suggested shops, and runs paged
 * keyword searches. Each new search term is recorded in a comma-separated history kept in shared
 * preferences. getHotKeyword is the starting call; its success starts getYourLike, whose result is
 * kept in shopLikelist and shown when a search returns no shops. Search pages are counted in the
 * page field, which a new search resets. Results reach the view through ISearchView on the Android
 * main thread.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;
import android.text.TextUtils;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.KeywordData;
import cn.norvedex.app.foodDrink.model.data.ShopData;
import cn.norvedex.app.foodDrink.model.entity.Keyword;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchPresenter.ISearchView, IFoodDrinkRetrofit> {

    /**
     * Stays 0 until the first search, is 1 for a fresh search and goes one higher with each
     * following paging call.
     */
    private int page = 0;
    /**
     * Suggested shops from getYourLike; the list is empty until that request succeeds and is
     * replaced as a whole on each success.
     */
    private List<ShopInfo> shopLikelist = new ArrayList<>();

    public SearchPresenter(Context mContext, ISearchView iSearchView, Class<IFoodDrinkRetrofit> iFoodDrinkRetrofitClass, CWJLoadingView loadingView) {
        super(mContext, iSearchView, iFoodDrinkRetrofitClass, loadingView);
    }

    public void getHotKeyword(boolean isShowDialog) {
        //获取热门关键字
        final RequestBean req = new RequestBean();
        // The request has no parameters. The loading view is passed so ProgressSubscriber can show
        // the loading state and offer a retry.
        subscription = apiRetrofit.doKeywordData(req.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<KeywordData>(mContext, isShowDialog,loadingView, new SubscriberOnNextListener<KeywordData>() {
                    @Override
                    public void onNext(KeywordData keywordData) {
                        iView.onHotKeyword(keywordData.keywordList);
                        // The suggestions load only after the hot keywords arrive, and without a
                        // dialog.
                        getYourLike(false);
                    }
                }) {
                    @Override
                    public void requestAgain() {
                        SearchPresenter.this.loadingView.showLoading();
                        SearchPresenter.this.getHotKeyword(false);
                    }
                });

    }

    public void getYourLike(boolean isShowDialog) {
        //你的喜好
        final RequestBean req = new RequestBean();
        // A fixed query for the first 20 shops with -1 for type and terminal; startPage is passed
        // as an int while pageCount is a string.
        req.addParams("typeId", "-1");
        req.addParams("terminalId", "-1");
        req.addParams("startPage", 1);
        req.addParams("pageCount", "20");
        apiRetrofit.doShopData(req.getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, isShowDialog,new SubscriberOnNextListener<ShopData>() {
                    @Override
                    public void onNext(ShopData shopData) {
                        shopLikelist = shopData.shopList;
                    }
                }));
    }


    public void doSearch(String key, boolean isClear, boolean isShowDialog) {
        if (TextUtils.isEmpty(key)) {
            JUtils.Toast("搜索内容不能为空");
        } else {
            final RequestBean req = new RequestBean();
            // The increment runs first and isClear then overrides it. From page 3, a paging call
            // asks for page 4 and a new search asks for page 1.
            page++;
            if (isClear) {
                page = 1;
                SPUtils sharedPreference = JUtils.getSharedPreference();
                String history = sharedPreference.getString("search_history");
                // Only a new search saves its term, and only when hasKey finds it absent. Each
                // entry ends with a comma, so after searching a and then b the stored string is
                // "a,b,".
                if (hasKey(sharedPreference, key)) {
                    if (history == null) {
                        history = key + ",";
                    } else {
                        history = history + key + ",";
                    }
                    sharedPreference.putString("search_history", history);
                }
            }
            req.addParams("keyword", key);
            req.addParams("startPage", page);
            req.addParams("pageCount", "20");

            subscription = apiRetrofit.doSearchShopList(req.getParams()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(mContext, isShowDialog,iView, new SubscriberOnNextListener<ShopData>() {
                        @Override
                        public void onNext(ShopData shopData) {
                            List<ShopInfo> shoplist = shopData.shopList;
                            // no results: fall back to the "your like" list
                            if (shoplist.size() == 0) {
                                // The false flag tells the view these shops are suggestions, not
                                // matches.
                                shoplist = shopLikelist;
                                iView.onSearch(shoplist, false);
                            } else {
                                iView.onSearch(shoplist, true);
                            }

                        }
                    }));
        }
    }

    /**
     * Shows the progress dialog by default.
     */
    public void doSearch(String key, boolean isClear) {
        doSearch(key, isClear, true);
    }

    /**
     * Returns true when the key is not yet in the history. The test matches whole entries, so "tea"
     * does not count as present when only "green tea," is stored.
     */
    private boolean hasKey(SPUtils sharedPreference, String key) {
        String history = sharedPreference.getString("search_history");
        // Prefixing a comma lets the first entry match too. With history "a,b," and key a, ",a,b,"
        // contains ",a,", so false is returned and a is not saved twice.
        if (history == null || !("," + history).contains("," + key + ","))
            return true;
        return false;
    }


    @Override
    public void release() {
        // Only the request currently stored in subscription is cancelled.
        if (subscription != null)
            subscription.unsubscribe();
    }

    public interface ISearchView extends IBaseRefreshView {
        void onHotKeyword(List<Keyword> keywordList);

        void onSearch(List<ShopInfo> shopList, boolean hasResult);
    }
}
