package app.backup.ui;

/**
 * Coroutine body that asks the view model to load backups. create() builds a fresh instance for
 * each start, so each run gets its own continuation.
 */
public final class BackupRefreshCoroutine extends y4.i_2 implements H4.p_2 {
    public final BackupViewModel viewModel;
    public BackupRefreshCoroutine(BackupViewModel viewModel, w4.e_2 continuation) { super(2, continuation); 
        this.viewModel = viewModel;
     }
    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        return new BackupRefreshCoroutine(this.viewModel, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        BackupRefreshCoroutine backupRefreshCoroutine = (BackupRefreshCoroutine) create((T4.z_2) scope, (w4.e_2) continuation);
        s4.L_2 unit = s4.L_2.a;
        // The body never suspends, so invoke() returns only after loadBackups() has returned.
        backupRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(result);
        this.viewModel.loadBackups();
        return s4.L_2.a;
    }
}
