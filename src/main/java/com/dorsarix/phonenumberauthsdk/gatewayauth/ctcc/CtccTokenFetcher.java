/*
 * Holds one CTCC session. getInstance builds the shared fetcher with the app's listener and
 * credentials, and requestAccessCode passes them to CtAuthHelper. CtccResultListener then writes
 * accessCode and reports through listener. getInstance's arguments count only on the first call,
 * until release clears the shared instance.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc;

import android.content.Context;

import com.ctcc.auth.CtAuthHelper;
import com.ctcc.auth.ResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

/**
 * Wraps CtAuthHelper for CTCC; one instance is shared until release clears it.
 */
public class CtccTokenFetcher {
    private ResultListener resultListener;
    private CtAuthHelper helper;
    /**
     * volatile, together with the double check in getInstance, lets other threads see a fully
     * built instance without taking the lock on every call.
     */
    private static volatile CtccTokenFetcher instance = null;
    private Context context;
    private String appId;
    private String appSecret;
    TokenResultListener listener;
    String accessCode;

    private CtccTokenFetcher(Context context, TokenResultListener listener, String appId, String appSecret){
        this.context = context;
        this.listener = listener;
        this.appId = appId;
        this.appSecret = appSecret;
        this.helper = CtAuthHelper.getInstance(this.context);
        this.resultListener = new CtccResultListener(this);
    }

    public static CtccTokenFetcher getInstance(Context context, TokenResultListener listener, String appId, String appSecret) {
        if (instance == null) {
            synchronized (CtccTokenFetcher.class) {
                if (instance == null) {
                    instance = new CtccTokenFetcher(context, listener,appId,appSecret);
                }
            }
        }
        return instance;
    }

    /**
     * The result arrives in CtccResultListener.onResult.
     */
    public final void requestAccessCode(){
        this.helper.getAccessCode(this.appId, this.appSecret, this.resultListener);
    }

    public final void release(){
        listener = null;
        // Once cleared, the next getInstance builds a new fetcher with the listener and
        // credentials passed at that time.
        instance = null;
    }
}
