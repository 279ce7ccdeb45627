/*
 * Menu click listener for two kinds of text-selection menu items; kind fixes the meaning of first
 * and second. Kind 0 treats them as a context menu component and its controller, and invokes the
 * component's onClick with the controller's close handle. Any other kind treats them as a Context
 * and a TextClassification, and launches the classification's intent through a PendingIntent. Both
 * paths return true, reporting the click as handled.
 */
package app.textselection;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public MenuItemClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (kind) {
                case 0:
                    contextmenu.ContextMenuComponent component = (contextmenu.ContextMenuComponent) first;
                    SelectionMenuController controller = (SelectionMenuController) second;
                    ((contextmenu.SelectionCallbacks) component).onClick.invoke(controller.closeHandle);
                    return true;
                default:
                    Context context = (Context) first;
                    TextClassification classification = (TextClassification) second;
                    // The text's hash code becomes the PendingIntent request code, or 0 when the
                    // text is null, so pending intents for different texts stay separate unless
                    // their hashes collide.
                    String text = classification.getText();
                    // 201326592 = FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592);
                    // From API 34, send carries options set by withBackgroundActivityStart, and a
                    // CanceledException is logged rather than thrown. Below 34, the exception
                    // escapes to the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(TextPlatformHelpers.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle());
                        }
                        catch (android.app.PendingIntent.CanceledException e) {
                            Log.e("TextClassification", new StringBuilder("error sending pendingIntent: ").append(activity).append(" error: ").append(e).toString());
                        }
                    }
                    else {
                        activity.send();
                    }
                    return true;
            }
        }
        catch (Throwable undeclared$) {
            // Any throwable, checked or not, is rethrown unchanged to whoever dispatched the
            // click.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
