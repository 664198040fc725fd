package server;

import static server.Request.copy;
import static server.Request.find;
import static server.Request.parseInt;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 替身服务器：com.zenlano 餐饮与购物（airport.api 协议）。zenStores 是餐厅（diningID）和商店（storeID），
 * zenDishes 菜品，zenGoods 商品，zenKeywords 热门搜索词，zenShoppingView 商业页的格子；
 * 验证码记在 zenShopCodes（手机号 → 码，没有短信，码只在服务器的数据里），预订记在 zenShopOrders。
 */
final class ZenShopEndpoints {

    private static final Random RANDOM = new Random();

    private ZenShopEndpoints() {
    }

    static void register() {
        StandInServer.api("diningList", r -> Reply.data(storeList(r, "food")));
        StandInServer.api("storeList", r -> Reply.data(storeList(r, "shopping")));
        StandInServer.api("diningDetail", ZenShopEndpoints::diningDetail);
        StandInServer.api("diningDishesList", ZenShopEndpoints::dishesList);
        StandInServer.api("addLikeDishes", ZenShopEndpoints::likeDishes);
        StandInServer.api("addDiningOrderCheck", ZenShopEndpoints::sendCode);
        StandInServer.api("addGoodsOrderCheck", ZenShopEndpoints::sendCode);
        StandInServer.api("addDiningOrder", ZenShopEndpoints::diningOrder);
        StandInServer.api("storeDelail", ZenShopEndpoints::storeDetail);
        StandInServer.api("goodsDetail", ZenShopEndpoints::goodsDetail);
        StandInServer.api("storGoodsList", ZenShopEndpoints::storeGoods);
        StandInServer.api("addGoodsOrder", ZenShopEndpoints::goodsOrder);
        StandInServer.api("diningSearch", r -> Reply.data(search(r, "food")));
        StandInServer.api("storeSearch", r -> Reply.data(search(r, "shopping")));
        StandInServer.api("searchKeywords", r -> {
            JsonElement words = r.data().getAsJsonObject("zenKeywords").get(str(r.param("type")));
            return Reply.data(words == null ? new JsonArray() : words);
        });
        StandInServer.api("shoppingView", r -> Reply.data(r.data().get("zenShoppingView")));
    }

