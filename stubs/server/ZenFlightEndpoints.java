package server;

import static server.Request.param;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 替身服务器：com.zenlano 航班（airport.api 协议）。数据 zenFlights 是每天都飞的班表，航班号加日期即航班
 * （flightId "CA1501_2025-01-31"），时间、状态、事件、消息由班表行、日期和现在算出；zenAttentions 是关注的航班；
 * 两端天气取自 cityWeather（本场天气 airWeather 在 CoreEndpoints）。
 */
final class ZenFlightEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm";

    private ZenFlightEndpoints() {
    }

    static void register() {
        StandInServer.api("flightSearch", ZenFlightEndpoints::search);
        StandInServer.api("flightDetail", req -> {
            JsonObject f = flight(req.data(), req.param("flightID"));
            return f == null ? Reply.error("没有这个航班") : Reply.data(f);
        });
        StandInServer.api("addAttention", ZenFlightEndpoints::follow);
        StandInServer.api("chooseRole", ZenFlightEndpoints::follow);
        StandInServer.api("delAttention", ZenFlightEndpoints::unfollow);
        StandInServer.api("attentionFlightID", ZenFlightEndpoints::unfollow);
        StandInServer.api("attentionFlight", ZenFlightEndpoints::followed);
        StandInServer.api("searchAll_v1", ZenFlightEndpoints::searchAll);
    }

    /** 航班号含 searchStr（不分大小写），否则出发、到达城市码相同；当天的，按计划起飞排 */
    private static JsonObject search(Request req) {
        String date = empty(req.param("date")) ? format(new Date(), "yyyy-MM-dd") : req.param("date");
        String number = req.param("searchStr");
        JsonArray list = new JsonArray();
        for (JsonElement e : req.data().getAsJsonArray("zenFlights")) {
            JsonObject row = e.getAsJsonObject();
            boolean match = !empty(number)
                    ? str(row, "flightNumber").toUpperCase().contains(number.trim().toUpperCase())
                    : str(row, "departCity").equals(req.param("departCityCode"))
                            && str(row, "arriveCity").equals(req.param("arriveCityCode"));
            if (match) {
                JsonObject f = build(req.data(), row, date);
                JsonObject item = new JsonObject();
                for (String k : new String[] {"flightId", "flightNumber", "airlineName", "startDrome", "arriveDrome",
                        "planArriveTime", "status", "statusColor"}) {
                    item.add(k, f.get(k));
                }
                item.addProperty("planTime", str(f, "planStartTime"));
                item.addProperty("hasDetail", "1");
                list.add(item);
            }
        }
        return Reply.data(sortByTime(list, "planTime"));
    }

    /** 关注（带身份和手机号）；再关注一次只改身份 */
    private static JsonObject follow(Request req) {
        String id = req.param("flightID");
        if (flight(req.data(), id) == null) {
            return Reply.error("没有这个航班");
        }
        if (empty(req.param("userRole"))) {
            return Reply.error("请选择身份");
        }
        JsonObject a = attention(req.data(), id);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("flightId", id);
            req.data().getAsJsonArray("zenAttentions").add(a);
        }
        a.addProperty("role", req.param("userRole"));
        a.addProperty("phone", req.param("phone") == null ? "" : req.param("phone"));
        return message("关注成功");
    }

    private static JsonObject unfollow(Request req) {
        JsonObject a = attention(req.data(), req.param("flightID"));
        if (a == null) {
            return Reply.error("没有关注这个航班");
        }
        req.data().getAsJsonArray("zenAttentions").remove(a);
        return message("已取消关注");
    }

    /** 关注的航班，按计划起飞排 */
    private static JsonObject followed(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : req.data().getAsJsonArray("zenAttentions")) {
            JsonObject f = flight(req.data(), str(e.getAsJsonObject(), "flightId"));
            if (f != null) {
                list.add(f);
            }
        }
        return Reply.data(sortByTime(list, "flightTime"));
    }

    /** 全局搜索：今天的航班里航班号、航空公司或城市名含 key 的；商店、餐饮、服务三组按商店和服务的搜索找 */
    private static JsonObject searchAll(Request req) {
        String key = param(req, "key").toUpperCase();
        String today = format(new Date(), "yyyy-MM-dd");
        JsonArray flights = new JsonArray();
        for (JsonElement e : req.data().getAsJsonArray("zenFlights")) {
            JsonObject row = e.getAsJsonObject();
            String text = (str(row, "flightNumber") + " " + str(row, "airlineName") + " " + str(row, "departName")
                    + " " + str(row, "arriveName")).toUpperCase();
            if (!key.isEmpty() && text.contains(key)) {
                JsonObject f = build(req.data(), row, today);
                JsonObject item = new JsonObject();
                for (String k : new String[] {"flightId", "flightNumber", "airlineName", "startDrome", "arriveDrome",
                        "planStartTime"}) {
                    item.add(k, f.get(k));
                }
                item.addProperty("isDetail", "1");
                flights.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("searchTime", System.currentTimeMillis());
        data.add("flights", sortByTime(flights, "planStartTime"));
        data.add("shopping", ZenShopEndpoints.search(req, "shopping"));
        data.add("food", ZenShopEndpoints.search(req, "food"));
        data.add("service", ServiceEndpoints.search(req, param(req, "key")));
        return Reply.data(data);
    }

    /** 由 flightId 找班表行，算出那天的航班；找不到为 null */
    static JsonObject flight(JsonObject data, String flightId) {
        int cut = flightId == null ? -1 : flightId.lastIndexOf('_');
        if (cut < 0 || parse(flightId.substring(cut + 1) + " 00:00") == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("zenFlights")) {
            if (str(e.getAsJsonObject(), "flightNumber").equals(flightId.substring(0, cut))) {
                return build(data, e.getAsJsonObject(), flightId.substring(cut + 1));
            }
        }
        return null;
    }

    /**
     * 某天的航班：计划时间（早于起飞的到达算次日），延误 delay 分钟后的预计时间，已过的时间算作实际时间，
     * 状态随之；消息是起飞前后 minutes 分钟发出的。字段两套名字都给（详情页和首页卡片各读一套）。
     */
    private static JsonObject build(JsonObject data, JsonObject row, String date) {
        Date start = parse(date + " " + str(row, "planStart"));
        Date arrive = parse(date + " " + str(row, "planArrive"));
        if (!arrive.after(start)) {
            arrive = plus(arrive, 24 * 60);
        }
        int delay = row.has("delay") ? row.get("delay").getAsInt() : 0;
        Date predictStart = plus(start, delay);
        Date predictArrive = plus(arrive, delay);
        Date now = new Date();
        boolean departed = !now.before(predictStart);
        boolean arrived = !now.before(predictArrive);
        String status = arrived ? "到达" : departed ? "起飞" : delay > 0 ? "延误" : "计划";

        JsonObject f = new JsonObject();
        f.addProperty("flightId", str(row, "flightNumber") + "_" + date);
        f.addProperty("flightNumber", str(row, "flightNumber"));
        f.addProperty("airlineName", str(row, "airlineName"));
        f.addProperty("airlineLogo", str(row, "airlineLogoUrl"));
        f.addProperty("airlineLogoUrl", str(row, "airlineLogoUrl"));
        f.addProperty("departCode", str(row, "departName"));
        f.addProperty("arriveCode", str(row, "arriveName"));
        f.addProperty("startDrome", str(row, "departName"));
        f.addProperty("arriveDrome", str(row, "arriveName"));
        f.addProperty("startTerminal", str(row, "startTerminal"));
        f.addProperty("startConcourse", str(row, "startConcourse"));
        f.addProperty("procedure", str(row, "procedure"));
        f.addProperty("arriveTerminal", str(row, "arriveTerminal"));
        f.addProperty("arriveConcourse", str(row, "arriveConcourse"));
        f.addProperty("luggage", str(row, "luggage"));
        f.addProperty("flightMode", str(row, "flightMode"));
        f.addProperty("southContent", str(row, "southContent"));
        f.addProperty("southUrl", str(row, "southUrl"));
        f.addProperty("canAttention", arrived ? "0" : "1");
        f.addProperty("detailAvailable", 1);
        f.addProperty("status", status);
        f.addProperty("statusColor", arrived ? "#888888" : departed ? "#2a7fd4" : delay > 0 ? "#d43a2a" : "#2a9d4a");
        f.addProperty("flightTime", format(start, TIME));
        f.addProperty("planStartTime", format(start, TIME));
        f.addProperty("planArriveTime", format(arrive, TIME));
        String predicted = delay > 0 ? format(predictStart, TIME) : "";
        String predictedArrive = delay > 0 ? format(predictArrive, TIME) : "";
        String actualStart = departed ? format(predictStart, TIME) : "";
        String actualArrive = arrived ? format(predictArrive, TIME) : "";
        f.addProperty("predictTime", predicted);
        f.addProperty("presetTime", predicted);
        f.addProperty("predictArriveTime", predictedArrive);
        f.addProperty("presetArriveTime", predictedArrive);
        f.addProperty("actualStartTime", actualStart);
        f.addProperty("realStartTime", actualStart);
        f.addProperty("actualArriveTime", actualArrive);
        f.addProperty("realArriveTime", actualArrive);

        JsonArray stops = new JsonArray();
        JsonArray names = row.has("stops") ? row.getAsJsonArray("stops") : new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject stop = new JsonObject();
            stop.addProperty("airportName", names.get(i).getAsString());
            stop.addProperty("planTime", format(plus(start, (int) ((arrive.getTime() - start.getTime()) / 60000
                    * i / Math.max(1, names.size() - 1))), TIME));
            stops.add(stop);
        }
        f.add("flightStops", stops);

        JsonArray events = new JsonArray();
        events.add(event("计划", format(start, TIME), "航班计划起飞"));
        events.add(event("起飞", actualStart, departed ? "航班已起飞" : "等待起飞"));
        events.add(event("到达", actualArrive, arrived ? "航班已到达" : "等待到达"));
        f.add("events", events);

        JsonArray messages = new JsonArray();
        if (row.has("messages")) {
            for (JsonElement e : row.getAsJsonArray("messages")) {
                JsonObject m = new JsonObject();
                m.addProperty("content", str(e.getAsJsonObject(), "content"));
                m.addProperty("time", format(plus(start, e.getAsJsonObject().get("minutes").getAsInt()), TIME));
                messages.add(m);
            }
        }
        f.add("messages", messages);
        f.addProperty("dynamicMessage", messages.size() == 0 ? ""
                : str(messages.get(messages.size() - 1).getAsJsonObject(), "content"));

        JsonObject startWeather = weather(data, str(row, "departCity"));
        JsonObject arriveWeather = weather(data, str(row, "arriveCity"));
        f.addProperty("cityCode", str(row, "departCity"));
        f.addProperty("cityName", startWeather == null ? "" : str(startWeather, "name"));
        f.addProperty("arriveCityCode", str(row, "arriveCity"));
        f.addProperty("arriveCityName", arriveWeather == null ? "" : str(arriveWeather, "name"));
        f.addProperty("startWeatherCode", startWeather == null ? "" : str(startWeather, "iconCode"));
        f.addProperty("startTemperature", startWeather == null ? "" : str(startWeather, "currentTemperature"));
        f.addProperty("arriveWeatherCode", arriveWeather == null ? "" : str(arriveWeather, "iconCode"));
        f.addProperty("arriveTemperature", arriveWeather == null ? "" : str(arriveWeather, "currentTemperature"));
        for (String map : new String[] {"startMap", "arriveMap"}) {
            if (row.has(map)) {
                f.add(map, row.get(map));
            }
        }
        return f;
    }

    /** 城市的当前天气（CoreEndpoints 的 cityWeather）；没有时为 null */
    private static JsonObject weather(JsonObject data, String cityCode) {
        JsonElement w = data.getAsJsonObject("cityWeather").getAsJsonObject("cities").get(cityCode);
        return w == null ? null : w.getAsJsonObject();
    }

    private static JsonObject attention(JsonObject data, String flightId) {
        for (JsonElement e : data.getAsJsonArray("zenAttentions")) {
            if (str(e.getAsJsonObject(), "flightId").equals(flightId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject event(String type, String time, String explain) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("time", time);
        o.addProperty("explain", explain);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return Reply.data(o);
    }

    private static JsonArray sortByTime(JsonArray list, String key) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort((a, b) -> str(a.getAsJsonObject(), key).compareTo(str(b.getAsJsonObject(), key)));
        JsonArray sorted = new JsonArray();
        items.forEach(sorted::add);
        return sorted;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Date plus(Date d, int minutes) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MINUTE, minutes);
        return c.getTime();
    }

    private static Date parse(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME);
            f.setLenient(false);
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }
}
