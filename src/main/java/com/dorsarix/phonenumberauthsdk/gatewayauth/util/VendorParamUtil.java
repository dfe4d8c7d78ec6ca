package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class VendorParamUtil {
    /**
     * Decrypts a VendorConfig value: Base64 of AES (ECB, PKCS5 padding) with keyParam's UTF-8
     * bytes as the key. Returns null on any failure.
     */
    public static String resolve(String value, String keyParam) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            // A keyParam of any other byte length fails here. A null value or keyParam also ends
            // in null, since the exception is caught.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyParam.getBytes(StandardCharsets.UTF_8), "AES"));
            // A wrong key usually fails the padding check and gives null; otherwise it yields
            // unusable text.
            return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
