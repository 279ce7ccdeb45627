/*
 * Content lambda run inside an ExposedDropdownMenuBox on the product form. It hands the stored UI
 * state, SnapshotStateMap, expanded flag, options state and edit view model to the target,
 * together with the menu box scope, Composer and changed-flags int. Variant 0 targets the category
 * dropdown content and any other variant the size dropdown content.
 */
package app.presentation.effects;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.product.ProductEditViewModel;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;

import kotlin.jvm.functions.Function3;

public final class ProductFormDropdownContent implements Function3 {
    public final int variant;
    public final State uiState;
    public final SnapshotStateMap stateMap;
    public final MutableState expanded;
    public final State options;
    public final ProductEditViewModel viewModel;

    public ProductFormDropdownContent(State uiState, SnapshotStateMap stateMap, MutableState expanded, State options, ProductEditViewModel viewModel, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.stateMap = stateMap;
        this.expanded = expanded;
        this.options = options;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                return ProductFormScreenKt.categoryDropdownContent(this.uiState, this.stateMap, this.expanded, this.options, this.viewModel, (ExposedDropdownMenuBoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Both targets get the same arguments in the same order. p1 must be the menu box scope
            // and p3 a boxed Integer, or the cast throws.
            default:
                return ProductFormScreenKt.sizeDropdownContent(this.uiState, this.stateMap, this.expanded, this.options, this.viewModel, (ExposedDropdownMenuBoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
