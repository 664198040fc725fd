package server;

import static server.Request.copy;
import static server.Request.param;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 替身服务器：com.zenlano 室内外地图（airport.api 协议）。地点在 data.json 的 "mapPois"，路网在 "mapGraph"
 * （点与边，边长按坐标算，换楼层加扶梯的长度），收藏在 "mapCollections"，纠错在 "mapPickErrors"。
 */
final class MapEndpoints {

    /** 换一层楼（扶梯）算的米数；步行 1 米/秒 */
    private static final double FLOOR_CHANGE = 30;

    private MapEndpoints() {
    }

    static void register() {
        StandInServer.api("poiSearch", MapEndpoints::poiSearch);
        StandInServer.api("poiDetail", MapEndpoints::poiDetail);
        StandInServer.api("mapPoints", MapEndpoints::mapPoints);
        StandInServer.api("addMapPoint", MapEndpoints::addMapPoint);
        StandInServer.api("deleteMapPoint", MapEndpoints::deleteMapPoint);
        StandInServer.api("shareMyPoint", MapEndpoints::shareMyPoint);
        StandInServer.api("parkPoints", MapEndpoints::parkPoints);
        StandInServer.api("mapPickError", MapEndpoints::pickError);
        StandInServer.api("pickErrorTypes", MapEndpoints::pickErrorTypes);
        StandInServer.api("mapPath", MapEndpoints::path);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** 两点间的米数（小范围内按平面算） */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dy = (lat1 - lat2) * 111320;
        double dx = (lng1 - lng2) * 111320 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static double meters(JsonObject o, double lat, double lng) {
        return meters(num(str(o, "latitude")), num(str(o, "longitude")), lat, lng);
    }

    /**
     * 地点搜索：名称、类别或地址含 query 的地点（空 query 为全部），buildID、floorID 不空时只要该楼、该层，
     * 按离 (y, x) 的距离排序
     */
    private static JsonObject poiSearch(Request req) {
        String query = param(req, "query");
        String build = param(req, "buildID");
        String floor = param(req, "floorID");
        double lng = num(param(req, "x"));
        double lat = num(param(req, "y"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.error("缺少位置");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : req.data().getAsJsonArray("mapPois")) {
            JsonObject poi = e.getAsJsonObject();
            boolean match = query.isEmpty() || str(poi, "name").contains(query)
                    || str(poi, "category").contains(query) || str(poi, "address").contains(query);
            if (match && (build.isEmpty() || build.equals(str(poi, "buildId")))
                    && (floor.isEmpty() || floor.equalsIgnoreCase(str(poi, "floor")))) {
                found.add(poi);
            }
        }
        found.sort((a, b) -> Double.compare(meters(a, lat, lng), meters(b, lat, lng)));
        JsonArray list = new JsonArray();
        for (JsonObject poi : found) {
            JsonObject item = copy(poi);
            item.remove("category");
            item.addProperty("distance", Math.round(meters(poi, lat, lng)));
            list.add(item);
        }
        return Reply.data(list);
    }

    /** 地点详情（uid，没有 uid 时按名称）：店铺的 id 与 type（"3" 商店、"4" 餐饮）、名称、地址 */
    private static JsonObject poiDetail(Request req) {
        String uid = param(req, "uid");
        String name = param(req, "name");
        for (JsonElement e : req.data().getAsJsonArray("mapPois")) {
            JsonObject poi = e.getAsJsonObject();
            if (uid.isEmpty() ? !name.isEmpty() && name.equals(str(poi, "name")) : uid.equals(str(poi, "uid"))) {
                return Reply.data(copy(poi));
            }
        }
        return Reply.error("没有该地点的详情");
    }

    private static JsonArray collections(Request req) {
        return req.data().getAsJsonArray("mapCollections");
    }

    /** 收藏的地点（phone） */
    private static JsonObject mapPoints(Request req) {
        String phone = param(req, "phone");
        JsonArray list = new JsonArray();
        for (JsonElement e : collections(req)) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                list.add(e);
            }
        }
        return Reply.data(list);
    }

