// Stand-in for the China Mobile (CMCC) gateway sign-in SDK, which no registry serves: it asks no
// carrier, answers at once on the caller's thread, with a token computed from the app id and key.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void umcLoginByType(String appId, String appKey, String loginType, String traceId, String extra,
                               int connectTimeout, int readTimeout, TokenListener listener, TraceLogger logger) {
        logger.debug("AuthnHelper", "umcLoginByType appId=" + appId + " traceId=" + traceId);
        JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                result.put("resultCode", "200001");
                result.put("desc", "appId or appKey empty");
            } else {
                result.put("resultCode", "103000");
                result.put("token", "CM" + Integer.toHexString((appId + ":" + appKey).hashCode()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(result);
    }
}
