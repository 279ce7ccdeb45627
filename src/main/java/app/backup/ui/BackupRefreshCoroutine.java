/*
 * Suspend lambda that asks the view model to reload its backups when it runs inside a coroutine.
 */
package app.backup.ui;

public final class BackupRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BackupViewModel viewModel;
    public BackupRefreshCoroutine(BackupViewModel viewModel, kotlin.coroutines.Continuation continuation) { super(2, continuation); 
        this.viewModel = viewModel;
     }
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BackupRefreshCoroutine(this.viewModel, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds that fresh instance, runs its body directly with Unit as the resumed
        // result, and returns Unit.
        BackupRefreshCoroutine backupRefreshCoroutine = (BackupRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        backupRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before loadBackups is reached; the body never suspends,
        // so it finishes on its first call.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.loadBackups();
        return kotlin.Unit.INSTANCE;
    }
}
