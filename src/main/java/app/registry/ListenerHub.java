package app.registry;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;
import androidx.collection.MutableObjectList;

public final class ListenerHub {
    public final MutableObjectList listeners = new MutableObjectList();
    public final MutableObjectList pendingActions = new MutableObjectList();

    public final void reset() {
        // Only listeners gets the separator; pendingActions is not touched here.
        this.listeners.add(TextContextMenuSeparator.INSTANCE);
    }
}
