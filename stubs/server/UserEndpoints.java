package server;

import static server.Request.find;
import static server.Request.page;
import static server.Request.param;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 替身服务器：cn.norvedex 用户（登录、短信与图片验证码、注册、找回与修改密码、绑定手机、用户信息、上传头像、
 * 消息与公告、我的订单、意见反馈、常见问题）。用户在 data.json 的 "users"，其余在 "user" 下；
 * 短信验证码由服务器生成，记在 user.smsCodes[手机号] = {code, type}，用过即删；
 * 图片验证码记在 user.imageCodes[请求头的 deviceUUID]。登录用户 = 请求头的 userId。
 */
final class UserEndpoints {

    private static final Random RANDOM = new Random();

    private UserEndpoints() {
    }

    static void register() {
        StandInServer.aip("user/userLogin", UserEndpoints::login);
        StandInServer.aip("user/smsLogin", UserEndpoints::smsLogin);
        StandInServer.aip("user/smsCode", UserEndpoints::smsCode);
        StandInServer.aip("user/imageCode", UserEndpoints::imageCode);
        StandInServer.aip("user/userRegister", UserEndpoints::register);
        StandInServer.aip("user/forgetPassword", UserEndpoints::forgetPassword);
        StandInServer.aip("user/updatePassword", UserEndpoints::updatePassword);
        StandInServer.aip("user/bindMobile", UserEndpoints::bindMobile);
        StandInServer.aip("user/userInfo", UserEndpoints::userInfo);
        StandInServer.aip("user/updateHeadPhoto", UserEndpoints::updateHeadPhoto);
        StandInServer.aip("messageList", UserEndpoints::messageList);
        StandInServer.aip("deletemessage", UserEndpoints::deleteMessage);
        StandInServer.aip("getmyorderlist", UserEndpoints::orderList);
        StandInServer.aip("sendFeedback", UserEndpoints::sendFeedback);
        StandInServer.aip("feedbackList", UserEndpoints::feedbackList);
        StandInServer.file("head", UserEndpoints::headPhoto);
    }

    private static JsonObject user(Request req) {
        return req.data().getAsJsonObject("user");
    }

    private static JsonObject findUser(Request req, String key, String value) {
        return find(req.data().getAsJsonArray("users"), key, value);
    }

    /** 请求头 userId 对应的用户，未登录为 null */
    private static JsonObject current(Request req) {
        return findUser(req, "userId", req.userId());
    }

    /** 回复用户信息（UserInfo 的字段）；积分取餐饮数据里该用户的积分 */
    private static JsonObject info(Request req, JsonObject u, String message) {
        JsonObject r = Reply.ok(message);
        String mobile = str(u, "mobile");
        r.addProperty("userId", str(u, "userId"));
        r.addProperty("mobile", mobile);
        r.addProperty("headPhoto", str(u, "headPhoto"));
        r.addProperty("hasMobile", !mobile.isEmpty());
        r.addProperty("hasPassword", !str(u, "password").isEmpty());
        r.addProperty("grade", u.has("grade") ? u.get("grade").getAsInt() : 0);
        JsonObject food = req.data().getAsJsonObject("food");
        JsonElement p = food == null || !food.has("points") ? null : food.getAsJsonObject("points").get(str(u, "userId"));
        r.addProperty("point", p == null ? 0 : p.getAsInt());
        return r;
    }

    /** 核对并用掉短信验证码，不对时回错误文字 */
    private static String useSmsCode(Request req, String mobile, String type) {
        String code = param(req, "smsCode");
        if (code.isEmpty()) {
            return "验证码不能为空";
        }
        JsonObject codes = user(req).getAsJsonObject("smsCodes");
        JsonObject sent = codes.has(mobile) ? codes.getAsJsonObject(mobile) : null;
        if (sent == null || !type.equals(str(sent, "type")) || !code.equals(str(sent, "code"))) {
            return "验证码错误";
        }
        codes.remove(mobile);
        return null;
    }

    private static JsonObject login(Request req) {
        String mobile = param(req, "mobile");
        String password = param(req, "password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail(400, mobile.isEmpty() ? "手机号不能为空" : "密码不能为空");
        }
        JsonObject u = findUser(req, "mobile", mobile);
        if (u == null) {
            return Reply.fail(404, "该手机号未注册");
        }
        if (!password.equals(str(u, "password"))) {
            return Reply.fail(401, "密码错误");
        }
        return info(req, u, "登录成功");
    }

    private static JsonObject smsLogin(Request req) {
        String mobile = param(req, "mobile");
        JsonObject u = findUser(req, "mobile", mobile);
        if (u == null) {
            return Reply.fail(404, "该手机号未注册");
        }
        String error = useSmsCode(req, mobile, "2");
        return error != null ? Reply.fail(400, error) : info(req, u, "登录成功");
    }

