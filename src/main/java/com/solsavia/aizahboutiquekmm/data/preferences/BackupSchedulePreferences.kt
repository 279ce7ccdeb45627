/*
 * Stores a backup schedule as six separate key-value entries in a Settings store and rebuilds it
 * when read. getBackupSchedule and saveBackupSchedule handle the whole BackupSchedule at once.
 * Each setter overwrites only its own keys, so a later getBackupSchedule returns a mix of both
 * kinds of write. The frequency is stored by its enum name.
 */
package com.solsavia.aizahboutiquekmm.data.preferences

import com.russhwolf.settings.Settings
import com.russhwolf.settings.set
import com.solsavia.aizahboutiquekmm.domain.model.BackupDestination
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import com.solsavia.aizahboutiquekmm.domain.model.BackupSchedule

class BackupSchedulePreferences(private val settings: Settings) {

    companion object {
        private const val KEY_BACKUP_FREQUENCY = "backup_frequency"
        private const val KEY_LOCAL_BACKUP_ENABLED = "backup_local_enabled"
        private const val KEY_CLOUD_BACKUP_ENABLED = "backup_cloud_enabled"
        private const val KEY_LAST_BACKUP_TIME = "last_backup_time"
        private const val KEY_NEXT_BACKUP_TIME = "next_backup_time"
        private const val KEY_BACKUP_ENABLED = "backup_enabled"
    }

    /**
     * Missing keys fall back to defaults: daily frequency, both destinations on, enabled, and 0
     * for both times. An empty store therefore reads as an enabled daily schedule that has never
     * run.
     */
    fun getBackupSchedule(): BackupSchedule {
        val frequencyName = settings.getString(
            KEY_BACKUP_FREQUENCY,
            BackupFrequency.DAILY.name
        )

        // A stored name that matches no BackupFrequency constant makes valueOf throw, and the
        // catch falls back to DAILY so the read does not fail.
        val frequency = try {
            BackupFrequency.valueOf(frequencyName)
        } catch (e: Exception) {
            BackupFrequency.DAILY
        }

        return BackupSchedule(
            frequency = frequency,
            destination = BackupDestination(
                local = settings.getBoolean(KEY_LOCAL_BACKUP_ENABLED, true),
                cloud = settings.getBoolean(KEY_CLOUD_BACKUP_ENABLED, true)
            ),
            lastBackupTime = settings.getLong(KEY_LAST_BACKUP_TIME, 0L),
            nextScheduledBackupTime = settings.getLong(KEY_NEXT_BACKUP_TIME, 0L),
            enabled = settings.getBoolean(KEY_BACKUP_ENABLED, true)
        )
    }

    /**
     * Writes every field, so it replaces whatever the single-field setters stored earlier.
     */
    fun saveBackupSchedule(schedule: BackupSchedule) {
        settings[KEY_BACKUP_FREQUENCY] = schedule.frequency.name
        settings[KEY_LOCAL_BACKUP_ENABLED] = schedule.destination.local
        settings[KEY_CLOUD_BACKUP_ENABLED] = schedule.destination.cloud
        settings[KEY_LAST_BACKUP_TIME] = schedule.lastBackupTime
        settings[KEY_NEXT_BACKUP_TIME] = schedule.nextScheduledBackupTime
        settings[KEY_BACKUP_ENABLED] = schedule.enabled
    }

    fun setBackupEnabled(enabled: Boolean) {
        settings[KEY_BACKUP_ENABLED] = enabled
    }

    fun setBackupFrequency(frequency: BackupFrequency) {
        settings[KEY_BACKUP_FREQUENCY] = frequency.name
    }

    fun setDestinations(local: Boolean, cloud: Boolean) {
        settings[KEY_LOCAL_BACKUP_ENABLED] = local
        settings[KEY_CLOUD_BACKUP_ENABLED] = cloud
    }

    fun setLastBackupTime(timeMillis: Long) {
        settings[KEY_LAST_BACKUP_TIME] = timeMillis
    }

    fun setNextBackupTime(timeMillis: Long) {
        settings[KEY_NEXT_BACKUP_TIME] = timeMillis
    }
}
