/*
 * Entry point of the SDK: a process-wide singleton that checks whether the device can try
 * carrier-based number authentication and sends a token request to one of three carrier fetchers.
 * getAuthToken reads only the first VendorConfig and resolves its key through VendorParamUtil. It
 * then picks a fetcher by that key, and the fetcher reports later through the same
 * TokenResultListener as a Gson-built JSON string. Failures found here are reported at once, on
 * the same listener. onDestroy releases any fetcher that was created and clears the singleton, so
 * the next getInstance builds a fresh helper.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc.CmccTokenFetcher;
import com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc.CtccTokenFetcher;
import com.dorsarix.phonenumberauthsdk.gatewayauth.cucc.UnicomTokenFetcher;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.MobileDataUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DebugLog;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.VendorParamUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.TokenFailRet;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

import java.util.List;

public class DorsarixAuthHelper
{
    /**
     * Double-checked locking needs volatile so another thread never sees a partly constructed
     * helper. Once it is set, later getInstance calls return it and ignore their context and
     * listener arguments.
     */
    private static volatile DorsarixAuthHelper  instance = null;
    private Context appContext;
    private TokenResultListener listener;
    private CmccTokenFetcher cmccFetcher;
    private UnicomTokenFetcher unicomFetcher;
    private CtccTokenFetcher ctccFetcher;
    private DorsarixAuthHelper(Context context,TokenResultListener listener){
        // The application context is kept rather than the caller's, so the static singleton does
        // not hold on to a short-lived context such as an Activity.
        appContext = context.getApplicationContext();
        this.listener = listener;
    }
    public static DorsarixAuthHelper getInstance(Context context,TokenResultListener listener){
        if (instance == null) {
            synchronized (DorsarixAuthHelper.class) {
                if (instance == null) {
                    instance = new DorsarixAuthHelper(context,listener);
                }
            }
        }
        return instance;
    }
    /**
     * A null or empty list, or a key that matches none of the three literals, gives a failure
     * callback whose only field set is the message. No fetcher is created in those cases.
     */
    public void getAuthToken(List<VendorConfig> configs){
        if(configs == null || configs.size() ==0){
            TokenFailRet tokenFailRet = new TokenFailRet();
            tokenFailRet.setMsg("TokenFailedRet: vendor config illegal!");
            listener.onTokenFailed(new Gson().toJson(tokenFailRet));
        }else {
            // only the first vendor config is used; its values are resolved with its key param
            String vendorKey = VendorParamUtil.resolve(configs.get(0).getVendorKey(),configs.get(0).getKeyParam());
            // Each branch resolves the id and secret with the same key param as the vendor key.
            // The fetcher is kept in a field so onDestroy can release it.
            if("cm_zyhl".equals(vendorKey)){
                cmccFetcher =  CmccTokenFetcher.create(appContext,listener,VendorParamUtil.resolve(configs.get(0).getVendorAccessId(),configs.get(0).getKeyParam()),VendorParamUtil.resolve(configs.get(0).getVendorAccessSecret(),configs.get(0).getKeyParam()));
                cmccFetcher.startAuth();
            }else if("cu_xw".equals(vendorKey)){
                unicomFetcher = UnicomTokenFetcher.getInstance(appContext,listener,VendorParamUtil.resolve(configs.get(0).getVendorAccessId(),configs.get(0).getKeyParam()),VendorParamUtil.resolve(configs.get(0).getVendorAccessSecret(),configs.get(0).getKeyParam()));
                unicomFetcher.requestAccessCode();
            }else if("ct_sjl".equals(vendorKey)){
                ctccFetcher = CtccTokenFetcher.getInstance(appContext,listener,VendorParamUtil.resolve(configs.get(0).getVendorAccessId(),configs.get(0).getKeyParam()),VendorParamUtil.resolve(configs.get(0).getVendorAccessSecret(),configs.get(0).getKeyParam()));
                ctccFetcher.requestAccessCode();
            }else {
                TokenFailRet tokenFailRet = new TokenFailRet();
                tokenFailRet.setMsg("TokenFailedRet: vendor key illegal");
                listener.onTokenFailed(new Gson().toJson(tokenFailRet));
            }

        }

    }


    public void setDebugMode(boolean debug){
        DebugLog.setDebugEnabled(debug);
    }

    /**
     * Reads the SIM's line number and state. can4GAuth is true only when the SIM state is READY
     * and MobileDataUtil reports mobile data on.
     */
    public InitResult init()  {
        InitResult initResult = new InitResult();
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = tm.getLine1Number();
        // Strips a three-character country prefix: "+8612345" becomes "12345" and "08612345"
        // becomes "12345", but "8612345" is left as is. A null or empty number passes through
        // unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && (phoneNumber.startsWith("+86") || phoneNumber.startsWith("086"))) {
            phoneNumber = phoneNumber.substring(3);
        }
        initResult.setSimPhoneNumber(phoneNumber);
        boolean isSIMReady = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        boolean checked = isSIMReady&&MobileDataUtil.isMobileDataEnabled(appContext);
        initResult.setCan4GAuth(checked);
        return initResult;

    }

    public String getVersion(){
        return "2.0";
    }

    /**
     * Each fetcher is released and its field cleared. Clearing instance lets a later getInstance
     * create a new helper with a new listener.
     */
    public void onDestroy(){
        if(cmccFetcher != null){
            cmccFetcher.release();
            cmccFetcher = null;
        }
        if(unicomFetcher != null){
            unicomFetcher.release();
            unicomFetcher = null;
        }
        if(ctccFetcher != null){
            ctccFetcher.release();
            ctccFetcher = null;
        }
        listener = null;
        instance = null;
    }
}
