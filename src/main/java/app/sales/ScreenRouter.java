/*
 * Replays one of fifteen composable pieces from several screens, each taking a single back or
 * click action plus a Composer and changed mask. The captured index picks the piece, and the
 * chosen call's result is returned as is.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda (Composer, Int) that calls one of several composable
 * functions, chosen by {@link #index}, with the captured action.
 */
public final class ScreenRouter implements Function2 {

    public final int index;
    public final Function0 onBack;

    /**
     * screenKey selects the branch in invoke: 0 to 13 map to named cases, and every other value,
     * negatives included, goes to the about item.
     */
    public ScreenRouter(int screenKey, Function0 onBack) {
        this.index = screenKey;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object $composer, Object changed) {
        int screenKey = index;
        Composer $c  = (Composer) $composer;
        // Unlike the replay lambdas that rebuild a mask, this passes the incoming changed value to
        // the chosen call unchanged.
        int $ch = (Integer) changed;

        switch (screenKey) {
            case 0:  return QuickSaleScreenKt.topBarBackButton(onBack, $c, $ch);
            case 1:  return ReportsScreenKt.salesDetailItem(onBack, $c, $ch);
            case 2:  return ReportsScreenKt.slowMovingItemsDetailItem(onBack, $c, $ch);
            case 3:  return ReportsScreenKt.topProductsDetail(onBack, $c, $ch);
            case 4:  return ReportsScreenKt.reportsScreen(onBack, $c, $ch);
            case 5:  return ReportsScreenKt.reportsScreenItem(onBack, $c, $ch);
            case 6:  return ReportsScreenKt.trendDetail(onBack, $c, $ch);
            case 7:  return ReportsScreenKt.topProductsScreen(onBack, $c, $ch);
            case 8: return ReportsScreenKt.topCustomersDetail(onBack, $c, $ch);
            case 9:  return SaleDetailScreenKt.refundDetailContent(onBack, $c, $ch);
            case 10:  return StockScreenKt.dismissButton(onBack, $c, $ch);
            case 11:  return SyncStatusScreenKt.syncHeaderContent(onBack, $c, $ch);
            case 12: return ConfigurationScreenKt.themeItem(onBack, $c, $ch);
            case 13: return ConfigurationScreenKt.currencyItem(onBack, $c, $ch);
            // For example, a screenKey of 14 or -1 ends up here.
            default: return ConfigurationScreenKt.aboutItem(onBack, $c, $ch);
        }
    }
}
