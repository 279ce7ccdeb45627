/*
 * Click handler that reads the CustomerProfile key of a captured map entry and passes that key's
 * id, boxed as a Long, to a one-argument callback.
 */
package app.sales;

/**
 * Passes the id of the entry's customer to {@code onSelect}.
 */
public final class CustomerSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final java.util.Map.Entry entry;

    public CustomerSelectAction(kotlin.jvm.functions.Function1 onSelect, java.util.Map.Entry entry, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The key is read when the handler runs, not when it is built, and it must be a
                // CustomerProfile. The entry's value is never read.
                long id = ((com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile) entry.getKey()).getId();
                onSelect.invoke(id);
                break;
            }
            default: {
                long id = ((com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile) entry.getKey()).getId();
                onSelect.invoke(id);
                break;
            }
        }
        // The callback's own result is dropped, and Unit is returned in every case.
        return kotlin.Unit.INSTANCE;
    }
}
