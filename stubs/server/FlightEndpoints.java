package server;

import static server.Request.copy;
import static server.Request.parseInt;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 替身服务器：cn.norvedex 航班接口（IFlightRetrofit）。航班由 flightSchedules 的每日班期按日期算出，
 * 航班 id = 日期（距 1970-01-01 的天数）* 100 + 班期序号；关注存在 attentions（userId、flightId、type）。
 */
final class FlightEndpoints {

    private FlightEndpoints() {
    }

    static void register() {
        StandInServer.aip("flight/airportList", FlightEndpoints::airportList);
        StandInServer.aip("flight/flightList", FlightEndpoints::flightList);
        StandInServer.aip("flight/flightListByFlightNo", FlightEndpoints::flightListByFlightNo);
        StandInServer.aip("flight/flightDetail", FlightEndpoints::flightDetail);
        StandInServer.aip("flight/attentionList", FlightEndpoints::attentionList);
        StandInServer.aip("flight/addAttention", FlightEndpoints::addAttention);
        StandInServer.aip("flight/cancelAttention", FlightEndpoints::cancelAttention);
        StandInServer.aip("flight/positionList", FlightEndpoints::positionList);
        StandInServer.aip("weather", FlightEndpoints::weather);
    }

    private static JsonObject airportList(Request req) {
        JsonObject reply = Reply.ok();
        reply.add("airportList", copy(req.data().getAsJsonArray("airports")));
        return reply;
    }

    /** 某航线某日（planDepTime 为 yyyy-MM-dd）的航班，按起飞时间排 */
    private static JsonObject flightList(Request req) {
        LocalDate date = date(req.param("planDepTime"));
        String dep = req.param("depAirportCode");
        String arr = req.param("arrAirportCode");
        List<JsonObject> found = new ArrayList<>();
        JsonArray rows = schedules(req);
        for (int i = 0; date != null && i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (str(row, "dep").equalsIgnoreCase(String.valueOf(dep))
                    && str(row, "arr").equalsIgnoreCase(String.valueOf(arr))) {
                found.add(flight(req, i, date));
            }
        }
        found.sort(Comparator.comparing(f -> str(f, "planDepTime")));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return listReply(list, date);
    }

    private static JsonObject flightListByFlightNo(Request req) {
        LocalDate date = date(req.param("planDepTime"));
        String no = req.param("flightNo") == null ? "" : req.param("flightNo").trim();
        JsonArray list = new JsonArray();
        JsonArray rows = schedules(req);
        for (int i = 0; date != null && i < rows.size(); i++) {
            if (str(rows.get(i).getAsJsonObject(), "flightNo").equalsIgnoreCase(no)) {
                list.add(flight(req, i, date));
            }
        }
        return listReply(list, date);
    }

    private static JsonObject listReply(JsonArray list, LocalDate date) {
        JsonObject reply = Reply.ok();
        reply.addProperty("promptInfo", list.size() == 0 ? "" : date + " 共" + list.size() + "个航班");
        reply.add("flightList", list);
        return reply;
    }

