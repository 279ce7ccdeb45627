package app.sales;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a reset event to the view model: a category filter of {@code null} (mode 0)
 * or an empty product search (any other mode).
 */
public final class EmitEventAction implements Function0 {

    public final int instanceClass;
    public final SaleRefundViewModel viewModel;

    public EmitEventAction(final SaleRefundViewModel sink, final int instanceClass) {
        this.instanceClass   = instanceClass;
        this.viewModel       = sink;
    }

    @Override
    public Object invoke() {
        // Mode 0 clears the category filter with null. Every other value, including unknown ones,
        // falls to the empty search, so a new variant needs its own case above default.
        switch (instanceClass) {
            case 0: {
                viewModel.onEvent(new FilterByCategory(null));
                return Unit.INSTANCE;
            }
            default: {
                viewModel.onEvent(new SearchProducts(""));
                return Unit.INSTANCE;
            }
        }
    }
}
