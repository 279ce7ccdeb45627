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
public final class SingletonComposableLambda implements H4.q_2 {
    /**
     * No state is captured, so one instance per kind can be shared across compositions.
     */
    public final int kind;

    public SingletonComposableLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument's type depends on kind: SnackbarData, G.D_2, G.t0_2, v.G_2 or a lazy-list
     * scope. Composer and Integer follow it. A wrong pairing throws ClassCastException at the
     * cast, before the target runs.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            // Kind 0 never reads its arguments, so any values, including null, are accepted.
            case 0:
                // Callback that ignores its arguments.
                return s4.L_2.a;
            case 1:
                // Kinds 1, 4 and 9 are only valid where the caller passes SnackbarData as the
                // first argument.
                return ComposableSingletons$AppKt.snackbarContent((SnackbarData) first, (Composer) second, (Integer) third);
            case 2:
                return ComposableSingletons$CipherConfigScreenKt.cipherCardContent((G.D_2) first, (Composer) second, (Integer) third);
            case 3:
                return ComposableSingletons$CipherConfigScreenKt.cipherButtonContent((G.t0_2) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$AuthNavGraphKt.snackbarContent((SnackbarData) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$GoogleAuthScreenKt.grantPermissionButton((G.t0_2) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$GoogleAuthScreenKt.skipButton((G.t0_2) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$GoogleAuthScreenKt.okButton((G.t0_2) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$GoogleAuthScreenKt.storagePermissionCardContent((G.D_2) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$GoogleAuthScreenKt.snackbarHost((SnackbarData) first, (Composer) second, (Integer) third);
            case 10:
                return ComposableSingletons$SubscriptionScreenKt.payViaUpiLabelContent((G.t0_2) first, (Composer) second, (Integer) third);
            case 11:
                return ComposableSingletons$SubscriptionScreenKt.continueLabelContent((G.t0_2) first, (Composer) second, (Integer) third);
            case 12:
                return ComposableSingletons$SubscriptionScreenKt.paymentInstructionsContent((G.D_2) first, (Composer) second, (Integer) third);
            case 13:
                return ComposableSingletons$SubscriptionScreenKt.loadingCardContent((G.D_2) first, (Composer) second, (Integer) third);
            case 14:
                return ComposableSingletons$SubscriptionScreenKt.unavailableCardContent((G.D_2) first, (Composer) second, (Integer) third);
            case 15:
                return ComposableSingletons$SubscriptionScreenKt.confirmationNotesContent((G.D_2) first, (Composer) second, (Integer) third);
            case 16:
                return ComposableSingletons$SubscriptionScreenKt.cancelLabelContent((G.t0_2) first, (Composer) second, (Integer) third);
            case 17:
                // Kinds 17 to 21 take a lazy-list scope, while the other UserProfile kinds take
                // G.t0_2.
                return ComposableSingletons$UserProfileScreenKt.renderDataManagementItem((androidx.compose.foundation.lazy.a_2) first,
                        (Composer) second, (Integer) third);
            case 18:
                return ComposableSingletons$UserProfileScreenKt.renderDeletedRecordsItem((androidx.compose.foundation.lazy.a_2) first,
                        (Composer) second, (Integer) third);
            case 19:
                return ComposableSingletons$UserProfileScreenKt.renderSystemItem((androidx.compose.foundation.lazy.a_2) first,
                        (Composer) second, (Integer) third);
            case 20:
                return ComposableSingletons$UserProfileScreenKt.renderHelpItem((androidx.compose.foundation.lazy.a_2) first,
                        (Composer) second, (Integer) third);
            case 21:
                return ComposableSingletons$UserProfileScreenKt.renderSpacer((androidx.compose.foundation.lazy.a_2) first,
                        (Composer) second, (Integer) third);
            case 22:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutButtonLabel((G.t0_2) first, (Composer) second, (Integer) third);
            case 23:
                return ComposableSingletons$UserProfileScreenKt.renderCancelTextButton((G.t0_2) first, (Composer) second, (Integer) third);
            case 24:
                return ComposableSingletons$UserProfileScreenKt.renderDismissTextButton((G.t0_2) first, (Composer) second, (Integer) third);
            case 25:
                return ComposableSingletons$BackupManagementScreenKt.backupDestinationLabel((G.t0_2) first, (Composer) second, (Integer) third);
            case 26:
                return ComposableSingletons$BackupManagementScreenKt.backupFrequencyLabel((G.t0_2) first, (Composer) second, (Integer) third);
            case 27:
                return ComposableSingletons$BackupManagementScreenKt.backupDialogContent((v.G_2) first, (Composer) second, (Integer) third);
            case 28:
                return ComposableSingletons$BackupManagementScreenKt.backupOptionRowItem((G.t0_2) first, (Composer) second, (Integer) third);
            // Kind 29 and any value outside 0 to 28 land here. An unknown kind never fails on the
            // switch itself, only on the casts.
            default:
                return ComposableSingletons$BackupManagementScreenKt.backupRowItem((G.t0_2) first, (Composer) second, (Integer) third);
        }
    }
}
