// Stand-in for the China Telecom (CTCC) gateway sign-in SDK, which no registry serves: it asks no
// carrier, answers at once on the caller's thread, with an access code computed from the app id
// and secret.
package com.ctcc.auth;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CtAuthHelper {
    private static CtAuthHelper instance;

    public static synchronized CtAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CtAuthHelper();
        }
        return instance;
    }

    public void getAccessCode(String appId, String appSecret, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                result.put("resultCode", 1);
                result.put("resultMsg", "appId or appSecret empty");
            } else {
                result.put("resultCode", 0);
                result.put("accessCode", "CT" + Integer.toHexString((appId + ":" + appSecret).hashCode()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result.toString());
    }
}
