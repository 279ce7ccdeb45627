/*
 * Menu click listener that sends the PendingIntent of a RemoteAction and reports the click as
 * handled.
 */
package app.textselection;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickHandler implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickHandler(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = action.getActionIntent();
            // From API 34, the intent is sent with options from withBackgroundActivityStart, and a
            // CanceledException is only logged. On older levels, the exception propagates out of
            // the listener.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(TextPlatformHelpers.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle());
                }
                catch (android.app.PendingIntent.CanceledException e) {
                    Log.e("TextClassification", new StringBuilder("error sending pendingIntent: ").append(actionIntent).append(" error: ").append(e).toString());
                }
            }
            else {
                actionIntent.send();
            }
            // Returns true even when the send failed and was logged.
            return true;
        }
        catch (Throwable undeclared$) {
            // Checked exceptions from send pass through the generic helper without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
