/*
 * Declares the Retrofit service for the food-and-drink screens. Each method maps to a POST path
 * relative to the client's base URL and returns an RxJava Observable of the declared response
 * class. Methods marked form-encoded send every entry of the given map as a form field, while
 * doTerminalList and doShopType send no fields at all. With Retrofit's RxJava adapter, the request
 * is made only when the Observable is subscribed to.
 */
package cn.norvedex.app.foodDrink.model;

import cn.norvedex.app.foodDrink.model.data.CategoryData;
import cn.norvedex.app.foodDrink.model.data.GoodListData;
import cn.norvedex.app.foodDrink.model.data.KeywordData;
import cn.norvedex.app.foodDrink.model.data.OrderData;
import cn.norvedex.app.foodDrink.model.data.PayData;
import cn.norvedex.app.foodDrink.model.data.ReviewData;
import cn.norvedex.app.foodDrink.model.data.ShopData;
import cn.norvedex.app.foodDrink.model.data.ShopDetailData;
import cn.norvedex.app.foodDrink.model.data.TerminalData;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.app.home.model.data.BannerData;
import cn.norvedex.app.home.model.data.NavigationData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IFoodDrinkRetrofit {

    // 程序名：banner.aip
    @FormUrlEncoded
    @POST("banner.aip")
    Observable<BannerData> doBanner(@FieldMap Map<String, Object> map);

    //aip/interface/v2.aip
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<NavigationData> doHomeData(@FieldMap Map<String, Object> map);

    // 程序名：terminalList.aip
    //用户区域列表
    @POST("terminalList.aip")
    Observable<TerminalData> doTerminalList();

    // 程序名：shopType.aip
    //美食酒店 类型
    @POST("food/shopType.aip")
    Observable<TerminalData> doShopType();

    // 程序名：shopList.aip
    //地址 美食 店铺列表
    @FormUrlEncoded
    @POST("food/shopList.aip")
    Observable<ShopData> doShopData(@FieldMap Map<String, Object> map);

    // 程序名：shopDetail.aip
    //美食店铺详情
    @FormUrlEncoded
    @POST("food/shopDetail.aip")
    Observable<ShopInfo> doShopDetail(@FieldMap Map<String, Object> map);

    /**
     * This shares its path with doHomeData, doOrderData, doPayData and doReviewData, so the fields
     * in the map are the only thing that tells these requests apart.
     */
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<ShopDetailData> doShopDetailData(@FieldMap Map<String, Object> map);

    // 程序名：searchKeyword.aip
    //关键词
    @FormUrlEncoded
    @POST("food/searchKeyword.aip")
    Observable<KeywordData> doKeywordData(@FieldMap Map<String, Object> map);

    // 程序名：searchShopList.aip
    //店铺 商品列表
    @FormUrlEncoded
    @POST("food/searchShopList.aip")
    Observable<ShopData> doSearchShopList(@FieldMap Map<String, Object> map);

    //商品分类
    @FormUrlEncoded
    @POST("food/goodsCategory.aip")
    Observable<CategoryData> doGoodsCategory(@FieldMap Map<String, Object> map);

    //商品列表
    @FormUrlEncoded
    @POST("food/goodsList.aip")
    Observable<GoodListData> doGoodListData(@FieldMap Map<String, Object> map);

    /**
     * Same shared path as doShopDetailData; the reply is read as OrderData, whose result holds one
     * OrderInfo.
     */
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<OrderData> doOrderData(@FieldMap Map<String, Object> map);

    /**
     * Same shared path; the reply is read as PayData, whose result carries the payment parameters
     * in PayInfo.
     */
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<PayData> doPayData(@FieldMap Map<String, Object> map);

    /**
     * Same shared path; the reply is read as ReviewData, which holds a list of reviews.
     */
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<ReviewData> doReviewData(@FieldMap Map<String, Object> map);
}
