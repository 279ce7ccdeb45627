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
