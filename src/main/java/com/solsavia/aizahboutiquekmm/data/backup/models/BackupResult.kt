/*
 * Reports a backup run's state as progress, success with BackupInfo, an error, or cancellation.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

sealed class BackupResult {
    data class Progress(val progress: Int, val message: String = "") : BackupResult()
    data class Success(val backupInfo: BackupInfo) : BackupResult()
    data class Error(val exception: Exception, val message: String = "") : BackupResult()
    /**
     * Single shared instance that carries no data.
     */
    object Cancelled : BackupResult()
}
