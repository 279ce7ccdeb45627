package app.navigation;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine that launches a {@link ConfigSyncAction} on the scope it was
 * given, handing it the repositories and state holders it holds.
 */
public final class ConfigLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed at construction. The sync action is always handed this scope, never the argument given
     * to create or invoke.
     */
    public final CoroutineScope scope;
    public final AppConfigRepository appConfigRepository;
    public final app.device.AuthRepository callback;
    public final ConfigRepository configRepository;
    public final MutableState currencyState;
    public final MutableState nameState;
    public final MutableState loadingState;

    /**
     * Creates a coroutine that launches a configuration sync job.
     *
     * @param scope               the coroutine scope in which the sync job will be launched.
     * @param appConfigRepository the repository used by the sync job.
     * @param callback            passed on to the sync job.
     * @param configRepository    a repository providing access to application configuration.
     * @param currencyState       state holder passed on to the sync job.
     * @param nameState           state holder passed on to the sync job.
     * @param loadingState        state holder passed on to the sync job.
     * @param continuation        the continuation to resume when this coroutine completes.
     */
    public ConfigLoadCoroutine(CoroutineScope scope, AppConfigRepository appConfigRepository, app.device.AuthRepository callback, ConfigRepository configRepository, MutableState currencyState, MutableState nameState, MutableState loadingState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.appConfigRepository = appConfigRepository;
        this.callback = callback;
        this.configRepository = configRepository;
        this.currencyState = currencyState;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    /**
     * The scope2 argument is ignored. The copy keeps this instance's scope, repositories, callback
     * and state holders by reference.
     */
    @Override
    public final Continuation create(Object scope2, Continuation continuation) {
        return new ConfigLoadCoroutine(scope, appConfigRepository, callback, configRepository, currencyState, nameState, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast still requires a CoroutineScope even though create ignores the value, so any
        // other value throws ClassCastException here.
        var continuation = (ConfigLoadCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Returns what invokeSuspend returns, which is always Unit here.
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A new ConfigSyncAction is built on every run from the same held references, with a null
        // continuation. The argument order follows its constructor: callback sits between the two
        // repositories.
        ConfigSyncAction configSyncAction = new ConfigSyncAction(this.appConfigRepository, this.callback, this.configRepository, this.currencyState, this.nameState, this.loadingState, null);
        kotlinx.coroutines.BuildersKt.launch(
                this.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                configSyncAction
        );
        return Unit.INSTANCE;
    }

}
