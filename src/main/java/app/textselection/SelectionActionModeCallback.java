/*
 * Bridges an Android ActionMode to a SelectionMenuController. The controller fills the menu on
 * create and on prepare, and supplies the content rectangle used for positioning. Its close handle
 * is closed when the mode is destroyed.
 */
package app.textselection;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class SelectionActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final SelectionMenuController owner;

    public SelectionActionModeCallback(SelectionMenuController selectionMenuController) {
        this.owner = selectionMenuController;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        this.owner.getClass();
        // Returns false, so the action mode does not consume item clicks here.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.owner.prepareMenu(menu);
        // The mode starts only if the controller added at least one item; returning false for an
        // empty menu cancels it.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.owner.closeHandle.close();
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        androidx.compose.ui.geometry.Rect rect2 = (androidx.compose.ui.geometry.Rect) this.owner.contentRect.invoke();
        // Converts the controller's float Compose rect to an integer view Rect by rounding each
        // edge; for example, a left edge of 10.5 becomes 11.
        rect.set(Math.round(rect2.getLeft()), Math.round(rect2.getTop()), Math.round(rect2.getRight()), Math.round(rect2.getBottom()));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return owner.prepareMenu(menu);
    }
}
