/*
 * Reports whether mobile data is on; init uses it to decide whether number authentication can be
 * tried.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public final class MobileDataUtil {
    public static boolean isMobileDataEnabled(Context context) {
        // From API 27 upward the check is skipped and mobile data is assumed to be on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return true;
        }
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // hidden ConnectivityManager method, read via reflection
            Method method = systemService.getClass().getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(systemService);
        } catch (Exception e) {
            return false;
        }
    }
}
