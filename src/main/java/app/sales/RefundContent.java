/*
 * Composable body that passes one of two captured value sets to a screen helper. The constructor
 * that is used fixes kind: the ImageVector overload always takes branch 0, and the RefundType
 * overload takes the default branch.
 */
package app.sales;

/**
 * Kind 0 draws the modern sales screen's icon content, kind 1 the sale detail
 * screen's refund type content.
 */
public final class RefundContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds an ImageVector for kind 0 and a RefundType for kind 1. invoke casts it back according
     * to kind.
     */
    public final Object iconOrType;
    public final String text;
    public final long amount;

    public RefundContent(
        androidx.compose.ui.graphics.vector.ImageVector iconOrType,
        String text,
        long amount
    ) {
        this.kind = 0;
        this.iconOrType = iconOrType;
        this.text = text;
        this.amount = amount;
    }

    /**
     * For kind 1, text stores the restoreStock argument and amount stores the long that comes
     * before it.
     */
    public RefundContent(
        com.solsavia.aizahboutiquekmm.domain.model.RefundType paymentMethod,
        long amount,
        String restoreStock
    ) {
        this.kind = 1;
        this.iconOrType = paymentMethod;
        this.amount = amount;
        this.text = restoreStock;
    }

    @Override
    public Object invoke(Object composer, Object content) {
        // The two callees take amount and text in opposite orders. Kind 0 passes (icon, text,
        // amount) and kind 1 passes (type, amount, text). Each callee's result is returned
        // directly, and content must be an Integer.
        switch (kind) {
            case 0: {
                return com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt.quickActionIconContent(
                    (androidx.compose.ui.graphics.vector.ImageVector) iconOrType,
                    text,
                    amount,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            }
            default: {
                return com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt.saleHeaderCardContent(
                    (com.solsavia.aizahboutiquekmm.domain.model.RefundType) iconOrType,
                    amount,
                    text,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            }
        }
    }
}
