package app.ui.callbacks;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable content lambdas that capture a one-argument callback and a mutable state.
 */
public final class StateScreenContent implements Function3 {
    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    /**
     * The int picks the content: 0 profile settings item, 1 product detail card, anything else the
     * stock card.
     */
    public StateScreenContent(Function1 valueCallback, MutableState mutableState, int i) {
        variant = i;
        this.callback = valueCallback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 expects a LazyItemScope receiver and the others ColumnScope. A wrong receiver type
        // throws ClassCastException. Callback and state are passed through unchanged.
        switch (variant) {
            case 0:
                return UserProfileScreenKt.settingsItemContent(this.callback, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductDetailScreenKt.detailCardContent(this.callback, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return StockScreenKt.stockCardContent(this.callback, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
