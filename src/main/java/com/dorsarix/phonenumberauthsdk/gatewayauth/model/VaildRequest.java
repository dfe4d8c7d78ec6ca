/*
 * JSON body of onTokenSuccess. Gson writes the field names as keys, so renaming any field,
 * vendor_key included, changes the JSON that apps and tests read.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class VaildRequest {
    private String accessCode;
    private String deviceType;
    private String osType;
    private String vendor_key;

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setVendor_key(String vendor_key) {
        this.vendor_key = vendor_key;
    }
}
