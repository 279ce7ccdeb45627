package app.navigation;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Dispatches to one of several scoped composable bodies, chosen by
 * {@code screenIndex}. The first argument is the scope the body runs in,
 * cast to the type the selected body expects.
 */
public final class LazyItemRouter implements Function3 {

    /**
     * Set from componentChainId and final, so the body and the scope type it needs are fixed per
     * instance.
     */
    public final int screenIndex;
    public final kotlin.jvm.functions.Function0 content;

    /**
     * Constructs a new [LazyItemRouter].
     *
     * @param componentChainId selects which body is dispatched to
     * @param firstContent     the callback forwarded to the selected body
     */
    public LazyItemRouter(int componentChainId, kotlin.jvm.functions.Function0 firstContent) {
        this.screenIndex = componentChainId;
        this.content = firstContent;
    }

    /**
     * Runs the selected composable body.
     *
     * @param scope    the scope the body runs in
     * @param composer the active composer
     * @param changed  the change flags
     * @return the result of the selected body
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast to a different type per index. 13 needs androidx.compose.animation.AnimatedVisibilityScope, 12 and 0 need androidx.compose.foundation.layout.RowScope,
        // and 11 needs androidx.compose.foundation.layout.ColumnScope. 1 through 10, and every index reaching default, need
        // androidx.compose.foundation.lazy.LazyItemScope. A scope of another type throws ClassCastException
        // for that index.
        switch (this.screenIndex) {
            case 13: {
                // changed must be a non-null Integer, or unboxing throws NullPointerException.
                return DeletedSalesScreenKt.BackIconButton(this.content, (androidx.compose.animation.AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 12: {
                return ProductDetailScreenKt.topBarActions(this.content, (androidx.compose.foundation.layout.RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 11: {
                return CloudBackupScreenAndroidKt.googleSignInCardContent(this.content, (androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 10: {
                // Indices 1 through 10 all select UserProfileScreenKt items and share one scope
                // type.
                return UserProfileScreenKt.signOutItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 9: {
                return UserProfileScreenKt.aboutItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 8: {
                return UserProfileScreenKt.supportItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 7: {
                return UserProfileScreenKt.legalItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 6: {
                return UserProfileScreenKt.securityItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 5: {
                return UserProfileScreenKt.exportItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 4: {
                return UserProfileScreenKt.backupItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 3: {
                return UserProfileScreenKt.settingsItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 2: {
                return UserProfileScreenKt.accountDetailsItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 1: {
                return UserProfileScreenKt.profileHeaderItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            case 0: {
                return AmountCodeDecoderScreenKt.codeDecoderFieldContent(this.content, (androidx.compose.foundation.layout.RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                // Any index above 13 or below 0, such as 14 or -1, reaches modernSalesListItem.
                return ModernSalesScreenKt.modernSalesListItem(this.content, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
        }
    }
}
