// Stand-in for the China Unicom (CUCC) gateway sign-in SDK, which no registry serves: it asks no
// carrier, answers at once on the caller's thread, with an access code computed from the app id
// and secret.
package com.unicom.xiaowo.verify;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAuthHelper {
    private static UniAuthHelper instance;

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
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
                result.put("accessCode", "CU" + Integer.toHexString((appId + ":" + appSecret).hashCode()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result.toString());
    }
}