    /** type：0 注册、1 找回密码（这两种要图片验证码）、2 登录、3 绑定手机 */
    private static JsonObject smsCode(Request req) {
        String mobile = param(req, "mobile");
        String type = param(req, "type");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "请输入正确的手机号码");
        }
        boolean registered = findUser(req, "mobile", mobile) != null;
        if ("0".equals(type) || "1".equals(type)) {
            JsonElement image = user(req).getAsJsonObject("imageCodes").get(str(req.header(), "deviceUUID"));
            if (image == null || !image.getAsString().equalsIgnoreCase(param(req, "smsCodeVerifyCode"))) {
                return Reply.fail(400, "图形验证码错误");
            }
        }
        if (("0".equals(type) || "3".equals(type)) && registered) {
            return Reply.fail(400, "该手机号已注册");
        }
        if (("1".equals(type) || "2".equals(type)) && !registered) {
            return Reply.fail(404, "该手机号未注册");
        }
        if ("3".equals(type) && current(req) == null) {
            return Reply.fail(401, "请先登录");
        }
        if (!type.matches("[0-3]")) {
            return Reply.fail(400, "未知的验证码类型");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.addProperty("type", type);
        user(req).getAsJsonObject("smsCodes").add(mobile, sent);
        return Reply.ok("验证码已发送");
    }

    /** 图片验证码：4 位数字，记在本机标识下，画成 PNG（七段数码的样子） */
    private static JsonObject imageCode(Request req) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        user(req).getAsJsonObject("imageCodes").addProperty(str(req.header(), "deviceUUID"), code);
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1565C0));
        // 每个数字点亮的段：上、右上、右下、下、左下、左上、中
        String[] segments = {"1111110", "0110000", "1101101", "1111001", "0110011",
                "1011011", "1011111", "1110000", "1111111", "1111011"};
        int[][] rects = {{2, 0, 12, 3}, {13, 2, 3, 14}, {13, 18, 3, 14}, {2, 31, 12, 3},
                {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 12, 3}};
        for (int i = 0; i < 4; i++) {
            String on = segments[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if (on.charAt(s) == '1') {
                    int[] r = rects[s];
                    g.fillRect(8 + i * 23 + r[0], 3 + r[1], r[2], r[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.png(png.toByteArray());
    }

    private static JsonObject register(Request req) {
        String mobile = param(req, "mobile");
        String password = param(req, "password");
        if (password.isEmpty()) {
            return Reply.fail(400, "密码不能为空");
        }
        if (findUser(req, "mobile", mobile) != null) {
            return Reply.fail(400, "该手机号已注册");
        }
        String error = useSmsCode(req, mobile, "0");
        if (error != null) {
            return Reply.fail(400, error);
        }
        JsonArray users = req.data().getAsJsonArray("users");
        int max = 0;
        for (JsonElement e : users) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "userId")));
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(max + 1));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nickName", mobile);
        users.add(u);
        return info(req, u, "注册成功");
    }

    private static JsonObject forgetPassword(Request req) {
        String mobile = param(req, "mobile");
        String password = param(req, "password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail(400, mobile.isEmpty() ? "手机号不能为空" : "密码不能为空");
        }
        JsonObject u = findUser(req, "mobile", mobile);
        if (u == null) {
            return Reply.fail(404, "该手机号未注册");
        }
        String error = useSmsCode(req, mobile, "1");
        if (error != null) {
            return Reply.fail(400, error);
        }
        u.addProperty("password", password);
        return Reply.ok("密码已重置");
    }

    private static JsonObject updatePassword(Request req) {
        JsonObject u = current(req);
        if (u == null) {
            return Reply.fail(401, "请先登录");
        }
        if (!param(req, "oldPassword").equals(str(u, "password"))) {
            return Reply.fail(400, "旧密码错误");
        }
        String password = param(req, "password");
        if (password.isEmpty()) {
            return Reply.fail(400, "新密码不能为空");
        }
        u.addProperty("password", password);
        return Reply.ok("密码修改成功");
    }

    private static JsonObject bindMobile(Request req) {
        JsonObject u = current(req);
        if (u == null) {
            return Reply.fail(401, "请先登录");
        }
        String mobile = param(req, "mobile");
        if (findUser(req, "mobile", mobile) != null) {
            return Reply.fail(400, "该手机号已注册");
        }
        String error = useSmsCode(req, mobile, "3");
        if (error != null) {
            return Reply.fail(400, error);
        }
        u.addProperty("mobile", mobile);
        return Reply.ok("绑定成功");
    }

    private static JsonObject userInfo(Request req) {
        JsonObject u = current(req);
        return u == null ? Reply.fail(401, "请先登录") : info(req, u, "success");
    }

    /**
     * 头像：multipart 的 headPhoto 部分（StandInServer 记下文件名与内容），图存在用户上；
     * 地址是本服务器的 /file/head（文件名让每次上传的地址不同）
     */
    private static JsonObject updateHeadPhoto(Request req) {
        JsonObject u = current(req);
        if (u == null) {
            return Reply.fail(401, "请先登录");
        }
        String file = param(req, "headPhoto");
        String image = param(req, "headPhoto.bytes");
        if (file.isEmpty() || image.isEmpty()) {
            return Reply.fail(400, "上传头像不能为空");
        }
        u.addProperty("headPhotoImage", image);
        u.addProperty("headPhoto", System.getProperty("airport.server", "") + "/file/head?userId=" + str(u, "userId")
                + "&name=" + file);
        JsonObject r = Reply.ok("上传成功");
        r.addProperty("headPhoto", str(u, "headPhoto"));
        return r;
    }

    /** /file/head：用户（userId）上传的头像 */
    private static byte[] headPhoto(Request req) {
        JsonObject u = findUser(req, "userId", param(req, "userId"));
        return u == null || !u.has("headPhotoImage") ? null : Base64.getDecoder().decode(str(u, "headPhotoImage"));
    }

    /** filter：0 航班提醒、1 公告（userId 为空的发给所有人）、2 订单消息、3 其他消息；不含本人删掉的 */
    private static JsonObject messageList(Request req) {
        String userId = req.userId();
        String filter = param(req, "filter");
        JsonArray mine = new JsonArray();
        for (JsonElement e : user(req).getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            String owner = str(m, "userId");
            boolean visible = owner.isEmpty() || (!userId.isEmpty() && owner.equals(userId));
            if (visible && filter.equals(str(m, "filter"))
                    && !m.getAsJsonArray("deletedBy").contains(new JsonPrimitive(userId))) {
                JsonObject out = new JsonObject();
                for (String key : new String[]{"id", "title", "content", "detailurl", "date"}) {
                    out.addProperty(key, str(m, key));
                }
                mine.add(out);
            }
        }
        JsonObject r = Reply.ok();
        r.add("messageList", page(mine, param(req, "startPage"), param(req, "pageCount")));
        return r;
    }

    /** 删除消息：本人的消息删掉，发给所有人的只对本人隐藏；messageid 可为逗号分隔的多个 */
    private static JsonObject deleteMessage(Request req) {
        String userId = req.userId();
        if (current(req) == null) {
            return Reply.fail(401, "请先登录");
        }
        JsonArray messages = user(req).getAsJsonArray("messages");
        int deleted = 0;
        for (String id : param(req, "messageid").split(",")) {
            for (int i = 0; i < messages.size(); i++) {
                JsonObject m = messages.get(i).getAsJsonObject();
                if (!id.isEmpty() && id.equals(str(m, "id"))) {
                    if (userId.equals(str(m, "userId"))) {
                        messages.remove(i);
                        deleted++;
                    } else if (str(m, "userId").isEmpty()) {
                        m.getAsJsonArray("deletedBy").add(userId);
                        deleted++;
                    }
                    break;
                }
            }
        }
        return deleted == 0 ? Reply.fail(404, "消息不存在") : Reply.ok("删除成功");
    }

    /** 我的订单：type 1 餐饮、2 服务、3 票务；filter 0 全部、1 进行中、2 已完成（订单的 status） */
    private static JsonObject orderList(Request req) {
        String userId = req.userId();
        if (userId.isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        String type = param(req, "type");
        String filter = param(req, "filter");
        JsonArray mine = new JsonArray();
        for (JsonElement e : user(req).getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(str(o, "userId")) && type.equals(str(o, "category"))
                    && ("0".equals(filter) || filter.equals(str(o, "status")))) {
                JsonObject out = new JsonObject();
                for (String key : new String[]{"id", "orderno", "name", "type", "price", "status", "imageurl", "expirydate"}) {
                    out.add(key, o.get(key));
                }
                mine.add(out);
            }
        }
        JsonObject r = Reply.ok();
        r.add("orderlist", page(mine, param(req, "startpage"), param(req, "pagecount")));
        return r;
    }

    /** 意见反馈：内容由应用先做了一次 URL 编码，这里解开后存下 */
    private static JsonObject sendFeedback(Request req) {
        String content;
        try {
            content = URLDecoder.decode(param(req, "content"), "UTF-8").trim();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            content = param(req, "content");
        }
        if (content.isEmpty()) {
            return Reply.fail(400, "内容不能为空");
        }
        JsonArray feedback = user(req).getAsJsonArray("feedback");
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(feedback.size() + 1));
        f.addProperty("userId", req.userId());
        f.addProperty("content", content);
        f.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        feedback.add(f);
        return Reply.ok("提交成功");
    }

    /** 常见问题：filter 为分类，0 为全部 */
    private static JsonObject feedbackList(Request req) {
        String filter = param(req, "filter");
        JsonArray list = new JsonArray();
        for (JsonElement e : user(req).getAsJsonArray("faq")) {
            if ("0".equals(filter) || filter.equals(str(e.getAsJsonObject(), "filter"))) {
                list.add(e);
            }
        }
        JsonObject r = Reply.ok();
        r.add("feedbackList", page(list, param(req, "startPage"), param(req, "pageCount")));
        return r;
    }
}
