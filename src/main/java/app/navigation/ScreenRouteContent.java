/*
 * Wraps one string as a three-argument scoped content function. invoke hands the string, together
 * with the scope, Composer and flags it receives, to one of six card or label builders picked by
 * kind. Each branch returns the builder's result unchanged. Kinds 0 to 3 and the default take a
 * ColumnScope as the first argument.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.CipherConfigScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;

import kotlin.jvm.functions.Function3;

// Scoped composable content that shows a text; kind selects the screen function to call.
public final class ScreenRouteContent implements Function3 {

    /**
     * Only 0 to 4 name branches; every other value, negatives included, reaches
     * loggingOutCardContent.
     */
    public final int kind;

    /**
     * Passed as the first argument to whichever builder kind selects; nothing here checks it for
     * null.
     */
    public final String text;

    public ScreenRouteContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Arguments arrive as scope, Composer and boxed Integer flags. A null third argument throws
     * NullPointerException on unboxing, and a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(
        Object CreateReportDialog,
        Object RecomposeStatusRow,
        Object MonitorState
    ) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int AccessibleTextArea = ((Integer) MonitorState).intValue();
                String str = this.text;
                // The text is passed first and the scope second, so the builder's parameter order
                // differs from invoke's; the flags are passed through without updateChangedFlags.
                return CipherConfigScreenKt.ErrorMessageText(str, cardScope, composer, AccessibleTextArea);
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int AccessibleTextArea2 = ((Integer) MonitorState).intValue();
                String str = this.text;
                // Same call shape as kind 0, ending in the subscription error card builder.
                return SubscriptionScreenKt.errorCardContent(str, cardScope, composer, AccessibleTextArea2);
            }
            case 2: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int AccessibleTextArea3 = ((Integer) MonitorState).intValue();
                String str = this.text;
                return UserProfileScreenKt.messageCardContent(str, cardScope, composer, AccessibleTextArea3);
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int AccessibleTextArea4 = ((Integer) MonitorState).intValue();
                String str = this.text;
                // Same ColumnScope shape as kinds 0 to 2, for the product description card.
                return ProductDetailScreenKt.descriptionCardContent(str, cardScope, composer, AccessibleTextArea4);
            }
            case 4: {
                // Only this branch casts the first argument to androidx.compose.foundation.layout.RowScope instead of androidx.compose.foundation.layout.ColumnScope. Kind 4
                // must therefore be invoked with that scope, or the cast throws
                // ClassCastException.
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int AccessibleTextArea5 = ((Integer) MonitorState).intValue();
                String str = this.text;
                return ModernSalesScreenKt.quickActionLabelContent(str, buttonScope, composer, AccessibleTextArea5);
            }
            // Reached by kind 5 and by any other value outside 0 to 4.
            default: {
                androidx.compose.foundation.layout.ColumnScope it = (androidx.compose.foundation.layout.ColumnScope) CreateReportDialog;
                Composer composer = (Composer) RecomposeStatusRow;
                int i = ((Integer) MonitorState).intValue();
                String str = this.text;
                return TrialExpiredScreenKt.loggingOutCardContent(str, it, composer, i);
            }
        }
    }
}
