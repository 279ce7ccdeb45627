/*
 * Groups backup frequency, destinations, timestamps and an enabled flag; defaults give enabled
 * daily backups to local and cloud.
 */
package com.solsavia.aizahboutiquekmm.domain.model

data class BackupSchedule(
    val frequency: BackupFrequency = BackupFrequency.DAILY,
    val destination: BackupDestination = BackupDestination(),
    val lastBackupTime: Long = 0L,
    val nextScheduledBackupTime: Long = 0L,
    val enabled: Boolean = true
)
