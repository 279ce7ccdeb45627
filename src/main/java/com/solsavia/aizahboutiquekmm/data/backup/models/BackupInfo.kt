package com.solsavia.aizahboutiquekmm.data.backup.models

/**
 * A backup file as listed on the backup screens: its id is the file's modification time, and the
 * counts and type come from the metadata stored inside it.
 */
data class BackupInfo(
    val id: String,
    val fileName: String,
    val fileSizeBytes: Long,
    val recordCount: Int,
    val recordCounts: RecordCounts,
    val timestamp: Long,
    val backupType: BackupType,
    val filePath: String
)
