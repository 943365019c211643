/*
 * Gates logcat error output behind one shared Config. Callers change the switch and tag through
 * getConfig's chained setters, and each e or json call reads both values at the moment it logs.
 */
package com.dravinia.dabaishangjie.common;

import android.util.Log;

import java.util.Arrays;

/**
 * Log helper: writes to logcat under the global tag while the switch is on.
 */
public class L {

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void e(Object... contents) {
        if (CONFIG.logSwitch) {
            // One argument logs as its String.valueOf text, so null becomes "null". Several are
            // joined by Arrays.toString, e.g. e("a", 1) logs "[a, 1]", and no arguments logs "[]".
            Log.e(CONFIG.globalTag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
        }
    }

    public static void json(String json) {
        // Logs the string as it is, with no formatting.
        e(json);
    }

    public static class Config {
        private boolean logSwitch = true;
        private String globalTag = "L";

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }
    }
}
