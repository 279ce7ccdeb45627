package app.sales;

import app.viewmodel.CustomersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets the query of the customers view model to an empty string.
 */
public final class ShowMessageAction
        implements Function0 {

    public final int mode;
    public final CustomersViewModel messenger;

    /**
     * @param messenger view model whose query is reset
     * @param mode      variant of this action; every variant resets the query
     */
    public ShowMessageAction(CustomersViewModel messenger, int mode) {
        this.mode      = mode;
        this.messenger = messenger;
    }

    @Override
    public Object invoke() {
        // Any mode, including unknown ones, calls updateQuery("") exactly once per invoke.
        switch (mode) {
            case 0: // reset search query
                // An empty string is passed, never null.
                messenger.updateQuery("");
                break;
            default:
                messenger.updateQuery("");
                break;
        }
        return Unit.INSTANCE;
    }
}
