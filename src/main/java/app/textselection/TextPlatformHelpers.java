/*
 * Static helpers for platform calls. The first sets the pending-intent background activity start
 * mode to 1 on ActivityOptions and returns the result. The second adds one visible line's bounds
 * to a CursorAnchorInfo builder.
 */
package app.textselection;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class TextPlatformHelpers {
    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
