package app.sales;

import androidx.camera.camera2.internal.F_2;

import java.util.List;
import java.util.Set;

/**
 * Coroutine body that adds the product SKU of every cart item to the shared SKU set.
 */
public final class RestoredSkuCollectSuspend extends y4.i_2 implements H4.p_2 {
    public final List cartItems;
    public final Set detectedSkus;

    public RestoredSkuCollectSuspend(List list, Set set, w4.e_2 continuation) {
        super(2, continuation);
        this.cartItems = list;
        this.detectedSkus = set;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new RestoredSkuCollectSuspend(this.cartItems, this.detectedSkus, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestoredSkuCollectSuspend restoredSkuCollectSuspend = (RestoredSkuCollectSuspend) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        restoredSkuCollectSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x($result);
        List $this$forEach$iv = this.cartItems;
        // A null or empty list adds nothing and prints nothing.
        if ($this$forEach$iv != null && !$this$forEach$iv.isEmpty()) {
            for (Object element$iv : $this$forEach$iv) {
                // Every element must be a CartItem, or the cast throws.
                CartItem it = (CartItem) element$iv;

                this.detectedSkus.add(it.getProduct().getSku());
            }
            // The count is the size of the whole set after deduplication, including entries added
            // earlier. Three items with two distinct SKUs added to an empty set give 2.
            String skuCount = F_2.l(this.detectedSkus.size(), "\ud83d\udd0d Restored ", " detected SKUs");
            System.out.println((Object) skuCount);
        }
        return s4.L_2.a;
    }
}
