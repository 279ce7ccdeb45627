/*
 * Re-registers a saved backup schedule with the scheduler. restore() resolves the scheduler and
 * preferences from Koin through the app, reads the stored schedule, and stops early for a disabled
 * or NEVER schedule. Otherwise it schedules the backup and logs the outcome. Any exception is
 * caught and logged, so callers never see a failure.
 */
package app.navigation

import android.util.Log
import com.solsavia.aizahboutiquekmm.AizahBoutiqueApp
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import org.koin.android.ext.android.inject

class BackupScheduleRestorer(
    private val app: AizahBoutiqueApp
) {
    suspend fun restore() {
        try {
            // These delegates resolve lazily on first access, so a missing Koin binding fails
            // inside the try and is only logged.
            val backupScheduler: BackupScheduler by app.inject()
            val backupSchedulePreferences: BackupSchedulePreferences by app.inject()
            val backupSchedule = backupSchedulePreferences.getBackupSchedule()
            Log.d("AizahBoutiqueApp", "Restoring backup schedule: " + backupSchedule.frequency.name)
            // Nothing to schedule when backups are off
            if (!backupSchedule.enabled || backupSchedule.frequency == BackupFrequency.NEVER) {
                return
            }
            // A false result leaves nothing scheduled; it is only logged as a warning and is not
            // retried.
            val scheduled = backupScheduler.scheduleBackup(backupSchedule.frequency)
            if (scheduled) {
                Log.d("AizahBoutiqueApp", "Backup schedule restored successfully")
            } else {
                Log.w("AizahBoutiqueApp", "Failed to restore backup schedule")
            }
        } catch (e: Exception) {
            Log.e("AizahBoutiqueApp", "Failed to initialize scheduled backups", e)
        }
    }
}
