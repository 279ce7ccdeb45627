/*
 * Binds an ImageVector and a packed long tint so that a later invoke(composer, changed) draws the
 * icon through one of four screen icon functions. $callIndex picks the branch. Each branch unboxes
 * changed, passes the vector, tint, composer and changed along, and returns the callee's result.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import kotlin.jvm.functions.Function2;

public final class IconPainterRenderer implements Function2 {
    public final ImageVector vector;
    /**
     * Kept as a primitive long, not a boxed value, and forwarded to the icon function unchanged.
     */
    public final long tint;
    public final  int  $callIndex;

    public IconPainterRenderer(ImageVector vector, long tint, int cx) {
        this.$callIndex = cx;
        this.vector = vector;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Indices 0 and 1 use the profile screen's icon functions and 2 uses the sales screen's.
        // Any other index, including values beyond 3, uses the quick-sale icon.
        switch (this.$callIndex) {
            case 0:
                Composer composer = (Composer) $composer;
                int changed = ((Number) $changed).intValue();
                long $dirty = this.tint;
                return UserProfileScreenKt.profileIcon(this.vector, $dirty, composer, changed);
            case 1:
                Composer composer2 = (Composer) $composer;
                int changed2 = ((Number) $changed).intValue();
                long tint = this.tint;
                return UserProfileScreenKt.profileOptionIcon(this.vector, tint, composer2, changed2);
            case 2:
                Composer composer3 = (Composer) $composer;
                int changed3 = ((Number) $changed).intValue();
                long tint2 = this.tint;
                return ModernSalesScreenKt.salesIcon(this.vector, tint2, composer3, changed3);
            default:
                Composer composer4 = (Composer) $composer;
                int changed4 = ((Number) $changed).intValue();
                long it = this.tint;
                return QuickSaleScreenKt.quickSaleIcon(this.vector, it, composer4, changed4);
        }
    }
}
