/*
 * Builds the new selection as a whole set and stores it with one setValue call, so the state holds
 * either no ids or the ids of the current product list, never a mix of old and new.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the selected product ids either to `kotlin.collections.SetsKt.emptySet()` or to every id in the given products.
 */
public final class ClearOrSelectProductIdsAction implements kotlin.jvm.functions.Function0 {
    public final boolean $clearAll;
    public final MutableState $selectedIdsState;
    public final List $uiProducts;

    public ClearOrSelectProductIdsAction(boolean z, MutableState mutableState, List list) {
        this.$clearAll = z;
        this.$selectedIdsState = mutableState;
        this.$uiProducts = list;
    }

    @Override
    public final Object invoke() {
        if (this.$clearAll) {
            this.$selectedIdsState.setValue(kotlin.collections.SetsKt.emptySet());
        } else {
            List<Product> list = this.$uiProducts;
            MutableState mutableState = this.$selectedIdsState;
            ArrayList<Long> arrayList = new ArrayList<>();
            for (Product product : list) {
                Long id = product.getId();
                // Products whose getId() is null are skipped and equal ids collapse in toSet, so
                // products with ids 4, null and 4 select just {4}; an empty product list gives the
                // same empty set as clearing.
                if (id != null) {
                    arrayList.add(id);
                }
            }
            mutableState.setValue(kotlin.collections.CollectionsKt.toSet(arrayList));
        }
        return kotlin.Unit.INSTANCE;
    }
}
