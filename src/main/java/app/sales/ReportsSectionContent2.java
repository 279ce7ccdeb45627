package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsSectionContent2 implements H4.q_2 {
    public final int kind;
    public final List items;
    public final H4.a_2 onClick;
    public final H4.l onChange;

    public ReportsSectionContent2(List list, H4.a_2 unitAction, H4.l valueCallback, int i) {
        this.kind = i;
        this.items = list;
        this.onClick = unitAction;
        this.onChange = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 cast the first argument to G.D_2 and render cards. Kind 2 and any other
        // value cast it to the lazy a_2 type and render items. A receiver of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // items, onClick and onChange are passed in the same order to all four targets.
                return ReportsScreenKt.sectionCard(this.items, this.onClick, this.onChange, (G.D_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ReportsScreenKt.detailSectionCard(this.items, this.onClick, this.onChange, (G.D_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ReportsScreenKt.sectionItem(this.items, this.onClick, this.onChange, (androidx.compose.foundation.lazy.a_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.detailSectionItem(this.items, this.onClick, this.onChange, (androidx.compose.foundation.lazy.a_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
