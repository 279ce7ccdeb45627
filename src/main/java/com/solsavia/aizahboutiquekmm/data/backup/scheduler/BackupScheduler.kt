package com.solsavia.aizahboutiquekmm.data.backup.scheduler

import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency

/**
 * Schedules the periodic backup and runs a backup on demand; AndroidBackupScheduler does it with
 * WorkManager.
 */
interface BackupScheduler {
    /** Replaces any scheduled backup; NEVER only cancels. False when scheduling failed. */
    suspend fun scheduleBackup(frequency: BackupFrequency): Boolean

    suspend fun cancelScheduledBackups()

    /** Creates a local backup and/or uploads the newest one to Drive; the message says what was done. */
    suspend fun executeBackupNow(includeLocal: Boolean, includeCloud: Boolean): Result<String>

    suspend fun isBackupScheduled(): Boolean

    /** When scheduleBackup([frequency]) first runs the backup, in epoch milliseconds. */
    fun nextBackupTime(frequency: BackupFrequency): Long
}
