package server;

import static server.Request.copy;
import static server.Request.find;
import static server.Request.param;
import static server.Request.parseInt;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 替身服务器：服务和交通（airport.api 协议）。服务列表和服务页、候机休息室和订单、失物招领、
 * 机场巴士线路和站点、大巴票（价格、下单、订单、退票、取消、优惠码）、卡券、交通搜索（出租车页的地址是
 * CoreEndpoints 的 webUrl）。数据在 data.json 的 services、servicePages、parks、trafficHome、lounges、lost、
 * busLines、busStations、busTicket、cardVouchers 下。
 */
final class ServiceEndpoints {

    private ServiceEndpoints() {
    }

    static void register() {
        StandInServer.api("serverList", r -> Reply.data(r.data().getAsJsonArray("services")));
        StandInServer.api("serverSearch", r -> Reply.data(search(r, param(r, "keyword"))));
        StandInServer.api("serverPage", ServiceEndpoints::serverPage);
        StandInServer.api("trafficHome", ServiceEndpoints::trafficHome);
        StandInServer.api("lostList", ServiceEndpoints::lostList);
        StandInServer.api("queryLounge", ServiceEndpoints::queryLounge);
        StandInServer.api("loungeInfo", ServiceEndpoints::loungeInfo);
        StandInServer.api("loungePrice", ServiceEndpoints::loungePrice);
        StandInServer.api("loungeOrder", ServiceEndpoints::loungeOrder);
        StandInServer.api("loungeOrderStatus", ServiceEndpoints::loungeOrderStatus);
        StandInServer.api("busList_v1", ServiceEndpoints::busList);
        StandInServer.api("busDetail_v1", ServiceEndpoints::busDetail);
        StandInServer.api("trafficSearch", ServiceEndpoints::trafficSearch);
        StandInServer.api("busVersion", ServiceEndpoints::busVersion);
        StandInServer.api("busPrice", ServiceEndpoints::busPrice);
        StandInServer.api("busCreateOrder", ServiceEndpoints::busCreateOrder);
        StandInServer.api("busOrderList", ServiceEndpoints::busOrderList);
        StandInServer.api("busOrderDetail", ServiceEndpoints::busOrderDetail);
        StandInServer.api("busOrderRefund", r -> busOrderChange(r, "2,3", "4"));
        StandInServer.api("busOrderCancel", r -> busOrderChange(r, "0", "5"));
        StandInServer.api("busRushBuy", ServiceEndpoints::busRushBuy);
        StandInServer.api("busActivate", ServiceEndpoints::busActivate);
        StandInServer.api("busActiveStatus", ServiceEndpoints::busActiveStatus);
        StandInServer.api("giveUp", ServiceEndpoints::giveUp);
        StandInServer.api("cardVoucherCenter", r -> Reply.data(cardVouchers(r)));
        StandInServer.api("ticketList", r -> Reply.data(cardVouchers(r).get("tickets")));
        StandInServer.api("voucherList", r -> Reply.data(cardVouchers(r).get("vouchers")));
    }

    // ---- 服务 ----

