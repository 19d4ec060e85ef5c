/*
 * Smoke test with no assertions. It passes as long as the launch intent resolves and the activity
 * gets through create, start and resume, and its only output is the two printed lines.
 */
package net.sy.gmqb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the system would: the launcher activity named by the manifest,
 * then prints that activity and the URL its WebView loaded. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest names no launcher activity, and
        // the next line then throws, which fails the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.sy.gmqb");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, postCreate, resume and visible, as a
        // real launch would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The view is found by the resource name webView, so the launcher's layout must have that
        // id; getIdentifier gives 0 when no such id exists.
        WebView webView = activity.findViewById(
                activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("loaded:   " + shadowOf(webView).getLastLoadedUrl());
    }
}
