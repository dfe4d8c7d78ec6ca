/*
 * Static logging gate over android.util.Log. All five levels write under one fixed tag, and only
 * while debugEnabled is true, which DorsarixAuthHelper.setDebugMode toggles.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.util.Log;

public final class DebugLog {
    /**
     * Off by default, so nothing is logged until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled = false;

    public static void verbose(String str) {
        if (debugEnabled) {
            Log.v("AliAuthSDK", str);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String str) {
        if (debugEnabled) {
            Log.d("AliAuthSDK", str);
        }
    }

    public static void warn(String str) {
        if (debugEnabled) {
            Log.w("AliAuthSDK", str);
        }
    }

    public static void error(String str) {
        if (debugEnabled) {
            Log.e("AliAuthSDK", str);
        }
    }

    public static void info(String str) {
        if (debugEnabled) {
            Log.i("AliAuthSDK", str);
        }
    }
}
