/*
 * Asks the scheduler to schedule backups at the given frequency and sets the flag to true only on
 * success; a failure leaves it unchanged.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency

suspend fun scheduleBackupJob(scheduler: BackupScheduler, frequency: BackupFrequency, scheduledState: MutableState<Boolean>) {
    val success = scheduler.scheduleBackup(frequency)
    if (success) {
        scheduledState.value = true
    }
}
