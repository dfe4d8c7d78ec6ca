package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DebugLog;
import com.cmic.sso.sdk.auth.TraceLogger;

/**
 * Forwards CMCC SDK log calls to DebugLog, dropping the tag argument, so output appears only in
 * debug mode.
 */
final class CmccTraceLogger implements TraceLogger {
    final CmccTokenFetcher owner;

    CmccTraceLogger(CmccTokenFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void debug(String str, String str2) {
        DebugLog.debug(str2);
    }

    @Override
    public final void error(String str, String str2, Throwable th) {
        DebugLog.error(str2);
        // The throwable is printed even when debug logging is off; warn ignores its throwable
        // entirely.
        if (th != null) {
            th.printStackTrace();
        }
    }

    @Override
    public final void info(String str, String str2) {
        DebugLog.info(str2);
    }

    @Override
    public final void verbose(String str, String str2) {
        DebugLog.verbose(str2);
    }

    @Override
    public final void warn(String str, String str2, Throwable th) {
        DebugLog.warn(str2);
    }
}
