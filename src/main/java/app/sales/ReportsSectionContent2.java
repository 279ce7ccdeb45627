/*
 * Captures a list, a no-argument callback and a one-argument callback. On invoke it passes all
 * three unchanged, ahead of the received scope, composer and flags, to one of four section
 * builders on the reports screen chosen by kind. The builder's return value becomes the lambda's
 * result, and nothing else is done here.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsSectionContent2 implements kotlin.jvm.functions.Function3 {
    /**
     * Values above 2 and negative values all reach the detail section item, so only 0, 1 and 2
     * select the other three builders.
     */
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;

    public ReportsSectionContent2(List list, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function1 valueCallback, int i) {
        this.kind = i;
        this.items = list;
        this.onClick = unitAction;
        this.onChange = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 cast the first argument to androidx.compose.foundation.layout.ColumnScope and render cards. Kind 2 and any other
        // value cast it to the lazy a_2 type and render items. A receiver of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // Card kinds and item kinds share the same argument order, and only the scope type
                // differs.
                return ReportsScreenKt.sectionCard(this.items, this.onClick, this.onChange, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ReportsScreenKt.detailSectionCard(this.items, this.onClick, this.onChange, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ReportsScreenKt.sectionItem(this.items, this.onClick, this.onChange, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.detailSectionItem(this.items, this.onClick, this.onChange, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
