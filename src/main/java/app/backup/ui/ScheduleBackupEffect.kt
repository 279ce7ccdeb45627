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
