package server;

import static server.Request.find;
import static server.Request.page;
import static server.Request.param;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 替身服务器：com.zenlano 侧边菜单和个人中心（airport.api 协议）。登录、注册、找回和修改密码、私信、消息、点赞、
 * 订单和行李订单、意见反馈、公测反馈、机场 Wi-Fi。数据在 data.json 的 zen* 键下：用户 zenUsers，
 * 发出的验证码是随机的四位数，记在 zenCodes（注册、重置、Wi-Fi 注册时核对并用掉）。
 */
final class MenuEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();

    private MenuEndpoints() {
    }

    static void register() {
        StandInServer.api("login", MenuEndpoints::login);
        StandInServer.api("registerCheck", r -> sendCode(r, false, "reg:"));
        StandInServer.api("forgetPasswordCheck", r -> sendCode(r, true, "pwd:"));
        StandInServer.api("register", MenuEndpoints::register);
        StandInServer.api("forgetPassword", MenuEndpoints::forgetPassword);
        StandInServer.api("editPassword", MenuEndpoints::editPassword);
        StandInServer.api("privateMessage", r -> Reply.data(slice(r, own(r, "zenPrivateMessages", "createTime"))));
        StandInServer.api("messageList", r -> Reply.data(slice(r, sorted(arr(r, "zenMessages"), "datetime"))));
        StandInServer.api("zanHistory", MenuEndpoints::zanHistory);
        StandInServer.api("orderFormList", MenuEndpoints::orderFormList);
        StandInServer.api("orderDetail", r -> orderDetail(r, null));
        StandInServer.api("dinnerOrder", r -> orderDetail(r, "0"));
        StandInServer.api("ticketOrder", r -> orderDetail(r, "1"));
        StandInServer.api("orderAction", MenuEndpoints::orderAction);
        StandInServer.api("luggageOrders", r -> Reply.data(slice(r, own(r, "zenLuggageOrders", "createDate"))));
        StandInServer.api("luggageOrderDetail", MenuEndpoints::luggageOrderDetail);
        StandInServer.api("cancelLuggageOrder", MenuEndpoints::cancelLuggageOrder);
        StandInServer.api("idea", MenuEndpoints::idea);
        StandInServer.api("publicTest", MenuEndpoints::publicTest);
        StandInServer.api("wifiConnect", MenuEndpoints::wifiConnect);
        StandInServer.api("wifiPage", MenuEndpoints::wifiPage);
        StandInServer.api("wifiStatus", MenuEndpoints::wifiStatus);
        StandInServer.api("wifiLogin", MenuEndpoints::wifiLogin);
        StandInServer.api("wifiBind", MenuEndpoints::wifiBind);
        StandInServer.api("wifiCode", MenuEndpoints::wifiCode);
        StandInServer.api("wifiPhoneCheck", r -> sendCode(r, false, "wifi:"));
        StandInServer.api("wifiUserRegister", MenuEndpoints::wifiUserRegister);
    }

    private static JsonArray arr(Request r, String key) {
        if (!r.data().has(key)) {
            r.data().add(key, new JsonArray());
        }
        return r.data().getAsJsonArray(key);
    }

    private static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return Reply.data(o);
    }

    /** 按时间键从新到旧 */
    private static List<JsonObject> sorted(JsonArray list, String timeKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return out;
    }

    /** 该用户（userID）自己的记录 */
    private static List<JsonObject> own(Request r, String key, String timeKey) {
        List<JsonObject> out = sorted(arr(r, key), timeKey);
        out.removeIf(o -> !str(o, "userID").equals(param(r, "userID")));
        return out;
    }

    /** 第 page 页（从 1 起，每页 PAGE_SIZE 条） */
    private static JsonArray slice(Request r, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        all.forEach(list::add);
        return page(list, param(r, "page"), String.valueOf(PAGE_SIZE));
    }

    private static JsonObject user(Request r, String key, String value) {
        return find(arr(r, "zenUsers"), key, value);
    }

    private static JsonObject login(Request r) {
        if (param(r, "phone").isEmpty() || param(r, "password").isEmpty()) {
            return Reply.error("请输入手机号和密码");
        }
        JsonObject u = user(r, "phone", param(r, "phone"));
        if (u == null || !str(u, "password").equals(r.param("password"))) {
            return Reply.error("手机号或密码错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userID", str(u, "userID"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("nickName", str(u, "nickName"));
        return Reply.data(o);
    }

    /** 发验证码：注册和 Wi-Fi 要求号码未用过，找回密码要求已注册 */
    private static JsonObject sendCode(Request r, boolean mustExist, String purpose) {
        String phone = param(r, "phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.error("手机号格式不正确");
        }
        boolean exists = purpose.equals("wifi:") ? find(arr(r, "zenWifiAccounts"), "phone", phone) != null
                : user(r, "phone", phone) != null;
        if (exists != mustExist) {
            return Reply.error(mustExist ? "该手机号尚未注册" : "该手机号已注册");
        }
        if (!r.data().has("zenCodes")) {
            r.data().add("zenCodes", new JsonObject());
        }
        r.data().getAsJsonObject("zenCodes").addProperty(purpose + phone, String.valueOf(1000 + RANDOM.nextInt(9000)));
        return msg("验证码已发送");
    }

    /** 核对并用掉验证码 */
    private static boolean takeCode(Request r, String purpose, String phone, String code) {
        JsonObject codes = r.data().getAsJsonObject("zenCodes");
        if (codes == null || !codes.has(purpose + phone) || !codes.get(purpose + phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(purpose + phone);
        return true;
    }

    private static JsonObject register(Request r) {
        String phone = param(r, "phone");
        if (user(r, "phone", phone) != null) {
            return Reply.error("该手机号已注册");
        }
        if (!takeCode(r, "reg:", phone, param(r, "code"))) {
            return Reply.error("验证码错误");
        }
        JsonObject u = new JsonObject();
        u.addProperty("userID", "z" + (arr(r, "zenUsers").size() + 1));
        u.addProperty("phone", phone);
        u.addProperty("password", r.param("password"));
        u.addProperty("nickName", phone);
        arr(r, "zenUsers").add(u);
        JsonObject o = new JsonObject();
        o.addProperty("userID", str(u, "userID"));
        o.addProperty("message", "注册成功");
        return Reply.data(o);
    }

    private static JsonObject forgetPassword(Request r) {
        JsonObject u = user(r, "phone", param(r, "phone"));
        if (u == null) {
            return Reply.error("该手机号尚未注册");
        }
        if (!takeCode(r, "pwd:", param(r, "phone"), param(r, "code"))) {
            return Reply.error("验证码错误");
        }
        u.addProperty("password", r.param("password"));
        return msg("密码已重置");
    }

    private static JsonObject editPassword(Request r) {
        JsonObject u = user(r, "userID", param(r, "userID"));
        if (u == null) {
            return Reply.error("请先登录");
        }
        if (!str(u, "password").equals(r.param("oldPWD"))) {
            return Reply.error("原密码错误");
        }
        u.addProperty("password", r.param("newPWD"));
        return msg("密码修改成功");
    }

    private static JsonObject zanHistory(Request r) {
        JsonArray times = new JsonArray();
        for (JsonObject z : own(r, "zenZans", "time")) {
            times.add(z.get("time"));
        }
        return Reply.data(times);
    }

    /** 订单列表：{orders: 本页, totalPage} */
    private static JsonObject orderFormList(Request r) {
        List<JsonObject> all = own(r, "zenOrders", "createDate");
        all.removeIf(o -> "5".equals(str(o, "status")));
        JsonObject o = new JsonObject();
        o.add("orders", slice(r, all));
        o.addProperty("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return Reply.data(o);
    }

    /** 订单详情；type 不为 null 时只认该类（"0" 餐饮、"1" 门票） */
    private static JsonObject orderDetail(Request r, String type) {
        JsonObject o = find(arr(r, "zenOrders"), "orderId", param(r, "orderID"));
        if (o == null || type != null && !type.equals(str(o, "orderType"))) {
            return Reply.error("订单不存在");
        }
        return Reply.data(o);
    }

    /** actionType "4" 取消（只限已预定 0）、"5" 删除 */
    private static JsonObject orderAction(Request r) {
        JsonObject o = find(arr(r, "zenOrders"), "orderId", param(r, "orderID"));
        String action = param(r, "actionType");
        if (o == null) {
            return Reply.error("订单不存在");
        }
        if ("4".equals(action) && "0".equals(str(o, "status"))) {
            o.addProperty("status", "4");
            return msg("订单已取消");
        }
        if ("5".equals(action)) {
            o.addProperty("status", "5");
            return msg("订单已删除");
        }
        return Reply.error("该订单不能这样处理");
    }

    private static JsonObject luggageOrderDetail(Request r) {
        JsonObject o = find(arr(r, "zenLuggageOrders"), "orderId", param(r, "orderID"));
        return o == null ? Reply.error("订单不存在") : Reply.data(o);
    }

    /** 待支付（0）和已预订（1）可取消，取消后为 2 */
    private static JsonObject cancelLuggageOrder(Request r) {
        JsonObject o = find(arr(r, "zenLuggageOrders"), "orderId", param(r, "orderID"));
        if (o == null || !("0".equals(str(o, "status")) || "1".equals(str(o, "status")))) {
            return Reply.error("该订单不能取消");
        }
        o.addProperty("status", "2");
        return msg("订单已取消");
    }

    /** 意见反馈：文字、手机号、imgList（Base64 图片的 JSON 数组），记下图片数和字节数 */
    private static JsonObject idea(Request r) {
        if (param(r, "idea").isEmpty() || !param(r, "phone").matches("1\\d{10}")) {
            return Reply.error("请填写反馈内容和手机号");
        }
        JsonArray images = r.param("imgList") == null || r.param("imgList").isEmpty() ? new JsonArray()
                : new JsonParser().parse(r.param("imgList")).getAsJsonArray();
        int bytes = 0;
        for (JsonElement img : images) {
            bytes += java.util.Base64.getMimeDecoder().decode(img.getAsString()).length;
        }
        JsonObject f = new JsonObject();
        f.addProperty("idea", param(r, "idea"));
        f.addProperty("phone", param(r, "phone"));
        f.addProperty("images", images.size());
        f.addProperty("imageBytes", bytes);
        arr(r, "zenFeedback").add(f);
        return msg("反馈已收到，图片 " + images.size() + " 张");
    }

    /** 公测反馈：未登录（userID 不对）回 code 704 */
    private static JsonObject publicTest(Request r) {
        JsonObject o = new JsonObject();
        if (user(r, "userID", param(r, "userID")) == null) {
            o.addProperty("code", 704);
            o.addProperty("message", "登录后才能参加公测反馈");
            return Reply.data(o);
        }
        JsonObject f = new JsonObject();
        f.addProperty("idea", param(r, "idea"));
        f.addProperty("phone", param(r, "phone"));
        f.addProperty("right", param(r, "answer").equals(param(r, "correct")));
        arr(r, "zenFeedback").add(f);
        o.addProperty("code", 100);
        o.addProperty("message", "提交成功");
        return Reply.data(o);
    }

    private static JsonObject wifi(Request r) {
        return r.data().getAsJsonObject("zenWifi");
    }

    /** 机场 Wi-Fi 认证页的地址 */
    private static JsonObject wifiConnect(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("pageUrl", str(wifi(r), "portal") + "wifiPage");
        return Reply.data(o);
    }

    /** 认证页：状态、登录、取码的地址和在线人数 */
    private static JsonObject wifiPage(Request r) {
        String portal = str(wifi(r), "portal");
        JsonObject o = new JsonObject();
        o.addProperty("statusUrl", portal + "wifiStatus");
        o.addProperty("codeUrl", portal + "wifiCode");
        o.addProperty("userCount", online(r));
        return Reply.data(o);
    }

    private static int online(Request r) {
        int n = wifi(r).get("userCount").getAsInt();
        for (JsonElement a : arr(r, "zenWifiAccounts")) {
            n += a.getAsJsonObject().get("online").getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    private static JsonObject wifiStatus(Request r) {
        JsonObject a = find(arr(r, "zenWifiAccounts"), "account", param(r, "account"));
        JsonObject o = new JsonObject();
        o.addProperty("online", a != null && a.get("online").getAsBoolean());
        o.addProperty("userCount", online(r));
        return Reply.data(o);
    }

    /** 以 Wi-Fi 账号和注册时的手机号登录 */
    private static JsonObject wifiLogin(Request r) {
        JsonObject a = find(arr(r, "zenWifiAccounts"), "account", param(r, "account"));
        if (a == null || !str(a, "phone").equals(param(r, "phone"))) {
            return Reply.error("Wi-Fi 账号或手机号不正确");
        }
        a.addProperty("online", true);
        JsonObject o = new JsonObject();
        o.addProperty("online", true);
        o.addProperty("userCount", online(r));
        return Reply.data(o);
    }

    /** 把 Wi-Fi 账号绑到会员手机号 */
    private static JsonObject wifiBind(Request r) {
        JsonObject a = find(arr(r, "zenWifiAccounts"), "account", param(r, "account"));
        if (a == null) {
            return Reply.error("Wi-Fi 账号不存在");
        }
        a.addProperty("boundPhone", param(r, "phone"));
        return msg("已绑定 " + param(r, "phone"));
    }

    /** 按航站楼取上网码：该楼 SSID 加手机号后四位 */
    private static JsonObject wifiCode(Request r) {
        JsonElement ssid = wifi(r).getAsJsonObject("terminals").get(param(r, "terminal"));
        String phone = param(r, "phone");
        if (ssid == null || phone.length() < 4) {
            return Reply.error("请选择航站楼并登录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("ssid", ssid.getAsString());
        o.addProperty("code", phone.substring(phone.length() - 4));
        return Reply.data(o);
    }

    private static JsonObject wifiUserRegister(Request r) {
        String phone = param(r, "phone");
        if (!takeCode(r, "wifi:", phone, param(r, "code"))) {
            return Reply.error("验证码错误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("phone", phone);
        a.addProperty("account", "wifi" + phone.substring(7));
        a.add("online", new JsonPrimitive(false));
        arr(r, "zenWifiAccounts").add(a);
        JsonObject o = new JsonObject();
        o.addProperty("account", str(a, "account"));
        return Reply.data(o);
    }
}
