/*
 * Checks that MainActivity resizes its first content child when the keyboard takes screen space.
 * The test fakes the visible frame by changing the default display height, fires a global layout
 * pass by hand, and then reads the layout-params height that the activity's listener has set.
 */
package net.sy.gmqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ContentResizerTest {
    @Test
    public void keyboardShrinksContentAndHidingRestoresIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The framework's own status bar dimension is read because the expected shrunk height adds
        // it to the visible frame.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int rootHeight = content.getRootView().getHeight();
        int firstHeight = content.getHeight();
        Display display = ShadowDisplay.getDefaultDisplay();

        // The visible frame is the display; a keyboard over more than a quarter of the root shrinks it.
        shadowOf(display).setHeight(rootHeight / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(rootHeight / 2 + statusBar, content.getLayoutParams().height);

        // A full-height frame hides nothing, so the content must return to the height it had
        // before the first resize.
        shadowOf(display).setHeight(rootHeight);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(firstHeight, content.getLayoutParams().height);
    }
}
