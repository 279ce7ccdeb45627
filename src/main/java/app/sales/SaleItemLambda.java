package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleItemLambda implements kotlin.jvm.functions.Function3 {
    // Selects which sale item composable this lambda invokes.
    public final int $r8$classId;
    public final SaleItem $saleItem;

    public SaleItemLambda(SaleItem saleItem, int classId) {
        this.$r8$classId = classId;
        this.$saleItem = saleItem;
    }

    /**
     * The scope type depends on classId: 0 expects androidx.compose.foundation.layout.ColumnScope, anything else androidx.compose.foundation.layout.RowScope. A mismatched scope
     * throws ClassCastException. The changed int is passed through as given.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return SaleDetailScreenKt.u(this.$saleItem, (androidx.compose.foundation.layout.ColumnScope) scopeArg, composer, intValue);
            default:
                return SaleDetailScreenKt.K(this.$saleItem, (androidx.compose.foundation.layout.RowScope) scopeArg, composer, intValue);
        }
    }
}
