/*
 * Replays one of three report detail screens with the same back and item-click callbacks and the
 * saved changed and defaults flags, returning Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

/**
 * Recomposition content for the report detail screens; {@code variant} picks the screen.
 */
public final class ReportDetailContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 is top customers, 1 slow-moving items, and any other value top products.
     */
    public final int variant;

    public final kotlin.jvm.functions.Function0 onBack;

    public final kotlin.jvm.functions.Function1 onItemClick;

    public final int changed;

    public final int defaults;

    public ReportDetailContent(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onItemClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                // The saved changed mask is ORed with 1 and run through updateChangedFlags before
                // each call, while defaults is passed unchanged. For example, with changed 4 the
                // callee receives updateChangedFlags(5).
                ReportsScreenKt.TopCustomersDetailScreen(this.onBack, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                ReportsScreenKt.SlowMovingItemsDetailScreen(this.onBack, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                ReportsScreenKt.TopProductsDetailScreen(this.onBack, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}
