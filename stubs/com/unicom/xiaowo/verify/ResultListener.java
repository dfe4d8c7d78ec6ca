// Stand-in for the China Unicom (CUCC) gateway sign-in SDK, which no registry serves.
package com.unicom.xiaowo.verify;

public interface ResultListener {
    void onResult(String result);
}
