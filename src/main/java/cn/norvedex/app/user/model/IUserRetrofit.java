/*
 * Retrofit service that lists the user-module endpoints; each call returns an RxJava Observable of
 * the parsed response. All calls except the avatar upload are form-encoded POSTs whose fields come
 * from a map built by the caller, so the parameter names are decided by callers, not here. Four
 * methods post to the same path and differ only in the type the response is parsed into.
 */
package cn.norvedex.app.user.model;

import cn.norvedex.app.user.model.data.CouponData;
import cn.norvedex.app.user.model.data.FeedBackData;
import cn.norvedex.app.user.model.data.MessageData;
import cn.norvedex.app.user.model.data.OrderListData;
import cn.norvedex.app.user.model.data.PointData;
import cn.norvedex.app.user.model.entity.HeadPhoto;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.kit.base.model.Base;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IUserRetrofit {

    /**
     * Login, register and SMS login parse into UserInfo, while bindMobile and doSMSCode parse only
     * into Base.
     */
    @FormUrlEncoded
    @POST("user/userLogin.aip")
    Observable<UserInfo> doLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/userRegister.aip")
    Observable<UserInfo> doRegister(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/smsLogin.aip")
    Observable<UserInfo> doSMSLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/bindMobile.aip")
    Observable<Base> bindMobile(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/smsCode.aip")
    Observable<Base> doSMSCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/authorizeLogin.aip")
    Observable<UserInfo> authorizeLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/userInfo.aip")
    Observable<UserInfo> doUserInfo(@FieldMap Map<String, Object> map);

    /**
     * A multipart upload: the file goes as a body part, and header is sent as a URL query
     * parameter, not as a form field.
     */
    @Multipart
    @POST("user/updateHeadPhoto.aip")
    Observable<HeadPhoto> updateHeadPhoto(@Part MultipartBody.Part file, @Query("header") String header);

    /**
     * This path is shared with the next three methods, so what comes back depends only on the map
     * the caller sends.
     */
    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<PointData> doPointData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<CouponData> doCouponData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<OrderListData> doOrderListData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<Base> doBaseData(@FieldMap Map<String, Object> map);

    /**
     * This path and the next two have no user/ prefix, unlike the calls above.
     */
    @FormUrlEncoded
    @POST("sendFeedback.aip")
    Observable<Base> sendFeedback(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("messageList.aip")
    Observable<MessageData> doMessageData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("feedbackList.aip")
    Observable<FeedBackData> doFeedBackData(@FieldMap Map<String, Object> map);
}
