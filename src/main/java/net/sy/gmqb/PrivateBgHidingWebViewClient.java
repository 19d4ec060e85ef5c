/*
 * Hides the owning PrivateActivity's background image once a page has finished loading, after the
 * inherited onPageFinished has run. Everything else, including onPageStarted, is left to
 * PrivateActivity.InterceptingWebViewClient, and the constructor binds that inner class to the
 * same activity.
 */
package net.sy.gmqb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

class PrivateBgHidingWebViewClient extends PrivateActivity.InterceptingWebViewClient {

    final PrivateActivity activity;

    PrivateBgHidingWebViewClient(PrivateActivity activity) {
        // Binds the inner superclass to this activity, whose loadLocalAsset serves the intercepted
        // requests.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.bgImage.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

}
