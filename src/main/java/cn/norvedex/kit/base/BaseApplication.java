/*
 * Keeps the process-wide Application instance, which is assigned in onCreate, and hands out the
 * in-memory UserInfo and the stored login id. getInstance and getContext return null if they are
 * called before onCreate runs.
 */
package cn.norvedex.kit.base;

import android.app.Application;
import android.content.Context;

import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.utils.jutils.JUtils;

/**
 * 应用：保存登录用户
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Held only in memory, unlike the login id read from shared preferences, so after a process
     * restart it is null until it is set again.
     */
    private UserInfo userInfo;
    /** 关注的航班有变，首页需要刷新 */
    private boolean updateAirport;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** 登录用户的 id（登录时存入 login_user_id，退出时清空），未登录为 "" */
    public String getLoginUserId() {
        return JUtils.getSharedPreference().getString("login_user_id", "");
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUpdateAirport(boolean updateAirport) {
        this.updateAirport = updateAirport;
    }
}
