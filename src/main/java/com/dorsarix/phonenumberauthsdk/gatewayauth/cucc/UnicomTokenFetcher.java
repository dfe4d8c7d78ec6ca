/*
 * Holds one shared fetcher that asks the carrier's UniAuthHelper for an access code with the
 * configured id and secret, passing UnicomResultListener as the callback. That listener writes
 * accessCode and reads listener on this object, so both fields are package-private. getInstance
 * returns the existing instance until release clears it.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cucc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.UniAuthHelper;

public class UnicomTokenFetcher {


    private ResultListener resultListener;
            private UniAuthHelper helper;
    private static volatile UnicomTokenFetcher instance = null;
    private Context context;
    private String appId;
    private String appSecret;
            TokenResultListener listener;
            String accessCode;

    private UnicomTokenFetcher(Context context, TokenResultListener listener, String appId, String appSecret){
        this.context = context;
        this.listener = listener;
        this.appId = appId;
        this.appSecret = appSecret;
        this.helper = UniAuthHelper.getInstance(this.context);
        this.resultListener = new UnicomResultListener(this);
    }

    public static UnicomTokenFetcher getInstance(Context context, TokenResultListener listener, String appId, String appSecret) {
        if (instance == null) {
            synchronized (UnicomTokenFetcher.class) {
                if (instance == null) {
                    instance = new UnicomTokenFetcher(context, listener,appId,appSecret);
                }
            }
        }
        return instance;
    }

    public final void requestAccessCode(){
        // Returns nothing; the outcome reaches the caller only through resultListener.
        this.helper.getAccessCode(this.appId, this.appSecret, this.resultListener);
    }

    /**
     * Unlike CmccTokenFetcher, there is no timer to cancel; only the listener and the shared
     * instance are cleared.
     */
    public final void release(){
        listener = null;
        instance = null;
    }


}
