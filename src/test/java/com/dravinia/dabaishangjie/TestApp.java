package com.dravinia.dabaishangjie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import com.dravinia.dabaishangjie.util.SPUtils;

import stubserver.StubServer;

/**
 * What the tests share: the stand-in server, the permissions the app asks for, waiting for
 * replies, and reading what a screen shows.
 */
public class TestApp {

    /** Starts a fresh stand-in server and grants the permissions MainActivity asks for. */
    public static StubServer start() throws IOException {
        StubServer server = StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /** Marks the seeded user 13800138000 (password 123456) as logged in, as LoginActivity does. */
    public static void loggedIn() {
        SPUtils.getInstance().put("id", "1");
        SPUtils.getInstance().put("phone", "13800138000");
        SPUtils.getInstance().put("recommend_code", "uu100001");
    }

    /**
     * DbManager keeps its copy of city.db at an absolute path, which Robolectric leaves on the host;
     * it is put back from the asset so each test starts from the shipped places.
     */
    public static void freshCityDb() throws IOException {
        File db = new File("/data/data/io.dcloud.H5017EFF4/databases/city.db");
        db.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/assets/city.db"), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs the main looper until the condition holds (replies arrive on io threads), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Records from now on the exceptions that no code catches, on any thread: on a device they end the app. */
    public static List<Throwable> crashes() {
        List<Throwable> out = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            out.add(e);
        });
        return out;
    }

    /** The texts of the shown TextViews below the activity's window, one a line. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The shown TextView below root whose text is exactly text, or null. */
    public static TextView shown(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
