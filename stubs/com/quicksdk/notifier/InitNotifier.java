// Stand-in for the channel SDK com.quicksdk (sign-in and billing service), not the real SDK.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String code);
}