    private static JsonObject addItem(Request req, String phone, String type) {
        double lat = num(param(req, "latitude"));
        double lng = num(param(req, "longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.error("位置不对");
        }
        int max = 0;
        for (JsonElement e : collections(req)) {
            max = Math.max(max, (int) num(str(e.getAsJsonObject(), "id")));
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(max + 1));
        item.addProperty("phone", phone);
        item.addProperty("uid", param(req, "uid"));
        item.addProperty("name", param(req, "name"));
        item.addProperty("address", param(req, "address"));
        item.addProperty("type", type);
        item.add("latitude", new JsonPrimitive(lat));
        item.add("longitude", new JsonPrimitive(lng));
        collections(req).add(item);
        return Reply.data(item);
    }

    /** 收藏一个地点（phone、name、address、latitude、longitude、type、uid）；要登录（phone 不空） */
    private static JsonObject addMapPoint(Request req) {
        String phone = param(req, "phone");
        if (phone.isEmpty()) {
            return Reply.error("请先登录");
        }
        String type = param(req, "type");
        return addItem(req, phone, type.isEmpty() ? "0" : type);
    }

    private static JsonObject deleteMapPoint(Request req) {
        String id = param(req, "id");
        for (Iterator<JsonElement> it = collections(req).iterator(); it.hasNext(); ) {
            if (id.equals(str(it.next().getAsJsonObject(), "id"))) {
                it.remove();
                return Reply.data(new JsonPrimitive(id));
            }
        }
        return Reply.error("没有该收藏");
    }

    /** 把位置共享给一个手机号：收到的人的收藏里多一条 type "1" 的地点 */
    private static JsonObject shareMyPoint(Request req) {
        String phone = param(req, "phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.error("手机号不对");
        }
        return addItem(req, phone, "1");
    }

    /** 某一类型（type）的收藏地点，如停车位置 */
    private static JsonObject parkPoints(Request req) {
        String type = param(req, "type");
        JsonArray list = new JsonArray();
        for (JsonElement e : collections(req)) {
            if (type.equals(str(e.getAsJsonObject(), "type"))) {
                list.add(e);
            }
        }
        return Reply.data(list);
    }

    /** 地点纠错：要登录（userID）和新名称、新地址；回这个用户的纠错条数 */
    private static JsonObject pickError(Request req) {
        String user = param(req, "userID");
        if (user.isEmpty()) {
            return Reply.error("请先登录");
        }
        if (param(req, "newName").isEmpty() || param(req, "newAddress").isEmpty()) {
            return Reply.error("请先完善信息");
        }
        JsonArray reports = req.data().getAsJsonArray("mapPickErrors");
        JsonObject report = new JsonObject();
        for (String key : new String[] {"userID", "uid", "latitude", "longitude", "buildID", "floorID", "name",
                "address", "newName", "newAddress"}) {
            report.addProperty(key, param(req, key));
        }
        reports.add(report);
        int count = 0;
        for (JsonElement e : reports) {
            if (user.equals(str(e.getAsJsonObject(), "userID"))) {
                count++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", count);
        return Reply.data(reply);
    }

    /** 找茬活动：说明和收到的纠错条数 */
    private static JsonObject pickErrorTypes(Request req) {
        JsonObject reply = new JsonObject();
        reply.addProperty("notice", str(req.data(), "mapPickNotice"));
        reply.addProperty("reports", req.data().getAsJsonArray("mapPickErrors").size());
        return Reply.data(reply);
    }

    /** 离 (lat, lng) 最近的路网点，楼层不同的多算一层楼的长度 */
    private static JsonObject nearest(JsonArray nodes, double lat, double lng, String floor) {
        JsonObject best = null;
        double bestCost = Double.MAX_VALUE;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            double cost = meters(n, lat, lng) + (floor.equalsIgnoreCase(str(n, "floor")) ? 0 : FLOOR_CHANGE);
            if (cost < bestCost) {
                bestCost = cost;
                best = n;
            }
        }
        return best;
    }

    /** 楼里换了楼层（室外的点没有楼层） */
    private static boolean floorChange(JsonObject a, JsonObject b) {
        String fa = str(a, "floor"), fb = str(b, "floor");
        return !fa.isEmpty() && !fb.isEmpty() && !fa.equals(fb);
    }

    private static double edge(JsonObject a, JsonObject b) {
        return meters(a, num(str(b, "latitude")), num(str(b, "longitude"))) + (floorChange(a, b) ? FLOOR_CHANGE : 0);
    }

    /**
     * 两点间的步行路线（startLat、startLng、startFloor、endLat、endLng、endFloor）：各自最近的路网点之间的最短路，
     * 每条边一段 {instruction, floor, building, distance}；全程在同一楼里为室内路线。
     */
    private static JsonObject path(Request req) {
        JsonObject graph = req.data().getAsJsonObject("mapGraph");
        JsonArray nodes = graph.getAsJsonArray("nodes");
        double sLat = num(param(req, "startLat")), sLng = num(param(req, "startLng"));
        double eLat = num(param(req, "endLat")), eLng = num(param(req, "endLng"));
        if (Double.isNaN(sLat) || Double.isNaN(sLng) || Double.isNaN(eLat) || Double.isNaN(eLng)) {
            return Reply.error("请选择起点和终点");
        }
        JsonObject from = nearest(nodes, sLat, sLng, param(req, "startFloor"));
        JsonObject to = nearest(nodes, eLat, eLng, param(req, "endFloor"));
        Map<String, JsonObject> byId = new HashMap<>();
        Map<String, List<String>> next = new HashMap<>();
        for (JsonElement e : nodes) {
            String id = str(e.getAsJsonObject(), "id");
            byId.put(id, e.getAsJsonObject());
            next.put(id, new ArrayList<>());
        }
        for (JsonElement e : graph.getAsJsonArray("edges")) {
            String a = e.getAsJsonArray().get(0).getAsString(), b = e.getAsJsonArray().get(1).getAsString();
            next.get(a).add(b);
            next.get(b).add(a);
        }
        // Dijkstra
        Map<String, Double> dist = new HashMap<>();
        Map<String, String> prev = new HashMap<>();
        List<String> open = new ArrayList<>(byId.keySet());
        dist.put(str(from, "id"), 0.0);
        while (!open.isEmpty()) {
            String u = null;
            for (String id : open) {
                if (dist.containsKey(id) && (u == null || dist.get(id) < dist.get(u))) {
                    u = id;
                }
            }
            if (u == null) {
                break;
            }
            open.remove(u);
            for (String v : next.get(u)) {
                double d = dist.get(u) + edge(byId.get(u), byId.get(v));
                if (!dist.containsKey(v) || d < dist.get(v)) {
                    dist.put(v, d);
                    prev.put(v, u);
                }
            }
        }
        String target = str(to, "id");
        if (!prev.containsKey(target)) {
            return Reply.error("没有找到路线");
        }
        List<JsonObject> way = new ArrayList<>();
        for (String id = target; id != null; id = prev.get(id)) {
            way.add(0, byId.get(id));
        }
        JsonArray sections = new JsonArray();
        String building = str(way.get(0), "building");
        boolean indoor = !building.isEmpty();
        for (int i = 1; i < way.size(); i++) {
            JsonObject a = way.get(i - 1), b = way.get(i);
            indoor &= building.equals(str(b, "building"));
            long m = Math.round(edge(a, b));
            JsonObject section = new JsonObject();
            section.addProperty("instruction", !floorChange(a, b)
                    ? "从" + str(a, "name") + "步行" + m + "米到" + str(b, "name")
                    : "从" + str(a, "name") + "乘扶梯到" + str(b, "floor") + "层" + str(b, "name"));
            section.addProperty("floor", str(b, "floor"));
            section.addProperty("building", str(b, "building"));
            section.addProperty("distance", m);
            sections.add(section);
        }
        long total = Math.round(dist.get(target));
        JsonObject reply = new JsonObject();
        reply.addProperty("indoor", indoor);
        reply.addProperty("distance", total);
        reply.addProperty("duration", total);
        reply.add("sections", sections);
        return Reply.data(reply);
    }
}
