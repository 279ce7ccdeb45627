/*
 * Routes a card section callback to AllSalesScreenKt.d or CustomerPurchaseHistoryScreenKt.p. It
 * passes two lists, a title, an icon and a subtitle ahead of the scope, composer and changed int.
 * The constructor that builds the object fixes the target, so callers choose the section by
 * argument order alone.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

import java.util.List;

public final class SalesListLambda implements kotlin.jvm.functions.Function3 {
    public final List items;
    // 0: all sales screen section, 1: purchase history section.
    public final int $r8$classId;
    public final List secondaryItems;
    public final String title;
    public final String subtitle;
    public final ImageVector icon;

    /**
     * Overload with subtitle before icon sets classId 1. For example, new SalesListLambda(a, b,
     * "t", "s", icon) builds a lambda that calls p, while putting the icon fourth selects the
     * constructor below and classId 0.
     */
    public SalesListLambda(List items, List secondaryItems, String title, String subtitle, ImageVector icon) {
        this.$r8$classId = 1;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public SalesListLambda(List items, List secondaryItems, String title, ImageVector icon, String subtitle) {
        this.$r8$classId = 0;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        // Both sections require a androidx.compose.foundation.layout.ColumnScope scope and pass the same five captured values in the same
        // order.
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The changed int is unboxed once and passed through unchanged by either branch.
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return AllSalesScreenKt.d(this.items, this.secondaryItems, this.title, this.icon, this.subtitle, cardScope, composer, intValue);
            default:
                return CustomerPurchaseHistoryScreenKt.p(this.items, this.secondaryItems, this.title, this.icon, this.subtitle, cardScope, composer, intValue);
        }
    }
}
