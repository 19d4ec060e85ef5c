/*
 * Drives MainActivity through Robolectric and checks each JavaScript bridge call. It reads back
 * the last URL the WebView loaded, the latest toast, the QuickSDK log lines and any started
 * intents. The SDK's init answer and some of the activity's follow-up work are posted to the main
 * looper, so tests call idle before checking their effects. SdkConfig and the com.quicksdk
 * singletons are static, so state from one test carries over unless setUp clears it.
 */
package net.sy.gmqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.quicksdk.User;

import net.sy.gmqb.params.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every game load starts with this text; the value after t= is a number that differs between
     * loads, so tests match only the prefix.
     */
    private static final String GAME_URL_START = SdkConfig.gameUrl + "?t=";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the SDK stand-in keeps its user from the test before
        User.getInstance().logout(activity);
        // Runs whatever the activity start and the logout posted, so each test begins with nothing
        // left queued.
        idle();
    }

    private String lastUrl() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the QuickSDK-tagged messages that start with prefix, in logging order; the count
     * therefore includes every matching call made earlier in the same test.
     */
    private List<String> sdkLog(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void startLoadsGameThenStartsItAfterSdkInit() {
        // Only create() is run, not the full setup, so the load issued during creation can be
        // checked before the looper delivers the SDK init answer.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // \Q and \E quote the configured prefix so that its dots and ? are not read as regex
        // syntax; the numeric t value is followed by fixed query parameters.
        assertTrue(lastUrl().matches(
                "\\Q" + GAME_URL_START + "\\E\\d+&site=&platform=android&channel=1&imei=123&packageName=net\\.sy\\.gmqb"));
        idle();
        // startGame is sent only once the posted init answer has run, which is why the check
        // before idle still saw the game page.
        assertEquals("javascript:window.startGame()", lastUrl());
        // onPageFinished is called by hand because Robolectric's WebView loads nothing and never
        // fires page callbacks on its own.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, lastUrl());
        assertEquals(View.GONE, activity.bgImage.getVisibility());
    }

    @Test
    public void loginSendsSignedInUserToPage() {
        // The login succeeds at once; the account is stored in SdkConfig.userInfo and passed to
        // the page as JSON inside a JavaScript string, which is why its quotes appear as \\\".
        activity.callJavaFunc("login");
        String userId = SdkConfig.userInfo.userId;
        String token = SdkConfig.userInfo.userToken;
        assertTrue(userId != null && token != null);
        assertTrue(lastUrl().startsWith("javascript:window._GAME_FUNC_.loginSuccess("));
        assertTrue(lastUrl().contains("\\\"userId\\\":\\\"" + userId + "\\\""));
        assertTrue(lastUrl().contains("\\\"token\\\":\\\"" + token + "\\\""));
    }

    @Test
    public void logoutRestartsGameAndFailsWhenNobodyIsSignedIn() {
        // After a sign-in, logout shows its toast at once but restarts the game through posted
        // work, so the reload is only seen after idle. The second logout has nobody to sign out
        // and gets the failure toast.
        activity.callJavaFunc("login");
        activity.callJavaFunc("logout");
        assertEquals("注销", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(lastUrl().startsWith(GAME_URL_START));
        activity.callJavaFunc("logout");
        assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondLoginSwitchesAccountAndRestartsGame() {
        // A login while already signed in is treated as a switch: a new account, a toast and a
        // game reload. The new user reaches the page only after the reloaded page finishes, which
        // the test fires by hand.
        activity.callJavaFunc("login");
        String firstUserId = SdkConfig.userInfo.userId;
        activity.callJavaFunc("login");
        assertEquals("切换账号", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(lastUrl().startsWith(GAME_URL_START));
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, lastUrl());
        assertNotEquals(firstUserId, SdkConfig.userInfo.userId);
        assertTrue(lastUrl().contains(SdkConfig.userInfo.userId));
    }

    @Test
    public void submitReportsRoleForTypesOneToThreeOnly() {
        // Five calls give three reports: types 1 to 3 report, while type 4 and the call with an
        // empty balance string report nothing. Only type 2 is sent with create=true. serverName is
        // never sent, so the default 1服 appears.
        for (int type = 1; type <= 4; type++) {
            activity.callJavaFunc("submit", "{\"type\":" + type + ",\"serverId\":\"s9\",\"roleName\":\"Hero\"}");
        }
        activity.callJavaFunc("submit", "{\"type\":1,\"balance\":\"\"}");
        List<String> reports = sdkLog("setGameRoleInfo");
        assertEquals(3, reports.size());
        assertTrue(reports.get(0).startsWith("setGameRoleInfo create=false GameRoleInfo{serverID=s9, serverName=1服, gameRoleName=Hero,"));
        assertTrue(reports.get(1).startsWith("setGameRoleInfo create=true "));
        assertTrue(reports.get(2).startsWith("setGameRoleInfo create=false "));
    }

    @Test
    public void payHandsOrderAndRoleFromPageToSdk() {
        // The page sends count 6 and no price. The order goes out with amount and price 6.0 and
        // count 60, which is 6 times the default exchange rate of 10. Role fields that are not
        // given, such as gameRoleID and partyName, take defaults. The second order's price is not
        // a number, so only one pay line is logged.
        activity.callJavaFunc("pay", "{\"orderId\":\"o-1\",\"count\":6,\"productId\":\"p6\",\"productName\":\"钻石\","
                + "\"productDesc\":\"60钻石\",\"extension\":\"ext\",\"serverId\":\"s9\",\"roleName\":\"Hero\",\"roleLv\":30}");
        activity.callJavaFunc("pay", "{\"orderId\":\"o-2\",\"price\":\"one\"}");
        assertEquals(List.of("pay OrderInfo{cpOrderID=o-1, goodsName=钻石, count=60, amount=6.0, goodsID=p6, goodsDesc=60钻石, "
                + "price=6.0, extrasParams=ext} GameRoleInfo{serverID=s9, serverName=1服, gameRoleName=Hero, gameRoleID=1, "
                + "gameUserLevel=30, vipLevel=0, gameBalance=0.0, partyName=xx联盟, roleCreateTime=0}"), sdkLog("pay"));
    }

    @Test
    public void openCpiOpensRecordSite() {
        // openCPI starts a plain VIEW intent for a fixed site; Robolectric records it without
        // launching anything.
        activity.callJavaFunc("openCPI");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"), intent.getData());
    }

    @Test
    public void backKeyAsksBeforeExitAndCancelKeepsGame() {
        // Back is consumed (onKeyDown returns true) and a confirm dialog is shown instead of
        // leaving. The neutral button is the cancel choice, which dismisses the dialog and keeps
        // the activity running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clientServesAssetsAndLeavesTheRestToNetwork() throws Exception {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Both shouldInterceptRequest overloads are served from assets by the path after the host,
        // js/lib.min.js, with open CORS headers and a type taken from the extension.
        WebResourceResponse response = client.shouldInterceptRequest(activity.webView, "https://cdn.game.example/js/lib.min.js");
        assertEquals("var ok = 1;\n", new String(response.getData().readAllBytes(), "UTF-8"));
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertEquals("Content-Type", response.getResponseHeaders().get("Access-Control-Allow-Headers"));
        assertEquals("text/javascript", response.getMimeType());
        assertNotNull(client.shouldInterceptRequest(activity.webView, TestRequests.get("https://cdn.game.example/js/lib.min.js")));
        // The file was requested twice, yet it is recorded once, so a change that records every
        // request would fail this check.
        assertEquals(List.of("js/lib.min.js"), activity.loadedPaths);
        // With no matching asset the client returns null, which lets the WebView fetch the
        // resource from the network.
        assertNull(client.shouldInterceptRequest(activity.webView, "https://cdn.game.example/js/none.js"));
    }

    @Test
    public void bridgeIgnoresEmptyFunctionName() {
        // A null or empty function name must do nothing; the only effect checked is that no
        // activity was started.
        activity.callJavaFunc(null);
        activity.callJavaFunc("", "{}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashOpensGameWhenItEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing is started at once; after one second of looper time, MainActivity is opened and
        // the splash finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