    /** 名字或说明里含关键字 key 的服务，url 是打开它的目标（服务搜索和全局搜索共用） */
    static JsonArray search(Request r, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data().getAsJsonArray("services")) {
            JsonObject o = e.getAsJsonObject();
            if (!key.isEmpty() && (str(o, "name").contains(key) || str(o, "text").contains(key))) {
                JsonObject item = copy(o);
                item.addProperty("url", str(o, "target"));
                out.add(item);
            }
        }
        return out;
    }

    /** 服务页的标题和内容；停车场页由车位数据算出 */
    private static JsonObject serverPage(Request r) {
        String code = param(r, "code");
        JsonObject park = r.data().getAsJsonObject("parks").getAsJsonObject(code);
        JsonObject page = new JsonObject();
        if (park != null) {
            int total = park.get("total").getAsInt();
            int used = park.get("used").getAsInt();
            page.addProperty("title", str(park, "name"));
            page.addProperty("content", "<h3>" + str(park, "name") + "</h3><p>空余车位：" + (total - used) + "/" + total
                    + "</p><p>收费：" + str(park, "fee") + "</p>");
            return Reply.data(page);
        }
        JsonObject known = r.data().getAsJsonObject("servicePages").getAsJsonObject(code);
        if (known == null) {
            return Reply.error("没有这个服务页：" + code);
        }
        return Reply.data(known);
    }

    private static JsonObject trafficHome(Request r) {
        JsonObject model = new JsonObject();
        model.add("items", r.data().getAsJsonArray("trafficHome"));
        return Reply.data(model);
    }

    /** 某航站楼（type 1..3）某天拾到的物品，名字含 name（空时全部），和该楼的失物招领电话 */
    private static JsonObject lostList(Request r) {
        String type = param(r, "type"), date = param(r, "date"), name = param(r, "name");
        JsonObject lost = r.data().getAsJsonObject("lost");
        JsonArray items = new JsonArray();
        for (JsonElement e : lost.getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "terminal").equals(type) && str(o, "date").equals(date) && str(o, "name").contains(name)) {
                items.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("phone", str(lost.getAsJsonObject("phones"), type));
        out.add("items", items);
        return Reply.data(out);
    }

    // ---- 候机休息室 ----

    private static JsonObject lounge(Request r) {
        return find(r.data().getAsJsonObject("lounges").getAsJsonArray("rooms"), "loungeID", param(r, "loungeID"));
    }

    /** 航站楼的休息室：地址、电话和空房还够的休息室 */
    private static JsonObject queryLounge(Request r) {
        JsonObject lounges = r.data().getAsJsonObject("lounges");
        JsonObject terminal = lounges.getAsJsonObject("terminals").getAsJsonObject(param(r, "terminalID"));
        if (terminal == null) {
            return Reply.error("没有这个航站楼");
        }
        int hours = parseInt(param(r, "addTime"), 0);
        if (hours <= 0) {
            return Reply.error("请选择休息时长");
        }
        JsonArray rooms = new JsonArray();
        for (JsonElement e : lounges.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "terminalID").equals(param(r, "terminalID")) && o.get("freeRooms").getAsInt() > 0) {
                JsonObject room = copy(o);
                room.addProperty("money", o.get("price").getAsInt() * hours);
                rooms.add(room);
            }
        }
        JsonObject out = copy(terminal);
        out.add("lounges", rooms);
        return Reply.data(out);
    }

    private static JsonObject loungeInfo(Request r) {
        JsonObject room = lounge(r);
        return room == null ? Reply.error("没有这个休息室") : Reply.data(room);
    }

    private static int loungeMoney(JsonObject room, Request r) {
        return room.get("price").getAsInt() * parseInt(param(r, "addTime"), 0) * parseInt(param(r, "count"), 0);
    }

    private static JsonObject loungePrice(Request r) {
        JsonObject room = lounge(r);
        if (room == null) {
            return Reply.error("没有这个休息室");
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", loungeMoney(room, r));
        return Reply.data(out);
    }

    /** 下单：房间够、金额与算出的一致；订单未支付，空房减少 */
    private static JsonObject loungeOrder(Request r) {
        JsonObject room = lounge(r);
        if (room == null) {
            return Reply.error("没有这个休息室");
        }
        JsonObject order = new JsonObject();
        order.addProperty("count", param(r, "roomCount"));
        int count = parseInt(param(r, "roomCount"), 0);
        int free = room.get("freeRooms").getAsInt();
        if (count <= 0 || count > free) {
            return Reply.error("空房不足");
        }
        order.addProperty("addTime", param(r, "addTime"));
        int money = room.get("price").getAsInt() * parseInt(param(r, "addTime"), 0) * count;
        if (parseInt(param(r, "money"), -1) != money) {
            return Reply.error("金额有误，请重新计算");
        }
        JsonArray orders = r.data().getAsJsonObject("lounges").getAsJsonArray("orders");
        String id = "L" + (1001 + orders.size());
        order.addProperty("orderID", id);
        order.addProperty("loungeID", str(room, "loungeID"));
        order.addProperty("phone", param(r, "phone"));
        order.addProperty("inPerson", param(r, "inPerson"));
        order.addProperty("contactPerson", param(r, "contactPerson"));
        order.addProperty("inTime", param(r, "inTime"));
        order.addProperty("money", money);
        order.addProperty("state", "0");
        order.addProperty("stateName", "未支付");
        orders.add(order);
        room.addProperty("freeRooms", free - count);
        return Reply.data(order);
    }

    private static JsonObject loungeOrderStatus(Request r) {
        JsonObject order = find(r.data().getAsJsonObject("lounges").getAsJsonArray("orders"), "orderID",
                param(r, "orderID"));
        return order == null ? Reply.error("没有这个订单") : Reply.data(order);
    }

    // ---- 机场巴士线路 ----

    /** type 0 市区、1 省际、2 机场间的线路 */
    private static JsonObject busList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data().getAsJsonArray("busLines")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "type").equals(param(r, "type"))) {
                out.add(summary(o));
            }
        }
        return Reply.data(out);
    }

    private static JsonObject summary(JsonObject line) {
        JsonObject o = new JsonObject();
        for (String k : new String[] { "id", "name", "type", "upStartPlace", "upArrivePlace", "price" }) {
            o.add(k, line.get(k));
        }
        return o;
    }

    private static JsonObject busDetail(Request r) {
        JsonObject line = find(r.data().getAsJsonArray("busLines"), "id", param(r, "id"));
        if (line == null) {
            return Reply.error("没有这条线路");
        }
        JsonObject d = copy(line);
        d.addProperty("upRoute", join(line.getAsJsonArray("upRoute")));
        d.addProperty("downRoute", join(line.getAsJsonArray("downRoute")));
        return Reply.data(d);
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
        }
        return sb.toString();
    }

    /** 上行站点里出发地在目的地之前的线路 */
    private static JsonObject trafficSearch(Request r) {
        String depart = param(r, "depart"), arrive = param(r, "arrive");
        JsonArray results = new JsonArray();
        for (JsonElement e : r.data().getAsJsonArray("busLines")) {
            JsonObject line = e.getAsJsonObject();
            int from = -1, to = -1, i = 0;
            for (JsonElement st : line.getAsJsonArray("upRoute")) {
                if (from < 0 && st.getAsString().contains(depart)) {
                    from = i;
                } else if (from >= 0 && to < 0 && st.getAsString().contains(arrive)) {
                    to = i;
                }
                i++;
            }
            if (from >= 0 && to > from) {
                JsonObject o = summary(line);
                o.addProperty("stops", to - from);
                results.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("msg", results.size() == 0 ? "没有找到线路" : "");
        out.addProperty("prompt", depart + " → " + arrive + "：" + results.size() + "条线路");
        out.add("results", results);
        return Reply.data(out);
    }

    // ---- 大巴票 ----

    private static JsonObject busTicket(Request r) {
        return r.data().getAsJsonObject("busTicket");
    }

    /** 站点表的版本不同时回全部站点 */
    private static JsonObject busVersion(Request r) {
        JsonObject out = new JsonObject();
        String version = str(busTicket(r), "version");
        out.addProperty("version", version);
        out.add("stations", version.equals(param(r, "version")) ? new JsonArray() : r.data().getAsJsonArray("busStations"));
        return Reply.data(out);
    }

    private static JsonObject code(Request r, String key, String value) {
        return find(busTicket(r).getAsJsonArray("codes"), key, value);
    }

    /** 用户手上已激活、未用的优惠码 */
    private static JsonObject activeCode(Request r, String userId) {
        for (JsonElement e : busTicket(r).getAsJsonArray("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (!userId.isEmpty() && str(c, "userID").equals(userId) && str(c, "state").equals("active")) {
                return c;
            }
        }
        return null;
    }

    /** 票价由线路和站点定，用户有已激活的优惠码时减去优惠 */
    private static JsonObject busPrice(Request r) {
        JsonObject station = null;
        for (JsonElement e : r.data().getAsJsonArray("busStations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "lineName").equals(param(r, "lineName")) && str(o, "stationName").equals(param(r, "stationName"))) {
                station = o;
            }
        }
        if (station == null) {
            return Reply.error("该线路没有这个站点");
        }
        int price = station.get("price").getAsInt();
        int discount = activeCode(r, param(r, "userID")) == null ? 0 : busTicket(r).get("discount").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("price", price);
        out.addProperty("discount", discount);
        out.addProperty("privilegeMsg", discount == 0 ? "" : "优惠码立减" + discount + "元");
        out.addProperty("total", price - discount);
        return Reply.data(out);
    }

    private static JsonObject busCreateOrder(Request r) {
        String userId = param(r, "userID");
        if (userId.isEmpty()) {
            return Reply.error("请先登录");
        }
        JsonObject priced = busPrice(r);
        if (priced.get("error").isJsonPrimitive()) {
            return priced;
        }
        JsonObject price = priced.getAsJsonObject("data");
        if (parseInt(param(r, "price"), -1) != price.get("price").getAsInt()) {
            return Reply.error("票价已变化，请重新选择站点");
        }
        JsonObject code = activeCode(r, userId);
        boolean useCode = code != null && str(code, "code").equals(param(r, "activateCode"));
        int total = price.get("price").getAsInt() - (useCode ? price.get("discount").getAsInt() : 0);
        JsonArray orders = busTicket(r).getAsJsonArray("orders");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "B" + (20001 + orders.size()));
        o.addProperty("userID", userId);
        o.addProperty("phone", param(r, "phone"));
        o.addProperty("ticketName", param(r, "lineName"));
        o.addProperty("name", param(r, "lineName"));
        o.addProperty("stationInterval", "首都机场-" + param(r, "stationName"));
        o.addProperty("price", String.valueOf(total));
        o.addProperty("privilegeMsg", useCode ? "优惠码" + str(code, "code") + "立减" + price.get("discount") + "元" : "");
        o.addProperty("activateCode", useCode ? str(code, "code") : "");
        o.addProperty("expiryDate", str(busTicket(r), "expiryDate"));
        o.addProperty("operatingTime", str(busTicket(r), "operatingTime"));
        o.addProperty("payUrl", str(busTicket(r), "payUrl") + o.get("orderId").getAsString());
        o.addProperty("state", "0");
        JsonObject line = find(r.data().getAsJsonArray("busLines"), "name", param(r, "lineName"));
        o.add("lines", line == null ? new JsonArray() : line.getAsJsonArray("upRoute"));
        orders.add(o);
        if (useCode) {
            code.addProperty("state", "used");
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderID", o.get("orderId").getAsString());
        out.addProperty("price", String.valueOf(total));
        return Reply.data(out);
    }

    private static JsonObject busOrderList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : busTicket(r).getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "userID").equals(param(r, "userID"))) {
                out.add(e);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newestFirst.add(out.get(i));
        }
        return Reply.data(newestFirst);
    }

    private static JsonObject busOrderDetail(Request r) {
        JsonObject o = find(busTicket(r).getAsJsonArray("orders"), "orderId", param(r, "orderID"));
        return o == null ? Reply.error("没有这个订单") : Reply.data(o);
    }

    /** 用户自己的、处于 from 状态之一的订单改为 to；取消时用过的优惠码退回 */
    private static JsonObject busOrderChange(Request r, String from, String to) {
        JsonObject o = find(busTicket(r).getAsJsonArray("orders"), "orderId", param(r, "orderID"));
        if (o == null || !str(o, "userID").equals(param(r, "userID"))) {
            return Reply.error("没有这个订单");
        }
        if (!("," + from + ",").contains("," + str(o, "state") + ",")) {
            return Reply.error("订单当前状态不能" + ("4".equals(to) ? "退票" : "取消"));
        }
        o.addProperty("state", to);
        JsonObject code = code(r, "code", str(o, "activateCode"));
        if ("5".equals(to) && code != null) {
            code.addProperty("state", "active");
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderID", str(o, "orderId"));
        out.addProperty("state", to);
        return Reply.data(out);
    }

    /** 抢优惠资格：还有没发出的码时发一个（status 0），否则 status 1 */
    private static JsonObject busRushBuy(Request r) {
        JsonObject out = new JsonObject();
        JsonObject free = code(r, "state", "free");
        out.addProperty("status", free == null ? 1 : 0);
        if (free != null) {
            free.addProperty("state", "rushed");
            out.addProperty("activateCode", str(free, "code"));
        }
        return Reply.data(out);
    }

    /**
     * 激活：0 成功；1 没有这个码；2 码已用过；3 码已放弃；4 用户已有一个激活的码（回那个码）
     */
    private static JsonObject busActivate(Request r) {
        String userId = param(r, "userID");
        JsonObject held = activeCode(r, userId);
        JsonObject c = code(r, "code", param(r, "activateCode"));
        int status;
        if (held != null) {
            status = 4;
        } else if (c == null) {
            status = 1;
        } else if (str(c, "state").equals("used") || (str(c, "state").equals("active"))) {
            status = 2;
        } else if (str(c, "state").equals("givenUp")) {
            status = 3;
        } else {
            status = 0;
            c.addProperty("state", "active");
            c.addProperty("userID", userId);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("activateCode", held != null ? str(held, "code") : param(r, "activateCode"));
        return Reply.data(out);
    }

    /** 用户的优惠状态：1 有已激活的码，0 已用过码，2 没有 */
    private static JsonObject busActiveStatus(Request r) {
        String userId = param(r, "userID");
        JsonObject held = activeCode(r, userId);
        JsonObject used = null;
        for (JsonElement e : busTicket(r).getAsJsonArray("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userID").equals(userId) && str(c, "state").equals("used")) {
                used = c;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", held != null ? 1 : used != null ? 0 : 2);
        out.addProperty("activateCode", held != null ? str(held, "code") : used != null ? str(used, "code") : "");
        out.addProperty("activeTime", str(busTicket(r), "activeTime"));
        return Reply.data(out);
    }

    /** 放弃优惠码：没用过的码作废 */
    private static JsonObject giveUp(Request r) {
        JsonObject c = code(r, "code", param(r, "activateCode"));
        if (c == null || str(c, "state").equals("used")) {
            return Reply.error("优惠码不能放弃");
        }
        c.addProperty("state", "givenUp");
        JsonObject out = new JsonObject();
        out.addProperty("activateCode", str(c, "code"));
        out.addProperty("state", "givenUp");
        return Reply.data(out);
    }

    /** 用户的卡、电子票和优惠券 */
    private static JsonObject cardVouchers(Request r) {
        JsonObject all = r.data().getAsJsonObject("cardVouchers").getAsJsonObject(param(r, "userID"));
        if (all != null) {
            return all;
        }
        JsonObject none = new JsonObject();
        none.add("cards", new JsonArray());
        none.add("tickets", new JsonArray());
        none.add("vouchers", new JsonArray());
        return none;
    }
}
