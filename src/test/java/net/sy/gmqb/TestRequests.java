/*
 * Builds a WebResourceRequest so tests can call the request-based shouldInterceptRequest overload.
 * Only the URL varies; every other property is fixed: GET, not the main frame, not a redirect, no
 * user gesture and an empty header map.
 */
package net.sy.gmqb;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

/** A plain GET, as the WebView hands one to shouldInterceptRequest. */
final class TestRequests {
    static WebResourceRequest get(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
