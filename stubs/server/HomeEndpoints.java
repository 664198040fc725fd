package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 替身服务器：cn.norvedex 首页接口（IHomeRetrofit 的广告、功能导航、机场运行信息）和版本检查（IAirportRetrofit.doUpdateData）。
 * 天气和关注航班是航班接口（FlightEndpoints）的。
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register() {
        StandInServer.aip("banner", HomeEndpoints::banner);
        StandInServer.aip("home/navigationList", HomeEndpoints::navigationList);
        StandInServer.aip("home/airportRunInfo", HomeEndpoints::airportRunInfo);
        StandInServer.aip("update", HomeEndpoints::update);
    }

    private static JsonObject home(Request req) {
        return req.data().getAsJsonObject("home");
    }

    /** 广告位 type 的广告 */
    private static JsonObject banner(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : home(req).getAsJsonArray("banners")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("type").getAsString().equals(req.param("type"))) {
                JsonObject copy = new JsonObject();
                for (String key : new String[]{"id", "imageUrl", "url"}) {
                    copy.add(key, ad.get(key));
                }
                list.add(copy);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("banner", list);
        return reply;
    }

    private static JsonObject navigationList(Request req) {
        JsonObject reply = Reply.ok();
        reply.add("navigationList", new JsonParser().parse(home(req).getAsJsonArray("navigation").toString()));
        return reply;
    }

    /** 公告取最新一条；出租车信息由各航站楼的排队人数算出（每分钟约上车 taxiPerMinute 人） */
    private static JsonObject airportRunInfo(Request req) {
        JsonObject run = home(req).getAsJsonObject("runInfo");
        JsonArray msgs = run.getAsJsonArray("messages");
        JsonObject reply = Reply.ok();
        reply.addProperty("airportMsg", msgs.size() == 0 ? "" : msgs.get(msgs.size() - 1).getAsString());
        int perMinute = run.get("taxiPerMinute").getAsInt();
        StringBuilder taxi = new StringBuilder();
        for (JsonElement e : run.getAsJsonArray("taxiQueues")) {
            JsonObject q = e.getAsJsonObject();
            int minutes = (q.get("waiting").getAsInt() + perMinute - 1) / perMinute;
            taxi.append(taxi.length() == 0 ? "" : "  ").append(q.get("term").getAsString())
                    .append(" 出租车候车约").append(minutes).append("分钟");
        }
        reply.addProperty("taxiInfo", taxi.toString());
        reply.addProperty("smiInfo", "");
        return reply;
    }

    /**
     * 版本检查：请求头 versionCode 不低于最新版为 0（不更新），低于 minVersionCode 为 2（强制），其余为 1（可选）；
     * 下载地址是本服务器的最新安装包（StartEndpoints 的 /file/apk）
     */
    private static JsonObject update(Request req) {
        JsonObject update = home(req).getAsJsonObject("update");
        JsonElement v = req.header().get("versionCode");
        int versionCode = v == null || v.isJsonNull() ? 0 : v.getAsInt();
        int latest = req.data().getAsJsonObject("appInit").get("latestVersionCode").getAsInt();
        int state = versionCode >= latest ? 0 : versionCode < update.get("minVersionCode").getAsInt() ? 2 : 1;
        JsonObject reply = Reply.ok();
        reply.addProperty("state", state);
        reply.addProperty("apkUrl", state == 0 ? "" : StartEndpoints.apkUrl(req));
        reply.addProperty("prompt", state == 0 ? "" : update.get("prompt").getAsString());
        return reply;
    }
}
