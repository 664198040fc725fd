package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 替身服务器：应用启动用的接口（cn.norvedex LaunchActivity 的 appInit）。
 */
final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register() {
        StandInServer.aip("appInit", AppEndpoints::appInit);
    }

    /** 启动检查：对比请求头的 versionCode 与数据里的最新版本，回服务器时间和欢迎语 */
    private static JsonObject appInit(Request req) {
        JsonObject init = req.data().getAsJsonObject("appInit");
        JsonElement v = req.header().get("versionCode");
        int versionCode = v == null || v.isJsonNull() ? 0 : v.getAsInt();
        int latest = init.get("latestVersionCode").getAsInt();

        JsonObject reply = Reply.ok(init.get("welcome").getAsString() + " (version " + versionCode + ")");
        reply.addProperty("serverTime", System.currentTimeMillis());
        reply.addProperty("latestVersionCode", latest);
        reply.addProperty("needUpdate", versionCode < latest);
        return reply;
    }
}
