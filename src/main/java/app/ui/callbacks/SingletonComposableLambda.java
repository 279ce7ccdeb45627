/*
 * Dispatches each invocation to one of thirty fixed targets chosen by kind. Kinds 0 to 25, 27, 28
 * and the default render parameterless composable content held by per-screen singleton holders for
 * the auth, legal document, register, subscription, profile and backup screens. Kind 26 instead
 * turns a text field scroller position into a saveable list. The composable branches cast the
 * first argument to Composer and the second to Integer and return the callee's result, and
 * instances hold no state beyond the final kind.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$LegalDocumentScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$RegisterScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ComposableSingletons$BackupManagementScreenKt;

/**
 * Selects a composable singleton lambda by kind; kind 26 saves a scroll offset and orientation.
 */
public final class SingletonComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    /**
     * The kind is the only state and is fixed at construction, so one instance always resolves to
     * the same target.
     */
    public SingletonComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kinds 2 to 12 all use the register screen's holder, giving label and icon content for
        // the display name, email, shop name, address and mobile fields. Kinds 14 to 25 cover the
        // profile screen.
        switch (kind) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException here, before
                // any content is composed.
                return ComposableSingletons$GoogleAuthScreenKt.noticeTitle((Composer) first, (Integer) second);
            case 1:
                return ComposableSingletons$LegalDocumentScreenKt.backIcon((Composer) first, (Integer) second);
            case 2:
                return ComposableSingletons$RegisterScreenKt.displayNameLabelContent((Composer) first, (Integer) second);
            case 3:
                return ComposableSingletons$RegisterScreenKt.mobileIconContent((Composer) first, (Integer) second);
            case 4:
                return ComposableSingletons$RegisterScreenKt.phoneHelperTextContent((Composer) first, (Integer) second);
            case 5:
                return ComposableSingletons$RegisterScreenKt.displayNameIconContent((Composer) first, (Integer) second);
            case 6:
                return ComposableSingletons$RegisterScreenKt.emailLabelContent((Composer) first, (Integer) second);
            case 7:
                return ComposableSingletons$RegisterScreenKt.emailIconContent((Composer) first, (Integer) second);
            case 8:
                return ComposableSingletons$RegisterScreenKt.shopNameLabelContent((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$RegisterScreenKt.shopNameIconContent((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$RegisterScreenKt.shopAddressLabelContent((Composer) first, (Integer) second);
            case 11:
                return ComposableSingletons$RegisterScreenKt.addressIconContent((Composer) first, (Integer) second);
            case 12:
                return ComposableSingletons$RegisterScreenKt.mobileNumberLabelContent((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$SubscriptionScreenKt.closeIconContent((Composer) first, (Integer) second);
            case 14:
                return ComposableSingletons$UserProfileScreenKt.renderProfileTitle((Composer) first, (Integer) second);
            case 15:
                return ComposableSingletons$UserProfileScreenKt.renderSubscriptionStarBox((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$UserProfileScreenKt.renderEditProfileIcon((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutIcon((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutErrorIcon((Composer) first, (Integer) second);
            case 19:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutLabel((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$UserProfileScreenKt.renderLogoutConfirmText((Composer) first, (Integer) second);
            case 21:
                return ComposableSingletons$UserProfileScreenKt.renderDisplayNameLabel((Composer) first, (Integer) second);
            case 22:
                return ComposableSingletons$UserProfileScreenKt.renderShopNameLabel((Composer) first, (Integer) second);
            case 23:
                return ComposableSingletons$UserProfileScreenKt.renderShopAddressLabel((Composer) first, (Integer) second);
            case 24:
                return ComposableSingletons$UserProfileScreenKt.renderPhoneNumberLabel((Composer) first, (Integer) second);
            case 25:
                return ComposableSingletons$UserProfileScreenKt.renderPhoneIcon((Composer) first, (Integer) second);
            // Kind 26 is the only branch that does not treat its arguments as a Composer and a
            // changed int; it acts as the save side of a saver, turning state into a list.
            case 26: {
                // Kind 26 is the only saver branch. Its first argument must be a SaverScope, which
                // is not read, and its second must be a TextFieldScrollerPosition.
                SaverScope scope = (SaverScope) first;
                // The list order is fixed: element 0 holds the offset and element 1 holds the
                // vertical flag.
                androidx.compose.foundation.text.TextFieldScrollerPosition dragState = (androidx.compose.foundation.text.TextFieldScrollerPosition) second;
                // The boolean is true only when the orientation is Vertical. Any other value gives
                // false; for example, an offset of 120f with a non-vertical orientation becomes
                // (120f, false).
                return kotlin.collections.CollectionsKt.listOf(dragState.getOffset(), dragState.getOrientation() == androidx.compose.foundation.gestures.Orientation.Vertical);
            }
            case 27:
                // Kinds 27 and 28 use the backup management screen's holder, as does the default
                // below.
                return ComposableSingletons$BackupManagementScreenKt.backupTitleContent((Composer) first, (Integer) second);
            case 28:
                return ComposableSingletons$BackupManagementScreenKt.backupIconContent((Composer) first, (Integer) second);
            // The default catches every kind not listed, including negatives, so an out-of-range
            // kind renders the backup action content instead of throwing.
            default:
                return ComposableSingletons$BackupManagementScreenKt.backupActionContent((Composer) first, (Integer) second);
        }
    }
}
