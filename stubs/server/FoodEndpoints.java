package server;

import static server.Request.find;
import static server.Request.page;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 替身服务器：cn.norvedex 餐饮（商家详情、商品分类与列表、评价、v2.aip 的下单、优惠、支付、订单详情）。
 * 数据在 data.json 的 "food" 下；订单金额 = 所发商品的 单价 x 数量 之和，优惠按满减、优惠券、积分规则算。
 * 订单记在 user.orders（我的订单的那份）；支付只回微信的 appid（支付替身），订单始终未支付。
 */
final class FoodEndpoints {

    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    private FoodEndpoints() {
    }

    static void register() {
        StandInServer.aip("food/shopDetail", FoodEndpoints::shopDetail);
        StandInServer.aip("getshopinfo", FoodEndpoints::shopInfo);
        StandInServer.aip("food/goodsCategory", FoodEndpoints::goodsCategory);
        StandInServer.aip("food/goodsList", FoodEndpoints::goodsList);
        StandInServer.aip("getreviewlist", FoodEndpoints::reviewList);
        StandInServer.aip("confirmorder", FoodEndpoints::confirmOrder);
        StandInServer.aip("selectdiscount", FoodEndpoints::selectDiscount);
        StandInServer.aip("submitorder", FoodEndpoints::submitOrder);
        StandInServer.aip("getorderinfo", FoodEndpoints::orderInfo);
    }

