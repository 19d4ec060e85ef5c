/*
 * Tests the privacy and permission flow in PrivateActivity. The page calls the bridge, and the
 * activity responds by asking the page to show a permission prompt, requesting a permission from
 * Android, or opening MainActivity and finishing. Phone state is always handled before storage,
 * and neither permission is required: a denial or a declined prompt moves on to the next step.
 * Permissions are granted through Robolectric's application shadow so that the activity's checks
 * see them.
 */
package net.sy.gmqb;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import net.sy.gmqb.params.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivateActivityTest {
    private PrivateActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PrivateActivity.class).setup().get();
    }

    /**
     * Grants at application level, which is what the activity's permission checks read; none are
     * granted unless a test calls this.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private String lastUrl() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /**
     * The flow always ends by starting MainActivity and finishing this activity, so the two are
     * checked together.
     */
    private void assertOpenedGame() {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Neither a new activity nor finish: the activity is still waiting on the page or the user.
     */
    private void assertStayed() {
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startLoadsPrivacyPageWithBridge() {
        // The privacy URL carries only a numeric t value. The activity itself is registered as
        // androidApp, so that page object is this activity.
        assertTrue(lastUrl().matches("\\Q" + SdkConfig.privateUrl + "?t=\\E\\d+"));
        assertSame(activity, shadowOf(activity.webView).getJavascriptInterface("androidApp"));
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, lastUrl());
        assertEquals(View.GONE, activity.bgImage.getVisibility());
    }

    @Test
    public void acceptedPrivacyOpensGameWhenBothPermissionsGranted() {
        grant(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        activity.callJavaFunc("privateComplete", null);
        assertOpenedGame();
    }

    @Test
    public void acceptedPrivacyAsksPageForMissingPhoneState() {
        grant(WRITE_EXTERNAL_STORAGE);
        activity.callJavaFunc("privateComplete", null);
        // Phone state is missing, so the page is asked to show its own prompt before anything is
        // requested from Android. The permission name is passed as a single-quoted JavaScript
        // string.
        assertEquals("javascript:showPermission('android.permission.READ_PHONE_STATE')", lastUrl());
        assertStayed();
    }

    @Test
    public void permissionPromptsRequestTheNamedPermission() {
        // The page's names PHONE and STORAGE each map to one Android permission, and each is
        // requested alone.
        activity.callJavaFunc("getPermission", "PHONE");
        assertArrayEquals(new String[] {READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.callJavaFunc("getPermission", "STORAGE");
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void phoneResultChecksStorageNext() {
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Android delivers empty arrays when a request was interrupted; such a result must be
        // handled without throwing.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        // A phone result leads to the storage check. Missing storage brings the page prompt, and
        // granted storage opens the game.
        activity.onRequestPermissionsResult(1, new String[] {READ_PHONE_STATE}, granted);
        assertEquals("javascript:showPermission('android.permission.WRITE_EXTERNAL_STORAGE')", lastUrl());
        assertStayed();
        grant(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[] {READ_PHONE_STATE}, granted);
        assertOpenedGame();
    }

    @Test
    public void storageResultOpensGame() {
        // Storage is the last step, so even a denial opens the game.
        activity.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertOpenedGame();
    }

    @Test
    public void declinedPhoneWaitsForStorage() {
        // Declining the phone prompt on the page takes the same path as a phone result from
        // Android: storage is checked next.
        activity.callJavaFunc("canclePermissionBtn", "PHONE");
        assertEquals("javascript:showPermission('android.permission.WRITE_EXTERNAL_STORAGE')", lastUrl());
        assertStayed();
        grant(WRITE_EXTERNAL_STORAGE);
        activity.callJavaFunc("canclePermissionBtn", "PHONE");
        assertOpenedGame();
    }

    @Test
    public void declinedStorageOpensGame() {
        activity.callJavaFunc("canclePermissionBtn", "STORAGE");
        assertOpenedGame();
    }

    @Test
    public void clientServesHashedMinFileFromAssets() throws Exception {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // This name has a suffix after min_, yet it gets the same content that lib.min.js gets in
        // MainActivityTest.
        WebResourceResponse response = client.shouldInterceptRequest(activity.webView,
                TestRequests.get("https://cdn.game.example/js/lib.min_3f9a.js"));
        assertEquals("var ok = 1;\n", new String(response.getData().readAllBytes(), "UTF-8"));
        assertEquals("text/javascript", response.getMimeType());
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertNull(client.shouldInterceptRequest(activity.webView, "https://cdn.game.example/js/none.js"));
    }

    @Test
    public void bridgeIgnoresEmptyFunctionName() {
        // A null or empty name does nothing, even when the argument is a valid permission name.
        activity.callJavaFunc(null, "PHONE");
        activity.callJavaFunc("", "STORAGE");
        assertStayed();
    }
}
