/*
 * Forwards the carrier SDK's trace output into DebugLog, so it reaches logcat only when debug mode
 * is on. The tag the SDK supplies is dropped and DebugLog's fixed tag is used instead.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import com.dorsarix.phonenumberauthsdk.gatewayauth.util.DebugLog;
import com.cmic.sso.sdk.auth.TraceLogger;

final class CmccTraceLogger implements TraceLogger {
    final CmccTokenFetcher owner;

    CmccTraceLogger(CmccTokenFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void debug(String tag, String msg) {
        DebugLog.debug(msg);
    }

    @Override
    public final void error(String tag, String msg, Throwable th) {
        DebugLog.error(msg);
        // Only error prints the throwable's stack trace; warn discards its throwable.
        if (th != null) {
            th.printStackTrace();
        }
    }

    @Override
    public final void info(String tag, String msg) {
        DebugLog.info(msg);
    }

    @Override
    public final void verbose(String tag, String msg) {
        DebugLog.verbose(msg);
    }

    @Override
    public final void warn(String tag, String msg, Throwable th) {
        DebugLog.warn(msg);
    }
}