    private static JsonObject food(Request req) {
        return req.data().getAsJsonObject("food");
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? ZERO : new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    /** 商家详情：平铺的 ShopInfo（shopId） */
    private static JsonObject shopDetail(Request req) {
        JsonObject shop = find(food(req).getAsJsonArray("shops"), "id", String.valueOf(req.param("shopId")));
        if (shop == null) {
            return Reply.fail(404, "商家不存在");
        }
        JsonObject reply = Reply.ok();
        for (Map.Entry<String, JsonElement> e : shop.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** v2 getshopinfo：{result: ShopInfo}（shopid） */
    private static JsonObject shopInfo(Request req) {
        JsonObject shop = find(food(req).getAsJsonArray("shops"), "id", String.valueOf(req.param("shopid")));
        if (shop == null) {
            return Reply.fail(404, "商家不存在");
        }
        JsonObject reply = Reply.ok();
        reply.add("result", shop);
        return reply;
    }

    private static JsonObject goodsCategory(Request req) {
        String shopId = req.param("shopId");
        JsonArray list = new JsonArray();
        for (JsonElement e : food(req).getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId)) {
                list.add(e);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("categoryList", list);
        return reply;
    }

    /** 一页商品：shopId、categoryId（"-1" 为全部）、startPage（从 1 起）、pageCount */
    private static JsonObject goodsList(Request req) {
        String shopId = req.param("shopId");
        String categoryId = req.param("categoryId");
        JsonArray all = new JsonArray();
        for (JsonElement e : food(req).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "shopId").equals(shopId) && ("-1".equals(categoryId) || str(g, "categoryId").equals(categoryId))) {
                all.add(g);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("goodsList", page(all, req.param("startPage"), req.param("pageCount")));
        return reply;
    }

    private static JsonObject reviewList(Request req) {
        String shopId = req.param("shopid");
        JsonArray all = new JsonArray();
        for (JsonElement e : food(req).getAsJsonArray("reviews")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId)) {
                all.add(e);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("reviewlist", page(all, req.param("startpage"), req.param("pagecount")));
        return reply;
    }

    private static String user(Request req) {
        String id = req.param("userid");
        return id == null || id.isEmpty() ? req.userId() : id;
    }

    /** 下单：orders = {"amount":..,"orderlist":[{"id","quantity"}]}，金额由服务器按商品单价算 */
    private static JsonObject confirmOrder(Request req) {
        String userId = user(req);
        if (userId.isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        JsonObject food = food(req);
        JsonArray sent;
        try {
            sent = new JsonParser().parse(String.valueOf(req.param("orders"))).getAsJsonObject().getAsJsonArray("orderlist");
        } catch (RuntimeException e) {
            return Reply.fail(400, "订单内容有误");
        }
        if (sent == null || sent.size() == 0) {
            return Reply.fail(400, "购物车是空的，请先选择菜品");
        }
        JsonArray items = new JsonArray();
        String shopId = null;
        for (JsonElement e : sent) {
            JsonObject line = e.getAsJsonObject();
            JsonObject good = find(food.getAsJsonArray("goods"), "id", str(line, "id"));
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            if (good == null || quantity <= 0) {
                return Reply.fail(400, "商品不存在或数量有误");
            }
            if (shopId != null && !shopId.equals(str(good, "shopId"))) {
                return Reply.fail(400, "一个订单只能来自一家商户");
            }
            shopId = str(good, "shopId");
            JsonObject item = new JsonObject();
            item.addProperty("id", str(good, "id"));
            item.addProperty("name", str(good, "name"));
            item.addProperty("price", str(good, "price"));
            item.addProperty("quantity", String.valueOf(quantity));
            items.add(item);
        }
        // 与我的订单（UserEndpoints 的 getmyorderlist）同一份订单：类别 1 餐饮，状态 1 进行中
        JsonArray orders = orders(req);
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(orders.size() + 1));
        order.addProperty("orderno", String.format("FD%08d", orders.size() + 1));
        order.addProperty("userId", userId);
        order.addProperty("category", "1");
        order.addProperty("name", str(find(food.getAsJsonArray("shops"), "id", shopId), "name"));
        order.addProperty("expirydate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        order.addProperty("shopId", shopId);
        order.add("items", items);
        order.addProperty("paid", "0");
        order.addProperty("status", "1");
        String error = discount(food, order, req.param("couponid"), req.param("checkpoint"));
        if (error != null) {
            return Reply.fail(400, error);
        }
        orders.add(order);
        return result(food, order);
    }

    private static JsonArray orders(Request req) {
        return req.data().getAsJsonObject("user").getAsJsonArray("orders");
    }

    /** 本人的、下单时带菜品的订单 */
    private static JsonObject ownOrder(Request req) {
        JsonObject order = find(orders(req), "orderno", req.param("orderno"));
        return order != null && order.has("items") && str(order, "userId").equals(user(req)) ? order : null;
    }

    /** 换优惠券（couponid，"" 为不用）或积分抵现（checkpoint "1"/"0"）；未给的保持原样 */
    private static JsonObject selectDiscount(Request req) {
        JsonObject order = ownOrder(req);
        if (order == null) {
            return Reply.fail(404, "订单不存在");
        }
        if ("1".equals(str(order, "paid"))) {
            return Reply.fail(400, "订单已支付");
        }
        String coupon = req.param("couponid") != null ? req.param("couponid") : str(order, "couponid");
        String point = req.param("checkpoint") != null ? req.param("checkpoint") : str(order, "checkpoint");
        String error = discount(food(req), order, coupon, point);
        return error != null ? Reply.fail(400, error) : result(food(req), order);
    }

    /** 记下优惠选择；优惠券须属于下单人且订单金额达到门槛 */
    private static String discount(JsonObject food, JsonObject order, String couponId, String checkpoint) {
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject coupon = find(food.getAsJsonArray("coupons"), "id", couponId);
            if (coupon == null || !str(coupon, "userId").equals(str(order, "userId"))) {
                return "优惠券不存在";
            }
            if (amount(order).compareTo(money(str(coupon, "over"))) < 0) {
                return "未满" + str(coupon, "over") + "元，不能使用该优惠券";
            }
        }
        order.addProperty("couponid", couponId == null ? "" : couponId);
        order.addProperty("checkpoint", "1".equals(checkpoint) ? "1" : "0");
        return null;
    }

    private static BigDecimal amount(JsonObject order) {
        BigDecimal sum = ZERO;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            sum = sum.add(money(str(item, "price")).multiply(new BigDecimal(str(item, "quantity"))));
        }
        return sum;
    }

    /** {result: OrderInfo}：金额、餐盒费、配送费、满减、优惠券、积分抵现，discount 为三项优惠之和 */
    private static JsonObject result(JsonObject food, JsonObject order) {
        JsonObject shop = find(food.getAsJsonArray("shops"), "id", str(order, "shopId"));
        BigDecimal amount = amount(order);
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            count += Integer.parseInt(str(e.getAsJsonObject(), "quantity"));
        }
        BigDecimal boxfee = money(str(shop, "boxfee")).multiply(BigDecimal.valueOf(count));
        BigDecimal deliveryfee = money(str(shop, "deliveryfee"));
        BigDecimal fullcut = ZERO;
        JsonObject rule = shop.getAsJsonObject("fullcut");
        if (rule != null && amount.compareTo(money(str(rule, "over"))) >= 0) {
            fullcut = money(str(rule, "minus"));
        }
        BigDecimal coupon = ZERO;
        String couponId = str(order, "couponid");
        if (!couponId.isEmpty()) {
            coupon = money(str(find(food.getAsJsonArray("coupons"), "id", couponId), "minus"));
        }
        JsonElement p = food.getAsJsonObject("points").get(str(order, "userId"));
        int points = p == null ? 0 : p.getAsInt();
        BigDecimal left = amount.add(boxfee).add(deliveryfee).subtract(fullcut).subtract(coupon).max(ZERO);
        BigDecimal pointMax = BigDecimal.valueOf(points).divide(money(str(food, "pointRate")), 2, RoundingMode.DOWN).min(left);
        BigDecimal pointfee = "1".equals(str(order, "checkpoint")) ? pointMax : ZERO;
        // 应付金额记在订单上，我的订单列表显示它
        order.addProperty("price", left.subtract(pointfee).toPlainString());

        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "orderno", "paid", "status", "contact", "phone", "address"}) {
            info.addProperty(key, str(order, key));
        }
        info.addProperty("amount", amount.toPlainString());
        info.addProperty("deliveryfee", deliveryfee.toPlainString());
        info.addProperty("boxfee", boxfee.toPlainString());
        info.addProperty("fullcut", fullcut.toPlainString());
        info.addProperty("coupon", coupon.toPlainString());
        info.addProperty("point", points);
        info.addProperty("pointfee", pointfee.toPlainString());
        info.addProperty("pointtag", "可用" + points + "积分抵" + pointMax.toPlainString() + "元");
        info.addProperty("discount", fullcut.add(coupon).add(pointfee).toPlainString());
        info.addProperty("shopname", str(shop, "name"));
        info.add("orderlist", order.getAsJsonArray("items"));
        JsonObject reply = Reply.ok();
        reply.add("result", info);
        return reply;
    }

    private static JsonObject orderInfo(Request req) {
        JsonObject order = ownOrder(req);
        return order == null ? Reply.fail(404, "订单不存在") : result(food(req), order);
    }

    /** 支付：记下联系人，paymode "1"（微信）回微信的 appid；其他方式只回方式。支付结果不会到来，订单仍未支付 */
    private static JsonObject submitOrder(Request req) {
        JsonObject order = ownOrder(req);
        if (order == null) {
            return Reply.fail(404, "订单不存在");
        }
        if ("1".equals(str(order, "paid"))) {
            return Reply.fail(400, "订单已支付");
        }
        for (String key : new String[]{"contact", "phone", "address", "sex", "remark", "paymode"}) {
            if (req.param(key) != null) {
                order.addProperty(key, req.param(key));
            }
        }
        JsonObject pay = new JsonObject();
        String paymode = String.valueOf(req.param("paymode"));
        pay.addProperty("type", paymode);
        if ("1".equals(paymode)) {
            pay.addProperty("appid", str(food(req), "wxAppId"));
        }
        JsonObject reply = Reply.ok();
        reply.add("result", pay);
        return reply;
    }
}
