package app.navigation;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that launches four child coroutines on the received scope,
 * one per repository, each paired with the state holder it is given.
 */
public final class InitialDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // ── Constructor parameters (declaration order) ──────────────────────────────

    public final ProductRepository productRepository;
    public final MutableState productsState;
    public final SaleRepository saleRepository;
    public final MutableState salesState;
    public final CustomerRepository customerRepository;
    public final MutableState customersState;
    public final LeadRepository leadRepository;
    public final MutableState leadsState;

    // ── Runtime storage ──────────────────────────────────────────────────────────

    /** The coroutine scope received from [create]. */
    public Object scope;

    public InitialDataLoader(ProductRepository productRepository, MutableState productsState,
            SaleRepository saleRepository, MutableState salesState,
            CustomerRepository customerRepository, MutableState customersState,
            LeadRepository leadRepository, MutableState leadsState,
            Continuation continuation) {
        // Arity 2 matches the two arguments of Function2, the scope and the continuation.
        super(2, continuation);
        this.productRepository = productRepository;
        this.productsState = productsState;
        this.saleRepository = saleRepository;
        this.salesState = salesState;
        this.customerRepository = customerRepository;
        this.customersState = customersState;
        this.leadRepository = leadRepository;
        this.leadsState = leadsState;
    }

    /**
     * Creates a copy of this coroutine bound to the given continuation and
     * remembers the given scope.
     *
     * @param value the coroutine scope argument.
     * @param continuation the continuation for this coroutine.
     * @return a new [InitialDataLoader] that can be invoked.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every run works on a fresh instance, so the scope stored below belongs to that run only.
        // Repositories and state holders are shared by reference with this instance.
        InitialDataLoader loader = new InitialDataLoader(
                productRepository, productsState,
                saleRepository, salesState,
                customerRepository, customersState,
                leadRepository, leadsState,
                continuation
        );
        // Stored untyped and cast only in invokeSuspend. A value reaching create directly that is
        // not a CoroutineScope fails there, not here.
        loader.scope = value;
        return loader;
    }

    /**
     * Runs this coroutine body for the given scope.
     *
     * @param value the coroutine scope.
     * @param continuation the continuation to resume.
     * @return [Unit].
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // throws ClassCastException before any loader is built.
        InitialDataLoader loader = (InitialDataLoader) create(
                (CoroutineScope) value,
                (Continuation) continuation
        );
        Unit result = Unit.INSTANCE;
        // The value returned by invokeSuspend is not passed on, so this method always returns
        // Unit.
        loader.invokeSuspend(result);
        return Unit.INSTANCE;
    }

    /**
     * Launches four independent coroutines on the received scope, one for
     * each repository and its state holder.
     *
     * @param result the result from a previous suspension point.
     * @return [Unit].
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // The four loaders are passed in a fixed order: products, sales, customers, leads. Each
        // call returns before the next loader is built. Each loader gets a null continuation and
        // the same null and 3 arguments. Each repository keeps the state holder it was paired with
        // in the constructor.
        kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ProductCountLoader(
                        productRepository, productsState, null)
        );

        kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaleCountLoader(
                        saleRepository, salesState, null)
        );

        kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CustomerCountLoader(
                        customerRepository, customersState, null)
        );

        kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LeadCountLoader(
                        leadRepository, leadsState, null)
        );

        return Unit.INSTANCE;
    }
}
