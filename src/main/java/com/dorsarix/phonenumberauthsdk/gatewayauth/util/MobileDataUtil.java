package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.lang.reflect.Method;

public final class MobileDataUtil {
    public static boolean isMobileDataEnabled(Context context) {
        // From API 27 onward the data state is not read and mobile data is assumed on.
        if (Build.VERSION.SDK_INT >= 27) {
            return true;
        }
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // hidden ConnectivityManager method, read via reflection
            Method method = null;
            method = Class.forName(((ConnectivityManager) systemService).getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke((ConnectivityManager) systemService);
        } catch (Exception e) {
            return false;
        }
    }
}
