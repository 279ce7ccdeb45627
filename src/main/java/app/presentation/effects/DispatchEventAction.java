/*
 * Click action for a dropdown choice that sends the stored string to the product edit view model
 * as a category or size update, then closes the menu by setting the expanded state to false.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import app.product.ProductEditViewModel;
import app.product.UpdateCategory;
import app.product.UpdateSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final int variant;
    public final ProductEditViewModel viewModel;
    public final String value;
    public final MutableState expanded;

    public DispatchEventAction(ProductEditViewModel viewModel, String value, MutableState expanded, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.value = value;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.handleEvent(new UpdateCategory(this.value));
                this.expanded.setValue(Boolean.FALSE);
                break;
            // Any variant other than 0, such as 1, sends UpdateSize. In both branches the menu is
            // closed only after the event has been handled.
            default:
                this.viewModel.handleEvent(new UpdateSize(this.value));
                this.expanded.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
