/*
 * Handles the result string of the Unicom access-code request. It parses accessCode from the JSON,
 * stores it on the owning fetcher and reports success or failure to the fetcher's listener. Unlike
 * CmccTokenListener, it has no status gate and no result-code check: a non-empty accessCode alone
 * means success.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cucc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DeviceInfo;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DebugLog;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.TokenFailRet;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VaildRequest;
import com.unicom.xiaowo.verify.ResultListener;

import org.json.JSONObject;

final class UnicomResultListener implements ResultListener {
    final UnicomTokenFetcher owner;

    UnicomResultListener(UnicomTokenFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String result) {
        DebugLog.info("uniaccount：getAccessCode:" + result);
        try {
            // If the JSON fails to parse, the exception is printed and the assignment is skipped,
            // so accessCode keeps any value from an earlier call.
            this.owner.accessCode = new JSONObject(result).optString("accessCode");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (!TextUtils.isEmpty(this.owner.accessCode)) {
            VaildRequest request = new VaildRequest();
            // Same format as the other vendor path: "abc" becomes "abc|cu_xw".
            request.setAccessCode(this.owner.accessCode + "|cu_xw");
            request.setDeviceType(DeviceInfo.getDeviceModel());
            request.setOsType("android");
            request.setVendor_key("cu_xw");
            owner.listener.onTokenSuccess(new Gson().toJson(request));
        } else {
            TokenFailRet tokenFailRet = new TokenFailRet();
            tokenFailRet.setVendorName("CUCC");
            tokenFailRet.setMsg("CUCC 获得的手机授权码失败：" + result);
            owner.listener.onTokenFailed(new Gson().toJson(tokenFailRet));
        }
    }
}
