/*
 * The stand-in backend's routes: every path of common/Api.java (registered by the area classes
 * UserRoutes, ShopRoutes, OrderRoutes and JobRoutes), the update check, and the image files the
 * replies name (seed pictures, uploads, recommend-code QR codes). Shared helpers live here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public class Routes {

    /** Pictures named in replies: seed pictures and uploads live under this (fake) host. */
    static final String IMG = "http://img.dabai.example/";

    private static File uploads;

    public static void register(StubServer server) {
        State st = server.state;
        for (JsonObject u : st.list("users")) {
            st.users.add(u);
        }
        for (JsonObject seller : st.list("sellers")) {
            for (JsonElement g : seller.getAsJsonArray("goods")) {
                g.getAsJsonObject().addProperty("sellerid", s(seller, "id"));
            }
        }
        UserRoutes.register(server, st);
        ShopRoutes.register(server, st);
        OrderRoutes.register(server, st);
        JobRoutes.register(server, st);

        // the update check (PersonInfoPresentImpl.updateApp) and Api.appVersion read the bare bean
        server.route("appVersion.json", r -> new StubServer.Raw(st.seed.get("version")));
        server.route("", r -> new StubServer.Raw(st.seed.get("version")));
        server.route("other/getAgreement", r -> {
            JsonObject a = st.find("agreements", "type", r.get("type"));
            if (a == null) {
                throw new StubServer.Fail(404, "协议不存在");
            }
            return pick(a, "title", "content");
        });
        server.route("User/Apply/applyUpFile", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(201, "请选择文件");
            }
            String name = r.files.keySet().iterator().next();
            String saved = st.newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                Files.write(new File(uploadDir(), saved).toPath(), r.files.get(name));
            } catch (IOException e) {
                throw new StubServer.Fail(500, "上传失败");
            }
            return obj("filename", IMG + "uploads/" + saved);
        });
        StubServer.Handler picture = r -> picture(r.path);
        server.route("*.png", picture);
        server.route("*.jpg", picture);
        server.route("*.jpeg", picture);
    }

    /** An uploaded file, the QR code of qr/CODE.png, or a plain grey picture for the others. */
    private static byte[] picture(String path) {
        try {
            if (path.startsWith("uploads/")) {
                File f = new File(uploadDir(), path.substring(8));
                if (f.isFile()) {
                    return Files.readAllBytes(f.toPath());
                }
            }
            BufferedImage image;
            if (path.startsWith("qr/")) {
                String code = path.substring(3, path.lastIndexOf('.'));
                BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
                image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) {
                        image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
            } else {
                image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        image.setRGB(x, y, 0xDDDDDD);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | WriterException e) {
            throw new StubServer.Fail(404, "文件不存在");
        }
    }

    private static synchronized File uploadDir() throws IOException {
        if (uploads == null) {
            uploads = Files.createTempDirectory("dabai-uploads").toFile();
        }
        return uploads;
    }

    // ---- helpers shared by the route classes ----

    /** A success that the screens see only as its message (BaseHttpFunction hands it to showErrorToast). */
    static StubServer.Ok done(String msg) {
        return new StubServer.Ok(msg, null);
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A new object of key/value pairs; String values become properties, JsonElements are added. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) kv[i + 1]);
            } else {
                o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        return o;
    }

    /** A copy of the named fields of o. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    /** The array under key in o, created when missing. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(value)) {
                a.remove(i);
            }
        }
    }

    /** One page of a list: the page index is in field idx (1 = first), the page length in field size. */
    static <T> List<T> page(List<T> all, StubServer.Req r, String idx, String size) {
        return State.page(all, r.num(idx, 1), r.num(size, 10));
    }

    static void require(boolean ok, String msg) {
        if (!ok) {
            throw new StubServer.Fail(201, msg);
        }
    }
}
