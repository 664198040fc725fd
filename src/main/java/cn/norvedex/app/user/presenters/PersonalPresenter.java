/*
 * Presenter that uploads a new profile photo as a multipart request. updateHeadPhoto wraps the
 * file in a form part named headPhoto and builds a JSON string holding the device UUID, version
 * code, user id and request source. It sends both through the API and delivers the result to the
 * caller's subscriber on the main thread. The subscription is kept, so release can cancel an
 * upload in progress.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.HeadPhoto;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.utils.ApplicationUtil;
import cn.norvedex.utils.Util;
import cn.norvedex.utils.jutils.JUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 个人信息业务逻辑
 */

public class PersonalPresenter extends BasePresenter<IBaseView,IUserRetrofit> {

    public PersonalPresenter(Context context, IBaseView iView, Class<IUserRetrofit> ctl) {
        super(context, iView, ctl);
    }

    public void updateHeadPhoto(File file, ProgressSubscriber<HeadPhoto> subscriber){
        // A null file shows a toast and returns; the subscriber is never subscribed and so gets no
        // callback.
        if (file == null){
            JUtils.Toast("上传头像不能为空");
            return;}
        // The whole file becomes the request body, typed multipart/form-data, and the part carries
        // the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("headPhoto", file.getName(), requestFile);
        JSONObject headObject = new JSONObject();
        try {
            headObject.put("deviceUUID", Util.getUUDI(BaseApplication.getContext()));
            headObject.put("versionCode", ApplicationUtil.getVersionCode(BaseApplication.getContext()));
            headObject.put("userId", BaseApplication.getInstance().getLoginUserId());
            headObject.put("reqSource", 0);
        }catch (JSONException e){}
        // The JSON travels as a plain string argument next to the file part, not inside it.
        subscription = apiRetrofit.updateHeadPhoto(body,headObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }



}
