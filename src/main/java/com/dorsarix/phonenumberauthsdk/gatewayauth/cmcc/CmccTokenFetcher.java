/*
 * Starts one login-token request through the carrier's AuthnHelper and routes its result to
 * CmccTokenListener. That listener reads this object's status, timer, token and listener fields
 * directly. create hands back a single shared instance until release clears it. startAuth marks
 * the request active by setting status to 1, and the listener checks this before reporting
 * anything.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.auth.TraceLogger;

import java.util.Timer;

public class CmccTokenFetcher {
    Timer timer;
    String token;

    /**
     * Stays -1 until startAuth runs; the listener ignores results unless this is 1.
     */
    int status = -1;

    TokenResultListener listener;

    private AuthnHelper authHelper;
    private TokenListener tokenListener;
    private TraceLogger traceLogger;
    private static volatile CmccTokenFetcher instance = null;
    private static String appId;
    private static String appSecret;
    private Context context;


    private CmccTokenFetcher(Context context, TokenResultListener listener,String appId,String appSecret) {
        this.context = context;
        this.listener = listener;
        this.appId = appId;
        this.appSecret = appSecret;
        this.authHelper = AuthnHelper.getInstance(this.context.getApplicationContext());
        this.tokenListener = new CmccTokenListener(this);
        this.traceLogger = new CmccTraceLogger(this);
    }



    public static CmccTokenFetcher create(Context context, TokenResultListener listener,String appId,String appSecret) {
        if (instance == null) {
            synchronized (CmccTokenFetcher.class) {
                if (instance == null) {
                    instance = new CmccTokenFetcher(context, listener,appId,appSecret);
                }
            }
        }
        return instance;
    }

    public final void startAuth(){
        status = 1;
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        // The new Timer has no task scheduled in this class; CmccTokenListener cancels it when a
        // result arrives. The current time in milliseconds is passed as a string.
        this.authHelper.umcLoginByType(this.appId, this.appSecret, "50", System.currentTimeMillis() + "", "", 12000, 12000, this.tokenListener, this.traceLogger);
    }

    /**
     * Cancels the timer and clears the listener, so a callback arriving after release would hit a
     * null listener.
     */
    public final void release(){
        if (this.timer != null) {
            this.timer.cancel();
        }
        listener = null;
        instance = null;
    }

}
