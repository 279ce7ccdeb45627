/*
 * Routes a two-argument composable call, made of a Composer and an Int, to one of thirty
 * no-receiver content functions from five holders, picked by a fixed index. Both arguments are
 * cast and unboxed before the switch, then passed unchanged to whichever function the index
 * selects. The groups are 0 deleted sales, 1 to 13 leads, 14 to 22 manual sale components, 23 to
 * 28 modern sales, and the default new sale back icon.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ManualSaleComponentsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$NewSaleScreenKt;

import kotlin.jvm.functions.Function2;

// Реализует Function2 (Composer, Int); вызываемая лямбда выбирается по индексу
public final class SingletonComposeRouter implements Function2 {
    /**
     * Any int is accepted, and values outside 0 to 28 reach the default branch.
     */
    public final int index;

    public SingletonComposeRouter(int i) {
        this.index = i;
    }

    /**
     * Returns the selected function's result as is.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Both conversions run before the switch, so a non-Composer first argument, or a null or
        // non-Integer second argument, fails for every index.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ComposableSingletons$DeletedSalesScreenKt.staticContent(composer, intValue);
            // Leads fills 1 to 13. Indices 8 and 13 call different functions despite their similar
            // names, so they are not interchangeable.
            case 1:
                return ComposableSingletons$LeadsScreenKt.backIconContent(composer, intValue);
            case 2:
                return ComposableSingletons$LeadsScreenKt.searchLeadsContent(composer, intValue);
            case 3:
                return ComposableSingletons$LeadsScreenKt.clearSearchContent(composer, intValue);
            case 4:
                return ComposableSingletons$LeadsScreenKt.deleteIconContent(composer, intValue);
            case 5:
                return ComposableSingletons$LeadsScreenKt.closeIconContent(composer, intValue);
            case 6:
                return ComposableSingletons$LeadsScreenKt.createNewLeadContent(composer, intValue);
            case 7:
                // A second back icon, separate from the one at 1.
                return ComposableSingletons$LeadsScreenKt.secondaryBackIconContent(composer, intValue);
            case 8:
                return ComposableSingletons$LeadsScreenKt.createLeadIconHelper(composer, intValue);
            case 9:
                return ComposableSingletons$LeadsScreenKt.peopleEmojiContent(composer, intValue);
            case 10:
                return ComposableSingletons$LeadsScreenKt.leadDescriptionContent(composer, intValue);
            case 11:
                return ComposableSingletons$LeadsScreenKt.leadExampleContent(composer, intValue);
            case 12:
                return ComposableSingletons$LeadsScreenKt.createLeadButtonContent(composer, intValue);
            case 13:
                return ComposableSingletons$LeadsScreenKt.createLeadIconContent(composer, intValue);
            // Manual sale components take 14 to 22, first to ninth in order, so index minus 13
            // gives the ordinal.
            case 14:
                return ComposableSingletons$ManualSaleComponentsKt.firstStaticContent(composer, intValue);
            case 15:
                return ComposableSingletons$ManualSaleComponentsKt.secondStaticContent(composer, intValue);
            case 16:
                return ComposableSingletons$ManualSaleComponentsKt.thirdStaticContent(composer, intValue);
            case 17:
                return ComposableSingletons$ManualSaleComponentsKt.fourthStaticContent(composer, intValue);
            case 18:
                return ComposableSingletons$ManualSaleComponentsKt.fifthStaticContent(composer, intValue);
            case 19:
                return ComposableSingletons$ManualSaleComponentsKt.sixthStaticContent(composer, intValue);
            case 20:
                return ComposableSingletons$ManualSaleComponentsKt.seventhStaticContent(composer, intValue);
            case 21:
                return ComposableSingletons$ManualSaleComponentsKt.eighthStaticContent(composer, intValue);
            case 22:
                return ComposableSingletons$ManualSaleComponentsKt.ninthStaticContent(composer, intValue);
            // Modern sales takes 23 to 28.
            case 23:
                return ComposableSingletons$ModernSalesScreenKt.firstStaticContent(composer, intValue);
            // The empty state card sits at 24, so the second to fifth static contents lie at 25 to
            // 28, and index minus 23 does not give their ordinal.
            case 24:
                return ComposableSingletons$ModernSalesScreenKt.showEmptyStateCard(composer, intValue);
            case 25:
                return ComposableSingletons$ModernSalesScreenKt.secondStaticContent(composer, intValue);
            case 26:
                return ComposableSingletons$ModernSalesScreenKt.thirdStaticContent(composer, intValue);
            case 27:
                return ComposableSingletons$ModernSalesScreenKt.fourthStaticContent(composer, intValue);
            case 28:
                return ComposableSingletons$ModernSalesScreenKt.fifthStaticContent(composer, intValue);
            // Serves 29 and every out-of-range index, negative ones included, with the new sale
            // back icon.
            default:
                return ComposableSingletons$NewSaleScreenKt.backIcon(composer, intValue);
        }
    }
}
