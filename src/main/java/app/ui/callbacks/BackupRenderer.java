/*
 * Adapts a click callback and a shared MutableState into a two-argument Compose content function.
 * invoke unboxes the Composer and the changed-flags int and forwards both, with the stored pair,
 * to one of three screen functions chosen by $callIndex. The callee's return value is passed back
 * unchanged.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackupRenderer implements Function2 {
    public final Function0 onClick;

    public final MutableState state;
    public final  int  $callIndex;

    /**
     * cx is stored as given, with no range check.
     */
    public BackupRenderer(Function0 onClick, MutableState state, int cx) {
        this.$callIndex = cx;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Index 0 goes to the profile screen and 1 to backupAction. Any other value, including a
        // negative one, goes to backupStateAction.
        switch (this.$callIndex) {
            case 0:
                Composer it = (Composer) $composer;
                int changed = ((Number) $changed).intValue();
                return UserProfileScreenKt.profileStateAction(this.onClick, this.state, it, changed);
            case 1:
                Composer composer = (Composer) $composer;
                int compose = ((Number) $changed).intValue();
                return BackupManagementScreenKt.backupAction(this.onClick, this.state, composer, compose);
            default:
                Composer composer2 = (Composer) $composer;
                int compose2 = ((Number) $changed).intValue();
                return BackupManagementScreenKt.backupStateAction(this.onClick, this.state, composer2, compose2);
        }
    }
}
