// Stand-in for the China Telecom (CTCC) gateway sign-in SDK, which no registry serves.
package com.ctcc.auth;

public interface ResultListener {
    void onResult(String result);
}
