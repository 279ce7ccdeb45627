/*
 * Runs as a coroutine body that, when the current product has an id, starts a child job in the
 * captured scope that works with inventory movements for that product. The job gets the
 * repository, the product and the movement state holder. create copies the captured values into a
 * new instance for each run, invoke runs it at once, and invokeSuspend returns without waiting for
 * the child.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.domain.model.Product;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecordMovementEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState productState;
    public final InventoryMovementRepository repository;
    public final MutableState movementState;

    public RecordMovementEffect(CoroutineScope coroutineScope, MutableState mutableState, InventoryMovementRepository inventoryMovementRepository, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.productState = mutableState;
        this.repository = inventoryMovementRepository;
        this.movementState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InventoryMovementRepository inventoryMovementRepository = this.repository;
        MutableState mutableState = this.movementState;
        return new RecordMovementEffect(this.scope, this.productState, inventoryMovementRepository, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return ((RecordMovementEffect) create((CoroutineScope) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the body was resumed with before any state is read.
        ResultKt.throwOnFailure(obj);
        Product product = (Product) this.productState.getValue();
        // Reads the product once per run; a null product, or a product whose id is null, skips the
        // launch, so no job starts until a product with an id is present.
        if ((product != null ? product.getId() : null) != null) {
            MutableState mutableState = this.movementState;
            InventoryMovementRepository inventoryMovementRepository = this.repository;
            // Passes the product read above rather than the state holder, so later changes to the
            // product state do not reach a job already started.
            ProductDetailScreenKt$RecordMovementEffect$1 productDetailScreenKt$RecordMovementEffect$1 = new ProductDetailScreenKt$RecordMovementEffect$1(inventoryMovementRepository, product, mutableState, null);
            // Schedules the job as a child of the captured scope and returns at once; this body
            // finishes before the job does.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, productDetailScreenKt$RecordMovementEffect$1);
        }
        return Unit.INSTANCE;
    }
}
