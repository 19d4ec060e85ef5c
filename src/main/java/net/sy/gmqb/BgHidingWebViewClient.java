/*
 * WebView client that keeps all of the superclass's page handling and, when any page finishes
 * loading, hides the activity's background image.
 */
package net.sy.gmqb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

class BgHidingWebViewClient extends MainActivity.AssetWebViewClient {
    final MainActivity activity;

    BgHidingWebViewClient(MainActivity activity) {
        // The superclass is an inner class of MainActivity, so its constructor needs this
        // qualified call to bind the enclosing activity.
        activity.super();
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        // Super runs first, so a pending switched account is still delivered.
        super.onPageFinished(view, url);
        activity.bgImage.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
