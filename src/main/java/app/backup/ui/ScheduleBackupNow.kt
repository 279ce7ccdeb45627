package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency

/**
 * Uses the frequency current at call time. The scheduling result is ignored.
 */
suspend fun scheduleBackupNow(scheduler: BackupScheduler, frequency: MutableState<BackupFrequency>) {
    scheduler.scheduleBackup(frequency.value)
}

/**
 * [scheduleBackupNow] as the coroutine body the destination switches launch (BackupDestinationToggle),
 * with the continuation such a body is built with last (always null there).
 */
class ScheduleBackupNow(
    private val scheduler: BackupScheduler,
    private val frequency: MutableState<BackupFrequency>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scheduleBackupNow(scheduler, frequency)
}
