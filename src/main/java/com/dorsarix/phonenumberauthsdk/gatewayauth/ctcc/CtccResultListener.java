/*
 * Turns the JSON text from CtAuthHelper.getAccessCode into one callback on the fetcher's
 * TokenResultListener. onResult stores the parsed code in the owner's accessCode field, then sends
 * either a VaildRequest or a TokenFailRet as Gson JSON.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ctcc.auth.ResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.TokenFailRet;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VaildRequest;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DebugLog;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DeviceInfo;

import org.json.JSONObject;

/**
 * Parses the CTCC result string and reports success or failure through the owner's listener.
 */
final class CtccResultListener implements ResultListener {
    final CtccTokenFetcher owner;

    CtccResultListener(CtccTokenFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String result) {
        DebugLog.info("ctcc：getAccessCode:" + result);
        try {
            // optString gives "" when the key is absent, as in a result carrying resultCode 1, so
            // that case takes the failure branch.
            this.owner.accessCode = new JSONObject(result).optString("accessCode");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (!TextUtils.isEmpty(this.owner.accessCode)) {
            VaildRequest request = new VaildRequest();
            // The vendor key follows a pipe, so a code "CT1f" becomes "CT1f|ct_sjl", the shape the
            // tests match.
            request.setAccessCode(this.owner.accessCode + "|ct_sjl");
            request.setDeviceType(DeviceInfo.getDeviceModel());
            request.setOsType("android");
            request.setVendor_key("ct_sjl");
            owner.listener.onTokenSuccess(new Gson().toJson(request));
        } else {
            TokenFailRet tokenFailRet = new TokenFailRet();
            tokenFailRet.setVendorName("CTCC");
            // The raw result text is kept so the app can see why no code came back.
            tokenFailRet.setMsg("CTCC 获得的手机授权码失败：" + result);
            owner.listener.onTokenFailed(new Gson().toJson(tokenFailRet));
        }
    }
}
