package app.sales;

import androidx.camera.camera2.internal.F_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

/**
 * Effect that refills the live cart from a saved item list.
 */
public final class RestoreCartEffect extends y4.i_2 implements H4.p_2
{

    public final List cartItems;
    public final SnapshotStateList cart;

    public RestoreCartEffect(List list, SnapshotStateList snapshotStateList, w4.e_2 continuation) {
        super(2, continuation);
        this.cartItems = list;
        this.cart = snapshotStateList;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new RestoreCartEffect(this.cartItems, this.cart, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RestoreCartEffect effect = (RestoreCartEffect) this.create((T4.z_2) coroutineScope, (w4.e_2) continuation);
        s4.L_2 unit = s4.L_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x4.a_2 suspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        // Only restore saved items into an empty cart
        if (this.cartItems != null && !((Collection) this.cartItems).isEmpty() && this.cart.isEmpty()) {
            // The cart must be empty before items are added, so running the effect again never
            // duplicates items. A null or empty saved list leaves the cart untouched.
            this.cart.addAll((Collection) this.cartItems);
            // The log message is built from the prefix, the restored item count and the suffix.
            String message = F_2.l(this.cartItems.size(), "\uD83D\uDED2 Restored ", " cart items");
            System.out.println((Object) message);
        }

        return s4.L_2.a;
    }
}
