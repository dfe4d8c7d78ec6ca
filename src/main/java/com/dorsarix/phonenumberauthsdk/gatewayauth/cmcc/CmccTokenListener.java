/*
 * Turns the carrier SDK's token callback into calls on the SDK's own listener. A result is acted
 * on only when it is non-null and non-empty and the owning fetcher's status is 1. A resultCode of
 * "103000" with a non-empty token gives a success JSON built from VaildRequest. Any other code
 * gives a failure JSON carrying that code and the raw result. A "103000" result whose token is
 * missing or empty produces no callback at all.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.TokenFailRet;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VaildRequest;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DeviceInfo;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONException;
import org.json.JSONObject;

final class CmccTokenListener implements TokenListener {
    final CmccTokenFetcher owner;

    CmccTokenListener(CmccTokenFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onGetTokenComplete(JSONObject result) {
        String resultCode = null;
        try {
            // The timer is cancelled before any check, so it is stopped even when the result is
            // then ignored.
            if (this.owner.timer != null) {
                this.owner.timer.cancel();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (result != null && !TextUtils.isEmpty(result.toString())) {
            if (this.owner.status == 1) {
                try {
                    // Without a resultCode key, resultCode stays null and the failure branch runs with
                    // a null code.
                    resultCode = result.getString("resultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(resultCode) && resultCode.equals("103000")) {
                    if (result.has("token")) {
                        this.owner.token = result.optString("token");
                        if (!TextUtils.isEmpty(this.owner.token)) {
                            VaildRequest request = new VaildRequest();
                            // The access code is the token and vendor key joined by a pipe, e.g.
                            // token "abc" becomes "abc|cm_zyhl". The device type comes from
                            // DeviceInfo as brand:model.
                            request.setAccessCode(this.owner.token + "|cm_zyhl");
                            request.setDeviceType(DeviceInfo.getDeviceModel());
                            request.setOsType("android");
                            request.setVendor_key("cm_zyhl");
                            owner.listener.onTokenSuccess(new Gson().toJson(request));
                        }
                    }
                } else {
                    TokenFailRet tokenFailRet = new TokenFailRet();
                    tokenFailRet.setVendorName("CMCC");
                    tokenFailRet.setCode(resultCode);
                    // The message embeds the whole raw JSON result, so the caller sees every field
                    // the carrier returned.
                    tokenFailRet.setMsg("CMCC 获得的手机授权码失败：" + result.toString());
                    owner.listener.onTokenFailed(new Gson().toJson(tokenFailRet));
                }
            }
        }
    }
}
