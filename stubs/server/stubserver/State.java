/*
 * The stand-in backend's state: the seed (stubs/server/seed.json) and what the calls add to it,
 * kept in memory for the life of the server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class State {

    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final Random random = new Random();
    private int nextId = 1000;

    public State(JsonObject seed) {
        this.seed = seed;
    }

    /** The state seeded from stubs/server/seed.json (the file path can be set with dabai.seed). */
    public static State seeded() throws IOException {
        File file = new File(System.getProperty("dabai.seed", "stubs/server/seed.json"));
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The seed's array under key, as a list of objects (changes write through). */
    public List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = seed.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonArray array(String key) {
        if (!seed.has(key)) {
            seed.add(key, new JsonArray());
        }
        return seed.getAsJsonArray(key);
    }

    public JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject user(String uid) {
        for (JsonObject u : users) {
            if (u.get("id").getAsString().equals(uid)) {
                return u;
            }
        }
        throw new StubServer.Fail(401, "请先登录");
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (u.get("phone").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Distance in km between "lon,lat" and an object's longitude/latitude, one decimal. */
    public static double distanceKm(String jwd, JsonObject o) {
        String[] p = jwd == null ? new String[0] : jwd.split(",");
        if (p.length < 2 || !o.has("longitude")) {
            return 0;
        }
        double lon1 = Math.toRadians(Double.parseDouble(p[0]));
        double lat1 = Math.toRadians(Double.parseDouble(p[1]));
        double lon2 = Math.toRadians(o.get("longitude").getAsDouble());
        double lat2 = Math.toRadians(o.get("latitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    /** Page `page` (1-based) of `size` items. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
