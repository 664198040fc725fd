package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 替身服务器：com.zenlano 核心的接口（airport.api 协议）——网页编号查地址、城市天气、推送消息，以及 /web/ 下的网页。
 */
final class CoreEndpoints {

    private static final long DAY = 24L * 3600 * 1000;

    private CoreEndpoints() {
    }

    static void register() {
        StandInServer.api("webUrl", CoreEndpoints::webUrl);
        StandInServer.api("airWeather", CoreEndpoints::airWeather);
        StandInServer.api("pushMessage", CoreEndpoints::pushMessage);
        StandInServer.file("web", CoreEndpoints::webPage);
    }

    /** webID → 本服务器上该页的地址（webPages 里的 /web/ 路径） */
    private static JsonObject webUrl(Request req) {
        JsonElement path = req.data().getAsJsonObject("webPages").get(String.valueOf(req.param("webID")));
        if (path == null) {
            return Reply.error("no page " + req.param("webID"));
        }
        String base = System.getProperty("airport.server", "");
        return Reply.data(new com.google.gson.JsonPrimitive(base + path.getAsString()));
    }

    /** /web/&lt;页&gt;：webPageTexts 里该页的 HTML；没有这页时为 null（404） */
    private static byte[] webPage(Request req) {
        JsonElement text = req.data().getAsJsonObject("webPageTexts").get(String.valueOf(req.param("name")));
        return text == null ? null : text.getAsString().getBytes(StandardCharsets.UTF_8);
    }

    /** cityCode（空时为默认城市）的天气：观测时间为现在，周边一行取邻近城市的当前天气，未来几天按日期命名 */
    private static JsonObject airWeather(Request req) {
        JsonObject weather = req.data().getAsJsonObject("cityWeather");
        JsonObject cities = weather.getAsJsonObject("cities");
        String code = req.param("cityCode");
        if (code == null || code.isEmpty()) {
            code = weather.get("default").getAsString();
        }
        JsonObject city = cities.getAsJsonObject(code);
        if (city == null) {
            return Reply.error("no weather for " + code);
        }
        JsonObject info = new JsonObject();
        for (String key : new String[] { "iconCode", "weatherStr", "temperatureFrom", "temperatureTo",
                "currentTemperature", "windDirection", "windPower", "humidity", "sunrise", "sunset" }) {
            info.add(key, city.get(key));
        }
        long now = System.currentTimeMillis();
        info.addProperty("dataTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)));

        JsonArray area = new JsonArray();
        for (JsonElement near : city.getAsJsonArray("near")) {
            JsonObject other = cities.getAsJsonObject(near.getAsString());
            if (other != null) {
                area.add(item(other.get("name").getAsString(), other.get("iconCode").getAsString(),
                        other.get("currentTemperature").getAsString()));
            }
        }
        info.add("areaList", area);

        JsonArray coming = new JsonArray();
        JsonArray days = city.getAsJsonArray("coming");
        SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.CHINA);
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            coming.add(item(day.format(new Date(now + (i + 1) * DAY)), d.get("iconCode").getAsString(),
                    d.get("text").getAsString()));
        }
        info.add("comingList", coming);
        info.add("lifeList", city.get("life"));
        return Reply.data(info);
    }

    private static JsonObject item(String name, String iconCode, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("iconCode", iconCode);
        o.addProperty("text", text);
        return o;
    }

    /** lastTime 之后发给所有人（userID 为空）或发给该用户的消息，按时间先后 */
    private static JsonObject pushMessage(Request req) {
        long lastTime = parseLong(req.param("lastTime"));
        String userId = req.param("userID") == null ? "" : req.param("userID");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : req.data().getAsJsonArray("pushMessages")) {
            JsonObject m = e.getAsJsonObject();
            String to = m.get("userID").getAsString();
            if (m.get("time").getAsLong() > lastTime && (to.isEmpty() || to.equals(userId))) {
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Reply.data(list);
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
