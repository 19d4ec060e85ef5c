/*
 * Resizes the activity's content view when the soft keyboard opens or closes, so the layout fits
 * the area left visible. A global layout listener records the view's first laid-out height. On
 * every layout pass it compares the window's visible frame height with the last height seen. When
 * the height has changed, it sets the view's layout height and requests a new layout.
 */
package net.sy.gmqb;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

//键盘响应逻辑
//监听用户是否弹出键盘, 然后重新调整内容布局的高度
public class ContentResizer {

    private View contentView;
    private boolean firstLayout = true;
    private int usableHeightPrevious;
    private int originalHeight;
    private int statusBarHeight;

    private FrameLayout.LayoutParams contentLayoutParams;


    /**
     * The caller keeps no reference; the instance stays reachable through the listener registered
     * on the view tree.
     */
    public static void attach(Activity activity) {
        new ContentResizer(activity);
    }

    private ContentResizer(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        FrameLayout content = activity.findViewById(android.R.id.content);
        // Needs setContentView to have run already, because it takes the first child of the
        // content frame.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    // Captured once, on the first pass, and restored whenever the keyboard is
                    // judged hidden.
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                resizeForKeyboard();
            }
        });

        // Only read inside the listener, which fires on a later layout pass, so assigning it after
        // registration is still early enough.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeForKeyboard() {
        int usableHeightNow = getVisibleFrameHeight();
        // usableHeightPrevious starts at 0, so the first pass always runs; skipping unchanged
        // heights also keeps requestLayout from retriggering work endlessly.
        if (usableHeightNow != usableHeightPrevious) {
            int totalHeight = contentView.getRootView().getHeight();
            int coveredHeight = totalHeight - usableHeightNow;
            // A quarter of the root height is the threshold: with a 1920 px root and 1000 px
            // visible, 920 covered exceeds 480, so height becomes 1000 plus the status bar height
            // on KitKat and later; 60 covered keeps the original height.
            if (coveredHeight > totalHeight / 4) {
                // keyboard probably visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = totalHeight - coveredHeight + statusBarHeight;
                } else {
                    contentLayoutParams.height = totalHeight - coveredHeight;
                }
            } else {
                // keyboard probably hidden
                contentLayoutParams.height = originalHeight;
            }

            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the window area still visible, which shrinks when the keyboard covers part of
        // it.
        return r.bottom - r.top;
    }
}