    private static JsonObject flightDetail(Request req) {
        JsonObject flight = flightById(req, req.param("flightId"));
        if (flight == null) {
            return Reply.fail(404, "航班不存在");
        }
        JsonObject reply = Reply.ok();
        for (java.util.Map.Entry<String, JsonElement> e : flight.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** 头里 userId 的关注航班（未登录为空列表） */
    private static JsonObject attentionList(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : attentions(req)) {
            JsonObject att = e.getAsJsonObject();
            if (!str(att, "userId").equals(req.userId()) || req.userId().isEmpty()) {
                continue;
            }
            JsonObject flight = flightById(req, str(att, "flightId"));
            if (flight != null) {
                flight.addProperty("flightId", flight.get("id").getAsInt());
                flight.addProperty("attentionType", att.get("type").getAsInt());
                list.add(flight);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("flightList", list);
        return reply;
    }

    /** type：0 乘机人，1 接机人，2 送机人；同一航班再关注时改身份 */
    private static JsonObject addAttention(Request req) {
        if (req.userId().isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        JsonObject flight = flightById(req, req.param("flightId"));
        if (flight == null) {
            return Reply.fail(404, "航班不存在");
        }
        String type = req.param("type");
        if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
            return Reply.fail(400, "关注身份不对");
        }
        remove(req, flight.get("id").getAsInt());
        JsonObject att = new JsonObject();
        att.addProperty("userId", req.userId());
        att.addProperty("flightId", flight.get("id").getAsInt());
        att.addProperty("type", Integer.parseInt(type));
        attentions(req).add(att);
        return Reply.ok("关注成功");
    }

    private static JsonObject cancelAttention(Request req) {
        if (req.userId().isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        int id = parseInt(req.param("flightId"), 0);
        return remove(req, id) ? Reply.ok("取消关注成功") : Reply.fail(404, "未关注该航班");
    }

    private static boolean remove(Request req, int flightId) {
        JsonArray atts = attentions(req);
        boolean removed = false;
        for (int i = atts.size() - 1; i >= 0; i--) {
            JsonObject att = atts.get(i).getAsJsonObject();
            if (str(att, "userId").equals(req.userId()) && att.get("flightId").getAsInt() == flightId) {
                atts.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** 航班出发航站楼周边的推荐位置，按 startPage / pageCount 分页 */
    private static JsonObject positionList(Request req) {
        JsonObject flight = flightById(req, req.param("flightId"));
        if (flight == null) {
            return Reply.fail(404, "航班不存在");
        }
        JsonObject row = schedules(req).get(parseInt(req.param("flightId"), 0) % 100 - 1).getAsJsonObject();
        int page = Math.max(1, parseInt(req.param("startPage"), 0));
        int count = Math.max(1, parseInt(req.param("pageCount"), 0));
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : req.data().getAsJsonArray("gatePositions")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "airport").equals(str(row, "dep")) && str(p, "term").equals(str(row, "depTerm"))) {
                if (index >= (long) (page - 1) * count && index < (long) page * count) {
                    list.add(copy(p));
                }
                index++;
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("positionList", list);
        return reply;
    }

    /** areaIds 为 JSON 数组，按其顺序回各地天气；没有数据的地区略过 */
    private static JsonObject weather(Request req) {
        JsonArray list = new JsonArray();
        try {
            for (JsonElement id : new JsonParser().parse(String.valueOf(req.param("areaIds"))).getAsJsonArray()) {
                for (JsonElement w : req.data().getAsJsonArray("weather")) {
                    if (!id.isJsonNull() && str(w.getAsJsonObject(), "areaId").equals(id.getAsString())) {
                        list.add(copy(w));
                    }
                }
            }
        } catch (RuntimeException e) {
            return Reply.fail(400, "areaIds 不对");
        }
        JsonObject reply = Reply.ok();
        reply.add("weatherList", list);
        return reply;
    }

    /** 由 id 找航班（日期 + 班期），没有时为 null */
    private static JsonObject flightById(Request req, String idText) {
        int id = parseInt(idText, 0);
        int index = id % 100 - 1;
        JsonArray rows = schedules(req);
        if (id <= 0 || index < 0 || index >= rows.size()) {
            return null;
        }
        return flight(req, index, LocalDate.ofEpochDay(id / 100));
    }

    /** 班期第 index 行在 date 这天的航班（FlightEntity 的字段） */
    private static JsonObject flight(Request req, int index, LocalDate date) {
        JsonObject row = schedules(req).get(index).getAsJsonObject();
        JsonObject f = new JsonObject();
        f.addProperty("id", (int) date.toEpochDay() * 100 + index + 1);
        for (String key : new String[]{"flightNo", "airlineName", "airlineLogo", "depTerm", "arrTerm",
                "flightType", "flightStatus", "checkinBar", "boardGate", "baggageTurntable", "arrGate",
                "airType", "distance"}) {
            if (row.has(key)) {
                f.add(key, row.get(key));
            }
        }
        JsonObject dep = airport(req, str(row, "dep"));
        JsonObject arr = airport(req, str(row, "arr"));
        f.addProperty("depAirportName", str(dep, "name"));
        f.addProperty("arrAirportName", str(arr, "name"));
        f.addProperty("depAreaId", str(dep, "areaId"));
        f.addProperty("arrAreaId", str(arr, "areaId"));
        LocalTime depTime = LocalTime.parse(str(row, "depTime"));
        LocalTime arrTime = LocalTime.parse(str(row, "arrTime"));
        // 到达早于起飞即次日到达
        LocalDate arrDate = arrTime.isBefore(depTime) ? date.plusDays(1) : date;
        f.addProperty("planDepTime", date + " " + depTime + ":00");
        f.addProperty("planArrTime", arrDate + " " + arrTime + ":00");
        return f;
    }

    private static JsonObject airport(Request req, String code) {
        for (JsonElement e : req.data().getAsJsonArray("airports")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonArray schedules(Request req) {
        return req.data().getAsJsonArray("flightSchedules");
    }

    private static JsonArray attentions(Request req) {
        return req.data().getAsJsonArray("attentions");
    }

    private static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
