/*
 * Coroutine body that adds the SKU of every product in a cart list to a shared set, then prints
 * how many SKUs the set holds. create rebuilds it with the same list and set for a new
 * continuation. invoke runs that copy right away.
 */
package app.sales;


import java.util.List;
import java.util.Set;

public final class RestoredSkuCollectSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List cartItems;
    /**
     * Changed in place. Because it is a set, a SKU that repeats across cart items, or that was
     * already present, is stored only once.
     */
    public final Set detectedSkus;

    public RestoredSkuCollectSuspend(List list, Set set, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cartItems = list;
        this.detectedSkus = set;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RestoredSkuCollectSuspend(this.cartItems, this.detectedSkus, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestoredSkuCollectSuspend restoredSkuCollectSuspend = (RestoredSkuCollectSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        restoredSkuCollectSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        List $this$forEach$iv = this.cartItems;
        // A null or empty list skips both the loop and the print.
        if ($this$forEach$iv != null && !$this$forEach$iv.isEmpty()) {
            for (Object element$iv : $this$forEach$iv) {
                // Throws ClassCastException if an element is not a CartItem.
                CartItem it = (CartItem) element$iv;

                this.detectedSkus.add(it.getProduct().getSku());
            }
            // The count is the set's total size, so it includes SKUs added before this run. For
            // example, three cart items sharing two SKUs, added to an empty set, report 2.
            String skuCount = "\ud83d\udd0d Restored " + this.detectedSkus.size() + " detected SKUs";
            System.out.println((Object) skuCount);
        }
        return kotlin.Unit.INSTANCE;
    }
}
