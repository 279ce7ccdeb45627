/*
 * Re-runs TrialExpiredScreen as a two-argument Compose lambda. It passes the stored expiry time,
 * dismiss callback, expired and dismissible flags and message, along with the caller's composer.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;

public final class TrialExpiredContent implements kotlin.jvm.functions.Function2 {
    public final long expiryMillis;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean isExpired;
    public final String message;
    public final boolean dismissible;
    public final int changed;
    public final int defaults;

    public TrialExpiredContent(long expiryMillis, kotlin.jvm.functions.Function0 unitAction, boolean isExpired, String str, boolean dismissible, int i, int i2) {
        this.expiryMillis = expiryMillis;
        this.onDismiss = unitAction;
        this.isExpired = isExpired;
        this.message = str;
        this.dismissible = dismissible;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set before updateChangedFlags, so 6
        // becomes 7. The Integer argument is ignored, and the defaults mask passes through
        // unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TrialExpiredScreenKt.TrialExpiredScreen(this.expiryMillis, this.onDismiss, this.isExpired, this.message, this.dismissible, composer, updatedFlags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
