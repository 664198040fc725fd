/*
 * Declares form-encoded POST calls whose map entries are sent as form fields. The relative paths
 * resolve against HttpClient's base URL, and each result arrives as an RxJava Observable that Gson
 * parses into Update or Base.
 */
package cn.norvedex.kit.http;

import java.util.Map;

import cn.norvedex.app.user.model.entity.Update;
import cn.norvedex.kit.base.model.Base;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 公共接口：版本更新、密码、短信验证码、v2 通用接口
 */
public interface IAirportRetrofit {

    /**
     * Only this call parses the reply as Update; the others yield just code and message.
     */
    @FormUrlEncoded
    @POST("update.aip")
    Observable<Update> doUpdateData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aip/interface/v2.aip")
    Observable<Base> doBaseData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/forgetPassword.aip")
    Observable<Base> forgetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/updatePassword.aip")
    Observable<Base> updatePassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/smsCode.aip")
    Observable<Base> doSMSCode(@FieldMap Map<String, Object> map);
}
