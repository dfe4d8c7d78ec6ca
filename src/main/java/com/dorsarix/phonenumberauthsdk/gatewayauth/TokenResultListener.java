package com.dorsarix.phonenumberauthsdk.gatewayauth;

/**
 * Implemented by the app; each callback carries a JSON string (VaildRequest or TokenFailRet).
 */
public interface TokenResultListener {
    /**
     * Receives Gson JSON of a VaildRequest; its accessCode ends in "|" plus the vendor key.
     */
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
