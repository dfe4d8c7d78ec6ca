/*
 * JSON body of onTokenFailed. Gson writes the field names as keys, so the tests read vendorName,
 * code and msg without getters.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class TokenFailRet {
    private String vendorName;
    private String code;
    private String msg;

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
