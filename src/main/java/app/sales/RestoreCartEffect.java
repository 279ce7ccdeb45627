/*
 * Coroutine body that copies previously saved cart items into the live cart. create makes a copy
 * bound to a new continuation, and invoke runs its invokeSuspend a single time, returning Unit
 * because nothing suspends. The restore is guarded so that repeated runs do not duplicate items.
 */
package app.sales;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

public final class RestoreCartEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    /**
     * Saved items to restore; null skips the restore.
     */
    public final List cartItems;
    public final SnapshotStateList cart;

    public RestoreCartEffect(List list, SnapshotStateList snapshotStateList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cartItems = list;
        this.cart = snapshotStateList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RestoreCartEffect(this.cartItems, this.cart, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RestoreCartEffect effect = (RestoreCartEffect) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only restore saved items into an empty cart
        if (this.cartItems != null && !((Collection) this.cartItems).isEmpty() && this.cart.isEmpty()) {
            // Example: three saved items and an empty cart add all three and log a count of 3,
            // while a cart already holding one item gets nothing added.
            this.cart.addAll((Collection) this.cartItems);
            String message = "\uD83D\uDED2 Restored " + this.cartItems.size() + " cart items";
            System.out.println((Object) message);
        }

        return kotlin.Unit.INSTANCE;
    }
}
