/*
 * Provides a random id per install, kept in preferences. It also loads an image captcha into an
 * ImageView through Glide, sending that id and other header fields as a URL-encoded JSON query
 * parameter.
 */
package cn.norvedex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.network.ServerAddress;

/**
 * 设备标识、图片验证码
 */
public class Util {

    private static final String IMAGE_CODE_URL = "http://server.example/AppServer/interface/user/imageCode.aip";

    /** 本机标识：第一次生成后保存，之后不变（退出登录不清除） */
    public static synchronized String getUUDI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** 加载图片验证码（服务器按请求头的 deviceUUID 记下验证码），每次重新取 */
    public static void loadImageCode(Context context, ImageView imageView) {
        JSONObject header = new JSONObject();
        try {
            header.put("deviceUUID", getUUDI(context));
            header.put("versionCode", ApplicationUtil.getVersionCode(context));
            header.put("userId", BaseApplication.getInstance().getLoginUserId());
            header.put("reqSource", 0);
        } catch (JSONException e) {
        }
        // The timestamp makes each URL distinct. With both the memory and disk caches turned off,
        // every call fetches a fresh image.
        String url = ServerAddress.of(IMAGE_CODE_URL) + "?header=" + Uri.encode(header.toString())
                + "&t=" + System.currentTimeMillis();
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
