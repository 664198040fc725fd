package server;

import static server.Request.parseInt;
import static server.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * 替身服务器：com.zenlano 启动用的接口（airport.api 协议）——动态地址、航班更新、首页和启动页背景、版本检查，
 * 以及文件：背景图和 /img/ 下的图（按数据里的颜色画的纯色 PNG，图在 images）和新版本的安装包（含版本信息的 zip）。
 * 数据在 zenStart。
 */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register() {
        StandInServer.api("dynamicIp", StartEndpoints::dynamicIp);
        StandInServer.api("flightUpdate", StartEndpoints::flightUpdate);
        StandInServer.api("mainImage", r -> background(r, "home"));
        StandInServer.api("propaganda", r -> background(r, "loading"));
        StandInServer.api("autoCheckVersion", StartEndpoints::checkVersion);
        StandInServer.api("checkVersion", StartEndpoints::checkVersion);
        StandInServer.file("image", r -> png(start(r).getAsJsonObject("backgrounds")
                .getAsJsonObject(str(r.param("name")))));
        StandInServer.file("img", r -> png(r.data().getAsJsonObject("images").getAsJsonObject(str(r.param("name")))));
        StandInServer.file("apk", StartEndpoints::apk);
    }

    private static JsonObject start(Request r) {
        return r.data().getAsJsonObject("zenStart");
    }

    private static String base() {
        return System.getProperty("airport.server", "");
    }

    /** 业务服务器的地址是本服务器自己；UDP 和日志服务器取数据里的 */
    private static JsonObject dynamicIp(Request r) {
        JsonObject s = start(r).getAsJsonObject("servers");
        URI self = URI.create(base());
        JsonObject o = new JsonObject();
        o.addProperty("IP", self.getHost());
        o.addProperty("PORT", self.getPort());
        for (String k : new String[] { "UDP_IP", "UDP_PORT", "LOG_IP", "LOG_PORT" }) {
            o.add(k, s.get(k));
        }
        return Reply.data(o);
    }

    /** updateTime（yyyy-MM-dd HH:mm:ss，空为全部）之后改过的航班 */
    private static JsonObject flightUpdate(Request r) {
        String since = r.param("updateTime") == null ? "" : r.param("updateTime");
        JsonArray list = new JsonArray();
        for (JsonElement e : start(r).getAsJsonArray("flights")) {
            if (e.getAsJsonObject().get("updateTime").getAsString().compareTo(since) > 0) {
                list.add(e);
            }
        }
        return Reply.data(list);
    }

    /** 背景图的地址和显示秒数 */
    private static JsonObject background(Request r, String which) {
        JsonObject b = start(r).getAsJsonObject("backgrounds").getAsJsonObject(which);
        JsonObject o = new JsonObject();
        o.addProperty("url", base() + "/file/image?name=" + which);
        o.add("displayTime", b.get("displayTime"));
        return Reply.data(o);
    }

    /** 比请求的 versionCode 新的版本（带下载地址）；已是最新时 data 为空 */
    private static JsonObject checkVersion(Request r) {
        JsonObject v = start(r).getAsJsonObject("version");
        if (v.get("versionCode").getAsInt() <= parseInt(r.param("versionCode"), 0)) {
            return Reply.data(null);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[] { "versionCode", "versionName", "content" }) {
            o.add(k, v.get(k));
        }
        o.addProperty("updateUrl", apkUrl(r));
        return Reply.data(o);
    }

    /** 最新版本安装包的地址（/file/apk，cn.norvedex 的版本检查也用） */
    static String apkUrl(Request r) {
        return base() + "/file/apk?version=" + start(r).getAsJsonObject("version").get("versionName").getAsString();
    }

    /** 按 b 的颜色（color）和大小（width、height）画的纯色 PNG；b 为 null 时为 null（404） */
    private static byte[] png(JsonObject b) {
        if (b == null) {
            return null;
        }
        BufferedImage img = new BufferedImage(b.get("width").getAsInt(), b.get("height").getAsInt(),
                BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(b.get("color").getAsString(), 16);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /** 所问版本的安装包：一个 zip，里面的 version.txt 写着版本名、版本号和更新说明 */
    private static byte[] apk(Request r) {
        JsonObject v = start(r).getAsJsonObject("version");
        if (!v.get("versionName").getAsString().equals(r.param("version"))) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.get("versionName").getAsString() + "\n" + v.get("versionCode").getAsInt() + "\n"
                    + v.get("content").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
