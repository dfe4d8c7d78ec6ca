/*
 * Runs the SDK end to end as an app would under Robolectric. It sets a SIM number, prints the
 * version and init result, asks each of the three carriers for a token, and ends with an empty
 * list to show a failure. encrypt and config build VendorConfig values in the form
 * VendorParamUtil.resolve reads, and DorsarixAuthHelperTest reuses them.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The start: plays the app under Robolectric. Run with {@code mvn -q test -Dtest=GatewayAuthExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayAuthExample {
    /**
     * Sixteen ASCII characters give 16 UTF-8 bytes, an AES-128 key; AES accepts only 16, 24 or 32
     * byte keys.
     */
    static final String KEY_PARAM = "0123456789abcdef";

    /** Encrypts a value as the app's server does before handing it to the app. */
    static String encrypt(String value, String keyParam) throws Exception {
        // Plain "AES" takes the provider's default mode and padding, as VendorParamUtil.resolve
        // does, so both sides agree only while both name the same transformation.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyParam.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    static VendorConfig config(String vendorKey, String accessId, String accessSecret, String keyParam) throws Exception {
        VendorConfig config = new VendorConfig();
        // Each value is encrypted on its own with the same keyParam, which is stored as plain text
        // beside them.
        config.setVendorKey(encrypt(vendorKey, keyParam));
        config.setVendorAccessId(encrypt(accessId, keyParam));
        config.setVendorAccessSecret(encrypt(accessSecret, keyParam));
        config.setKeyParam(keyParam);
        return config;
    }

    @Test
    public void run() throws Exception {
        // Sends Android log output to the console, so debug lines print next to the callback
        // lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613800000000");

        DorsarixAuthHelper helper = DorsarixAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                System.out.println("onTokenSuccess: " + ret);
            }

            @Override
            public void onTokenFailed(String ret) {
                System.out.println("onTokenFailed: " + ret);
            }
        });
        helper.setDebugMode(true);
        System.out.println("version: " + helper.getVersion());
        InitResult init = helper.init();
        System.out.println("init: simPhoneNumber=" + init.getSimPhoneNumber() + " can4GAuth=" + init.isCan4GAuth());
        for (String vendorKey : new String[]{"cm_zyhl", "cu_xw", "ct_sjl"}) {
            System.out.println("getAuthToken " + vendorKey);
            helper.getAuthToken(Collections.singletonList(config(vendorKey, "300012345678", "app-secret", KEY_PARAM)));
        }
        // An empty list makes the helper report a failure through onTokenFailed, as the tests
        // check.
        helper.getAuthToken(Collections.<VendorConfig>emptyList());
        // Releases the singletons so a later run in the same process starts fresh.
        helper.onDestroy();
    }
}
