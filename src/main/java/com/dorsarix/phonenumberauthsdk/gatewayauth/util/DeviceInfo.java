/*
 * Builds the device type string sent with token requests: the brand and the model joined by a
 * colon.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.os.Build;

public final class DeviceInfo {
    public static String getDeviceModel() {
        return Build.BRAND + ":" + Build.MODEL;
    }

}
