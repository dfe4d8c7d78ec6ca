// Stand-in for the China Mobile (CMCC) gateway sign-in SDK, which no registry serves.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
