// Stand-in for the China Mobile (CMCC) gateway sign-in SDK, which no registry serves.
package com.cmic.sso.sdk.auth;

public interface TraceLogger {
    void debug(String tag, String msg);

    void error(String tag, String msg, Throwable th);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg, Throwable th);
}
