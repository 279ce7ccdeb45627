/*
 * Click handler that validates a refund request and either submits it or shows a snackbar. With no
 * refundable items it shows a selection message, and with a blank reason it prompts for one.
 * Otherwise it builds refund lines from the sale's products and the per-product quantities, then
 * calls onSubmit with the lines and the reason. Snackbars are shown by launching on the captured
 * scope, so invoke returns without waiting for them.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.solsavia.aizahboutiquekmm.domain.model.RefundItem;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RefundSubmitAction implements kotlin.jvm.functions.Function0
{
    public final boolean hasRefundableItems;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Sale sale;
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final SnackbarHostState snackbarHostState;
    public final MutableState reasonState;
    /**
     * Quantities selected for refund, keyed by product id; a product with no entry counts as 0 and
     * is left out.
     */
    public final SnapshotStateMap quantities;

    public RefundSubmitAction(boolean hasRefundableItems, kotlinx.coroutines.CoroutineScope coroutineScope, Sale sale, kotlin.jvm.functions.Function2 onSubmit, SnackbarHostState snackbarHostState, MutableState reasonState, SnapshotStateMap quantities)
    {
        this.hasRefundableItems = hasRefundableItems;
        this.scope = coroutineScope;
        this.sale = sale;
        this.onSubmit = onSubmit;
        this.snackbarHostState = snackbarHostState;
        this.reasonState = reasonState;
        this.quantities = quantities;
    }

    @Override
    public Object invoke()
    {
        RefundItem refundItem;
        // Checks run in order: the item check wins over the reason check, so a blank reason is not
        // reported while nothing is refundable.
        if(!this.hasRefundableItems){
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefundSelectionSnackbar(this.snackbarHostState).show(continuation));
        }else if(!kotlin.text.StringsKt.isBlank((String) ((State) this.reasonState).getValue())){
            Iterable products = (Iterable) this.sale.getProducts();
            Collection refundItems = new ArrayList();
            Iterator iterator = products.iterator();
            while(iterator.hasNext()){
                SaleItem saleItem = (SaleItem) iterator.next();
                Integer selectedQuantity = (Integer) this.quantities.get(saleItem.getProduct().getId());
                int quantity = selectedQuantity != null ? selectedQuantity.intValue() : 0;
                if(quantity > 0){
                    // Per-unit share of the line's discount, spread evenly over the quantity sold.
                    // Example: a discount of 20 on 4 units is 5 per unit, so refunding 2 at 100
                    // each gives 100×2 − 5×2 = 190.
                    double itemDiscount = saleItem.getDiscount() / saleItem.getQuantity();
                    double quantityValue = quantity;
                    Long productId;
                    // A null product id is sent as 0. The leading 0L is the same for every item.
                    refundItem = new RefundItem(0L, (productId = saleItem.getProduct().getId()) != null ? productId.longValue() : 0L, saleItem.getProduct().getName(), saleItem.getProduct().getSku(), quantity, saleItem.getPricePerUnit(), saleItem.getPricePerUnit() * quantityValue - itemDiscount * quantityValue);
                }
                else{
                    refundItem = null;
                }
                if(refundItem != null){
                    refundItems.add(refundItem);
                }
            }
            // Submitted even when every quantity is 0, in which case the list is empty; the reason
            // is read again here rather than reused from the check.
            this.onSubmit.invoke(((List) refundItems), (String) ((State) this.reasonState).getValue());
        }else{
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShowRefundReasonPromptKt.showRefundReasonPrompt(this.snackbarHostState, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
