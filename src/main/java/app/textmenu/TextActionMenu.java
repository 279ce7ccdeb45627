/*
 * Builds text-processing menu entries for the current selection, one per activity returned by
 * resolveActivitiesProvider. Each entry is labeled with that activity's label and wired to a
 * TextActionCallback.
 */
package app.textmenu;

import app.contextmenu.MenuItemKey;
import app.contextmenu.SelectionCallbacks;
import app.lambdas.IndexedLambda;
import app.registry.ListenerHub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import java.util.List;

public abstract class TextActionMenu {
    public static final IndexedLambda resolveActivitiesProvider = new IndexedLambda(18);
    public static final MenuActionInvoker processTextAction = new MenuActionInvoker(0);

    public static final void populateMenu(ListenerHub listenerHub, Context context, boolean z, CharSequence charSequence, long j) {
        // Returns at once when both ends of the selection are equal (nothing selected) or the text
        // is empty, leaving the hub untouched.
        if ((int) (j >> 32) == (int) j || charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) resolveActivitiesProvider.invoke(context);
        // With no matching activities the hub is also left untouched, so reset is not called.
        if (list.isEmpty()) {
            return;
        }
        // reset is called both before and after the items are added. Each item's key is its index
        // in the activity list, counting up from 0.
        listenerHub.reset();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            MenuItemKey action = new MenuItemKey(i);
            String string = resolveInfo.loadLabel(packageManager).toString();
            TextActionCallback callback = new TextActionCallback(context, resolveInfo, z, charSequence, j);
            SelectionCallbacks selectionCallbacks = new SelectionCallbacks(action, string, 0, callback);
            listenerHub.listeners.add(selectionCallbacks);
        }
        listenerHub.reset();
    }
}