    /** 某航站楼（team）、某类（kindId，空为全部）的餐厅或商店，按区域排 */
    private static JsonArray storeList(Request r, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.data().getAsJsonArray("zenStores")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("type").getAsString().equals(type) && s.get("team").getAsString().equals(str(r.param("team")))
                    && (str(r.param("kindId")).isEmpty() || s.get("kindId").getAsString().equals(r.param("kindId")))) {
                found.add(s);
            }
        }
        return rows(found);
    }

    /** 名称、类别或菜品、商品名含关键字（key）的餐厅或商店，按区域排；空关键字什么也找不到（全局搜索也用） */
    static JsonArray search(Request r, String type) {
        String key = str(r.param("key")).trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.data().getAsJsonArray("zenStores")) {
            JsonObject s = e.getAsJsonObject();
            if (key.isEmpty() || !s.get("type").getAsString().equals(type)) {
                continue;
            }
            boolean match = str(s, "name").contains(key) || str(s, "category").contains(key);
            JsonArray items = r.data().getAsJsonArray(type.equals("food") ? "zenDishes" : "zenGoods");
            String idKey = type.equals("food") ? "diningID" : "storeID";
            for (JsonElement i : items) {
                JsonObject item = i.getAsJsonObject();
                match |= str(item, idKey).equals(str(s, idKey)) && str(item, "name").contains(key);
            }
            if (match) {
                found.add(s);
            }
        }
        return rows(found);
    }

    private static JsonArray rows(List<JsonObject> stores) {
        stores.sort(Comparator.comparing(s -> str(s, "area")));
        JsonArray rows = new JsonArray();
        for (JsonObject s : stores) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"diningID", "storeID", "name", "area", "place", "category"}) {
                if (s.has(k)) {
                    row.add(k, s.get(k));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject diningDetail(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "diningID", r.param("diningID"));
        if (s == null) {
            return Reply.error("没有这家餐厅");
        }
        JsonObject info = copy(s);
        info.add("diningName", s.get("name"));
        JsonArray dishes = new JsonArray();
        for (JsonObject d : dishes(r.data(), s)) {
            if (d.get("recommend").getAsBoolean()) {
                dishes.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.add("storeInfo", info);
        data.add("dishes", dishes);
        return Reply.data(data);
    }

    /** 按类别分组的菜品 [{name, dishes}]，类别按首次出现的次序 */
    private static JsonObject dishesList(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "diningID", r.param("diningID"));
        if (s == null) {
            return Reply.error("没有这家餐厅");
        }
        JsonArray categories = new JsonArray();
        for (JsonObject d : dishes(r.data(), s)) {
            JsonObject category = null;
            for (JsonElement c : categories) {
                if (str(c.getAsJsonObject(), "name").equals(str(d, "category"))) {
                    category = c.getAsJsonObject();
                }
            }
            if (category == null) {
                category = new JsonObject();
                category.add("name", d.get("category"));
                category.add("dishes", new JsonArray());
                categories.add(category);
            }
            category.getAsJsonArray("dishes").add(d);
        }
        return Reply.data(categories);
    }

    /** 给 dishes（菜品 id 的 JSON 数组）里的菜各加一个赞，回各菜现在的赞数 */
    private static JsonObject likeDishes(Request r) {
        JsonArray ids = array(r.param("dishes"));
        if (ids == null || ids.size() == 0) {
            return Reply.error("没有选菜品");
        }
        JsonObject likes = new JsonObject();
        for (JsonElement id : ids) {
            JsonObject d = find(r.data().getAsJsonArray("zenDishes"), "dishID", id.getAsString());
            if (d == null) {
                return Reply.error("没有这道菜：" + id.getAsString());
            }
            d.addProperty("likeNumber", d.get("likeNumber").getAsInt() + 1);
            likes.add(id.getAsString(), d.get("likeNumber"));
        }
        return Reply.data(likes);
    }

    /** 给手机号发验证码（没有短信：码只记在数据里），之后的预订要带上它 */
    private static JsonObject sendCode(Request r) {
        String mobile = str(r.param("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            return Reply.error("手机号码格式不正确");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        r.data().getAsJsonObject("zenShopCodes").addProperty(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("message", "验证码已发送至" + mobile);
        return Reply.data(data);
    }

    /** 预订的共同检查：姓名、手机号；登录用户（zenUsers）用自己的手机号，否则要发给这个号的验证码 */
    private static String checkBooker(Request r) {
        String mobile = str(r.param("mobile"));
        if (str(r.param("name")).trim().isEmpty()) {
            return "请填写姓名";
        }
        if (!mobile.matches("1\\d{10}")) {
            return "手机号码格式不正确";
        }
        JsonObject user = find(r.data().getAsJsonArray("zenUsers"), "userID", r.param("userID"));
        if (user != null && str(user, "phone").equals(mobile)) {
            return null;
        }
        JsonElement code = r.data().getAsJsonObject("zenShopCodes").get(mobile);
        if (code == null || !code.getAsString().equals(str(r.param("code")))) {
            return "验证码不正确";
        }
        r.data().getAsJsonObject("zenShopCodes").remove(mobile);
        return null;
    }

    private static JsonObject diningOrder(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "diningID", r.param("diningID"));
        if (s == null || s.get("canOrder").getAsInt() != 1) {
            return Reply.error("这家餐厅不接受网上预订");
        }
        int count = parseInt(r.param("count"), 0);
        if (count < 1) {
            return Reply.error("请填写人数");
        }
        String refused = checkBooker(r);
        if (refused != null) {
            return Reply.error(refused);
        }
        JsonObject order = order(r, "D");
        order.add("diningID", s.get("diningID"));
        order.addProperty("count", count);
        JsonObject msg2 = new JsonObject();
        msg2.addProperty("message", "预订成功：" + str(s, "name") + "，" + count + "位，" + str(r.param("time")));
        JsonObject data = new JsonObject();
        data.add("diningOrderID", order.get("orderID"));
        data.add("msg2", msg2);
        return Reply.data(data);
    }

    private static JsonObject storeDetail(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "storeID", r.param("storeID"));
        if (s == null) {
            return Reply.error("没有这家商店");
        }
        JsonObject detail = copy(s);
        detail.add("storeName", s.get("name"));
        JsonArray recommend = new JsonArray();
        for (JsonObject g : goods(r.data(), str(s, "storeID"))) {
            if (g.get("recommend").getAsBoolean()) {
                recommend.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("storeDetail", detail);
        data.add("recommend", recommend);
        return Reply.data(data);
    }

    private static JsonObject goodsDetail(Request r) {
        JsonObject g = find(r.data().getAsJsonArray("zenGoods"), "goodsID", r.param("goodsID"));
        if (g == null) {
            return Reply.error("没有这件商品");
        }
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "storeID", str(g, "storeID"));
        JsonObject info = copy(g);
        info.remove("params");
        info.add("shopID", s.get("storeID"));
        info.add("shopName", s.get("name"));
        info.add("shopPlace", s.get("place"));
        info.add("shopImage", s.get("storeImage"));
        JsonObject data = new JsonObject();
        data.add("goodsInfo", info);
        data.add("params", g.get("params"));
        return Reply.data(data);
    }

    private static JsonObject storeGoods(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "storeID", r.param("storeID"));
        if (s == null) {
            return Reply.error("没有这家商店");
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : goods(r.data(), str(s, "storeID"))) {
            if (g.get("canBuy").getAsInt() == 1) {
                list.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("goods", list);
        data.add("securityArea", s.get("securityArea"));
        data.addProperty("totalCount", list.size());
        data.add("storeCode", s.get("storeCode"));
        return Reply.data(data);
    }

    /** 商品预订：goodsIDs 与 numbers 是一一对应的 JSON 数组，合计 = 各商品单价 × 数量之和 */
    private static JsonObject goodsOrder(Request r) {
        JsonObject s = find(r.data().getAsJsonArray("zenStores"), "storeID", r.param("storeID"));
        JsonArray ids = array(r.param("goodsIDs"));
        JsonArray numbers = array(r.param("numbers"));
        if (s == null) {
            return Reply.error("没有这家商店");
        }
        if (ids == null || numbers == null || ids.size() == 0 || ids.size() != numbers.size()) {
            return Reply.error("请选择商品");
        }
        BigDecimal total = BigDecimal.ZERO;
        int pieces = 0;
        JsonArray items = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject g = find(r.data().getAsJsonArray("zenGoods"), "goodsID", ids.get(i).getAsString());
            int n = numbers.get(i).getAsInt();
            if (g == null || !str(g, "storeID").equals(str(s, "storeID")) || g.get("canBuy").getAsInt() != 1) {
                return Reply.error("这家商店没有可预订的商品：" + ids.get(i).getAsString());
            }
            if (n < 1) {
                return Reply.error("商品数量不正确");
            }
            total = total.add(new BigDecimal(str(g, "money")).multiply(BigDecimal.valueOf(n)));
            pieces += n;
            JsonObject item = new JsonObject();
            item.add("goodsID", g.get("goodsID"));
            item.addProperty("number", n);
            items.add(item);
        }
        String refused = checkBooker(r);
        if (refused != null) {
            return Reply.error(refused);
        }
        JsonObject order = order(r, "G");
        order.add("storeID", s.get("storeID"));
        order.add("goods", items);
        order.addProperty("total", total.toPlainString());
        JsonObject data = new JsonObject();
        data.add("orderID", order.get("orderID"));
        data.addProperty("total", total.toPlainString());
        data.addProperty("message", "预订成功：" + str(s, "name") + "，共" + pieces + "件，合计¥" + total.toPlainString());
        return Reply.data(data);
    }

    private static JsonObject order(Request r, String prefix) {
        JsonArray orders = r.data().getAsJsonArray("zenShopOrders");
        JsonObject order = new JsonObject();
        order.addProperty("orderID", prefix + (orders.size() + 1));
        for (String k : new String[] {"name", "userID", "mobile", "time"}) {
            order.addProperty(k, str(r.param(k)));
        }
        orders.add(order);
        return order;
    }

    private static List<JsonObject> dishes(JsonObject data, JsonObject store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("zenDishes")) {
            if (str(e.getAsJsonObject(), "diningID").equals(str(store, "diningID"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> goods(JsonObject data, String storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("zenGoods")) {
            if (str(e.getAsJsonObject(), "storeID").equals(storeId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonArray array(String json) {
        try {
            JsonElement e = new JsonParser().parse(str(json));
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
