/*
 * Checks DorsarixAuthHelper under Robolectric through a Recorder that keeps every callback string.
 * Each test binds the shared helper to its own recorder, and tearDown calls onDestroy so the next
 * test's getInstance binds again. assertCarrier drives one success and then one refusal for a
 * carrier. The other tests cover init's number handling, rejected configs, debug logging and the
 * release of singletons.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import static com.dorsarix.phonenumberauthsdk.gatewayauth.GatewayAuthExample.KEY_PARAM;
import static com.dorsarix.phonenumberauthsdk.gatewayauth.GatewayAuthExample.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DorsarixAuthHelperTest {
    /**
     * The lists keep arrival order, so tests can index failures by the order of their getAuthToken
     * calls.
     */
    static class Recorder implements TokenResultListener {
        final List<String> successes = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onTokenSuccess(String ret) {
            successes.add(ret);
        }

        @Override
        public void onTokenFailed(String ret) {
            failures.add(ret);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();
    /**
     * JUnit makes a new test object per test, so this runs before every test and depends on the
     * previous tearDown having released the singleton, so that callbacks reach this recorder.
     */
    private DorsarixAuthHelper helper = DorsarixAuthHelper.getInstance(context, recorder);

    @After
    public void tearDown() {
        // Debug mode is reset so one test's logging setting does not carry into the next.
        helper.setDebugMode(false);
        helper.onDestroy();
    }

    /**
     * Fails unless exactly one callback of that kind arrived, so a stray second callback is caught
     * here.
     */
    private JSONObject only(List<String> results) throws Exception {
        assertEquals(1, results.size());
        return new JSONObject(results.get(0));
    }

    private void getAuthToken(VendorConfig config) {
        helper.getAuthToken(Collections.singletonList(config));
    }

    private void assertCarrier(String vendorKey, String vendorName) throws Exception {
        getAuthToken(config(vendorKey, "300012345678", "app-secret", KEY_PARAM));
        JSONObject success = only(recorder.successes);
        // The code must be non-empty text, then a pipe, then the vendor key, such as "CT5a|ct_sjl"
        // for CTCC.
        assertTrue(success.getString("accessCode").matches(".+\\|" + vendorKey));
        // deviceType is expected as brand and model joined by a colon.
        assertEquals(Build.BRAND + ":" + Build.MODEL, success.getString("deviceType"));
        assertEquals("android", success.getString("osType"));
        assertEquals(vendorKey, success.getString("vendor_key"));
        assertTrue(recorder.failures.isEmpty());

        // the fetchers keep their first credentials until onDestroy releases them
        helper.onDestroy();
        helper = DorsarixAuthHelper.getInstance(context, recorder);
        // For CTCC, CtAuthHelper answers an empty id with resultCode 1 and no accessCode, which
        // CtccResultListener reports as a failure carrying the carrier name.
        getAuthToken(config(vendorKey, "", "app-secret", KEY_PARAM));
        JSONObject failure = only(recorder.failures);
        assertEquals(vendorName, failure.getString("vendorName"));
        assertTrue(failure.getString("msg").startsWith(vendorName + " 获得的手机授权码失败："));
        // The success from the first request is still the only one.
        assertEquals(1, recorder.successes.size());
    }

    @Test
    public void initStripsCountryPrefixAndNeedsReadySim() {
        ShadowTelephonyManager telephony = Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // "+86" is removed, leaving the 11-digit number.
        telephony.setLine1Number("+8613800000000");
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        InitResult ready = helper.init();
        assertEquals("13800000000", ready.getSimPhoneNumber());
        assertTrue(ready.isCan4GAuth());

        // The "086" form is removed too. An absent SIM makes can4GAuth false while the number is
        // still returned.
        telephony.setLine1Number("08613900000000");
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        InitResult absent = helper.init();
        assertEquals("13900000000", absent.getSimPhoneNumber());
        assertFalse(absent.isCan4GAuth());
    }

    @Test
    public void cmccTokenAndRefusal() throws Exception {
        assertCarrier("cm_zyhl", "CMCC");
        // 103000 is the code AuthnHelper pairs with a token, so any other code marks the refusal;
        // for an empty app id it returns 200001.
        String code = only(recorder.failures).getString("code");
        assertNotEquals("103000", code);
    }

    @Test
    public void cuccTokenAndRefusal() throws Exception {
        assertCarrier("cu_xw", "CUCC");
    }

    @Test
    public void ctccTokenAndRefusal() throws Exception {
        assertCarrier("ct_sjl", "CTCC");
    }

    @Test
    public void illegalConfigsAreReported() throws Exception {
        helper.getAuthToken(null);
        helper.getAuthToken(Collections.<VendorConfig>emptyList());
        getAuthToken(config("xx_unknown", "id", "secret", KEY_PARAM));
        VendorConfig wrongKeyParam = config("cm_zyhl", "id", "secret", KEY_PARAM);
        // The key has the same length as KEY_PARAM, so it is a valid AES key, yet decrypting with
        // it does not give a known vendor key.
        wrongKeyParam.setKeyParam("fedcba9876543210");
        getAuthToken(wrongKeyParam);

        assertTrue(recorder.successes.isEmpty());
        // Each call must report exactly one failure, and must do so before returning, because the
        // list is read right after the calls.
        assertEquals(4, recorder.failures.size());
        assertEquals("TokenFailedRet: vendor config illegal!", new JSONObject(recorder.failures.get(0)).getString("msg"));
        assertEquals("TokenFailedRet: vendor config illegal!", new JSONObject(recorder.failures.get(1)).getString("msg"));
        assertEquals("TokenFailedRet: vendor key illegal", new JSONObject(recorder.failures.get(2)).getString("msg"));
        assertEquals("TokenFailedRet: vendor key illegal", new JSONObject(recorder.failures.get(3)).getString("msg"));
    }

    @Test
    public void debugModeGatesLogIncludingCmccTrace() throws Exception {
        VendorConfig cmcc = config("cm_zyhl", "300012345678", "app-secret", KEY_PARAM);
        helper.setDebugMode(true);
        getAuthToken(cmcc);
        // With debug on, at least one line is logged under the tag "AliAuthSDK".
        assertFalse(ShadowLog.getLogsForTag("AliAuthSDK").isEmpty());

        ShadowLog.clear();
        helper.setDebugMode(false);
        getAuthToken(cmcc);
        assertTrue(ShadowLog.getLogsForTag("AliAuthSDK").isEmpty());
        // Both requests succeed with the same credentials, so debug mode gates only logging and
        // not the result.
        assertEquals(2, recorder.successes.size());
    }

    @Test
    public void versionAndDestroyReleasesSingletons() throws Exception {
        assertEquals("2.0", helper.getVersion());
        VendorConfig cmcc = config("cm_zyhl", "300012345678", "app-secret", KEY_PARAM);
        getAuthToken(cmcc);
        helper.onDestroy();

        Recorder next = new Recorder();
        helper = DorsarixAuthHelper.getInstance(context, next);
        getAuthToken(cmcc);
        // The first recorder keeps its single success. After onDestroy, the second request reaches
        // only the new recorder.
        assertEquals(1, recorder.successes.size());
        assertEquals(1, next.successes.size());
    }
}
