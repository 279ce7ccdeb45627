/*
 * Stores the arguments of one reports-screen top-item row so ReportsScreenKt.TopItemRow can be
 * called again later with a fresh composer.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class TopItemRowContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Integer $badge;
    public final int $kind;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    public TopItemRowContent(int i, String str, String str2, kotlin.jvm.functions.Function0 function0, Modifier modifier, Integer num, int i2, int i3) {
        this.$kind = i;
        this.$title = str;
        this.$subtitle = str2;
        this.$onClick = function0;
        this.$modifier = modifier;
        // May be null; it is passed on unchanged.
        this.$badge = num;
        // Two flag words are kept: the first gets its low bit set and goes through
        // RecomposeScopeImplKt.updateChangedFlags, the second is passed on as stored.
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer was unboxed only so a null throws; its value itself is not used.
        ReportsScreenKt.TopItemRow(this.$kind, this.$title, this.$subtitle, this.$onClick, this.$modifier, this.$badge, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
