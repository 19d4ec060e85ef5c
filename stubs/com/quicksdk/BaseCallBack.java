// Stand-in for the channel SDK com.quicksdk (sign-in and billing service), not the real SDK.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
