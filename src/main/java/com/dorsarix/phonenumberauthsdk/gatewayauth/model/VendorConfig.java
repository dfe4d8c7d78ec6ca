/*
 * Plain holder. vendorKey, vendorAccessId and vendorAccessSecret each hold Base64 AES text that
 * VendorParamUtil.resolve opens with keyParam, while keyParam itself stays plain. In the tests a
 * 16-character keyParam gives a 16-byte AES key.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

/**
 * One carrier's settings as the app's server hands them: each value encrypted with keyParam.
 */
public class VendorConfig {
    private String vendorKey;
    private String vendorAccessId;
    private String vendorAccessSecret;
    private String keyParam;

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public String getVendorAccessId() {
        return vendorAccessId;
    }

    public void setVendorAccessId(String vendorAccessId) {
        this.vendorAccessId = vendorAccessId;
    }

    public String getVendorAccessSecret() {
        return vendorAccessSecret;
    }

    public void setVendorAccessSecret(String vendorAccessSecret) {
        this.vendorAccessSecret = vendorAccessSecret;
    }

    public String getKeyParam() {
        return keyParam;
    }

    public void setKeyParam(String keyParam) {
        this.keyParam = keyParam;
    }
}
