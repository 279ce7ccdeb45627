/*
 * Dispatches to one of thirty stateless composable bodies, chosen by an integer kind fixed at
 * construction, plus a kind 0 that does nothing. The only field is kind, so any two instances with
 * the same kind behave identically. Each invoke casts its first argument to the scope or data type
 * the chosen body needs and passes the composer and flags through. It returns the body's result.
 */
package app.navigation;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.ComposableSingletons$AppKt;
import com.solsavia.aizahboutiquekmm.ComposableSingletons$CipherConfigScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$AuthNavGraphKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$BackupManagementScreenKt;

// Stateless composable lambdas; kind selects which singleton body is invoked.
public final class SingletonComposableLambda implements kotlin.jvm.functions.Function3 {
    /**
     * This is the only field. Values 0 to 28 select a specific branch, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;

    public SingletonComposableLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument's type depends on kind: SnackbarData, androidx.compose.foundation.layout.ColumnScope, androidx.compose.foundation.layout.RowScope, androidx.compose.animation.AnimatedVisibilityScope or a lazy-list
     * scope. Composer and Integer follow it. A wrong pairing throws ClassCastException at the
     * cast, before the target runs.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The casts sit inside each argument list and are evaluated left to right, so a wrong
        // first argument fails before the composer's cast is tried.
        switch (this.kind) {
            // Kind 0 is the one branch that performs no cast, so it accepts any three arguments,
            // nulls included.
            case 0:
                // Callback that ignores its arguments.
                return kotlin.Unit.INSTANCE;
            // Kinds 1, 4 and 9 take SnackbarData instead of a layout scope, each from a different
            // file. They fit a snackbar host's content slot rather than a row or column.
            case 1:
                return ComposableSingletons$AppKt.snackbarContent((SnackbarData) first, (Composer) second, (Integer) third);
            // Kinds 2 and 3 come from the cipher configuration file; 2 fills a column and 3 fills
            // a row.
            case 2:
                return ComposableSingletons$CipherConfigScreenKt.cipherCardContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 3:
                return ComposableSingletons$CipherConfigScreenKt.cipherButtonContent((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$AuthNavGraphKt.snackbarContent((SnackbarData) first, (Composer) second, (Integer) third);
            // Kinds 5 to 9 belong to the auth screen file: three row bodies, then a column body,
            // then a snackbar body.
            case 5:
                return ComposableSingletons$GoogleAuthScreenKt.grantPermissionButton((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$GoogleAuthScreenKt.skipButton((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$GoogleAuthScreenKt.okButton((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$GoogleAuthScreenKt.storagePermissionCardContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$GoogleAuthScreenKt.snackbarHost((SnackbarData) first, (Composer) second, (Integer) third);
            // Kinds 10 to 16 all come from the subscription file. Kinds 10, 11 and 16 need a
            // RowScope, and 12 to 15 need a ColumnScope.
            case 10:
                return ComposableSingletons$SubscriptionScreenKt.payViaUpiLabelContent((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 11:
                return ComposableSingletons$SubscriptionScreenKt.continueLabelContent((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 12:
                return ComposableSingletons$SubscriptionScreenKt.paymentInstructionsContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 13:
                return ComposableSingletons$SubscriptionScreenKt.loadingCardContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 14:
                return ComposableSingletons$SubscriptionScreenKt.unavailableCardContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 15:
                return ComposableSingletons$SubscriptionScreenKt.confirmationNotesContent((androidx.compose.foundation.layout.ColumnScope) first, (Composer) second, (Integer) third);
            case 16:
                return ComposableSingletons$SubscriptionScreenKt.cancelLabelContent((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 17:
                // Kinds 17 to 21 take a lazy-list scope, while the other UserProfile kinds take
                // androidx.compose.foundation.layout.RowScope.
                return ComposableSingletons$UserProfileScreenKt.renderDataManagementItem((androidx.compose.foundation.lazy.LazyItemScope) first,
                        (Composer) second, (Integer) third);
            case 18:
                return ComposableSingletons$UserProfileScreenKt.renderDeletedRecordsItem((androidx.compose.foundation.lazy.LazyItemScope) first,
                        (Composer) second, (Integer) third);
            case 19:
                return ComposableSingletons$UserProfileScreenKt.renderSystemItem((androidx.compose.foundation.lazy.LazyItemScope) first,
                        (Composer) second, (Integer) third);
            case 20:
                return ComposableSingletons$UserProfileScreenKt.renderHelpItem((androidx.compose.foundation.lazy.LazyItemScope) first,
                        (Composer) second, (Integer) third);
            case 21:
                return ComposableSingletons$UserProfileScreenKt.renderSpacer((androidx.compose.foundation.lazy.LazyItemScope) first,
                        (Composer) second, (Integer) third);
            // Kinds 22 to 24 return to RowScope after the lazy-list run and still come from the
            // user profile file.
            case 22:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutButtonLabel((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 23:
                return ComposableSingletons$UserProfileScreenKt.renderCancelTextButton((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 24:
                return ComposableSingletons$UserProfileScreenKt.renderDismissTextButton((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            // Kinds 25 to 28 and the default all come from the backup management file; of these,
            // only 27 needs an AnimatedVisibilityScope.
            case 25:
                return ComposableSingletons$BackupManagementScreenKt.backupDestinationLabel((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 26:
                return ComposableSingletons$BackupManagementScreenKt.backupFrequencyLabel((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            case 27:
                return ComposableSingletons$BackupManagementScreenKt.backupDialogContent((androidx.compose.animation.AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 28:
                return ComposableSingletons$BackupManagementScreenKt.backupOptionRowItem((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
            // Kind 29 and any other unmatched kind land here, so an out-of-range kind renders
            // backupRowItem if it is given a RowScope.
            default:
                return ComposableSingletons$BackupManagementScreenKt.backupRowItem((androidx.compose.foundation.layout.RowScope) first, (Composer) second, (Integer) third);
        }
    }
}
