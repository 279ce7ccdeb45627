/*
 * Action that sends one fixed request to the product view model. Variant 0 sends FilterByCategory
 * with a null category, and any other variant sends SearchProducts with an empty query; each call
 * returns Unit.
 */
package app.presentation.effects;

import app.product.FilterByCategory;
import app.product.ProductEditViewModel2;
import app.product.SearchProducts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int variant;
    public final ProductEditViewModel2 viewModel;

    public NavigationAction(ProductEditViewModel2 viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.handleAction(new FilterByCategory(null));
                break;
            default:
                this.viewModel.handleAction(new SearchProducts(""));
                break;
        }
        return Unit.INSTANCE;
    }
}
