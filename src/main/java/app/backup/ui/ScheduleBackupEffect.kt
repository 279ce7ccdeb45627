package app.backup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency

@Composable
fun ScheduleBackupEffect(
    scheduler: BackupScheduler,
    selectedFrequency: MutableState<BackupFrequency>
) {
    // Keyed on the frequency value, so each new selection cancels the running effect and schedules
    // again once.
    LaunchedEffect(selectedFrequency.value) {
        scheduler.scheduleBackup(selectedFrequency.value)
    }
}

/**
 * The effect's body as a coroutine body of its own, which the Google Drive destination switch launches
 * (BackupDestinationToggle): schedules the backup at the frequency current when it runs. The trailing
 * continuation is the one such a body is built with (always null there).
 */
class ScheduleBackupEffect(
    private val scheduler: BackupScheduler,
    private val selectedFrequency: MutableState<BackupFrequency>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scheduleBackupNow(scheduler, selectedFrequency)
}
