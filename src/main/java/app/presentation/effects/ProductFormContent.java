/*
 * Column-scoped content lambda for the product form. It passes the stored UI state, edit view
 * model and visibility state to the target, together with the ColumnScope, Composer and
 * changed-flags int it receives. Variant 0 targets the form card content and any other variant the
 * form bottom content.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.product.ProductEditViewModel;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;

import kotlin.jvm.functions.Function3;

public final class ProductFormContent implements Function3 {
    public final int variant;
    public final State uiState;
    public final ProductEditViewModel viewModel;
    public final MutableState visible;

    public ProductFormContent(State uiState, ProductEditViewModel viewModel, MutableState visible, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                // p3 is cast to Integer, not Number, so it must be a boxed Integer. p1 must be a
                // ColumnScope and p2 a Composer, or a ClassCastException is thrown.
                return ProductFormScreenKt.formCardContent(this.uiState, this.viewModel, this.visible, (androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ProductFormScreenKt.formBottomContent(this.uiState, this.viewModel, this.visible, (androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
