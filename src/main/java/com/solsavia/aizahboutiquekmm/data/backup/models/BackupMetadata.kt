/*
 * Holds a backup's metadata as a serializable value: format and app versions, backup type,
 * timestamp, device, optional owner ids, record counts and checksum.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

/**
 * Only appVersion, timestamp and deviceId must be supplied; version defaults to "1.0", type to
 * FULL, counts to an empty RecordCounts, and the rest to null.
 */
@Serializable
data class BackupMetadata(
  val version: String = "1.0",
  val appVersion: String,
  val backupType: BackupType = BackupType.FULL,
  val timestamp: Long,
  val deviceId: String,
  val userId: String? = null,
  val shopFirestoreId: String? = null,
  val recordCounts: RecordCounts = RecordCounts(),
  val checksum: String? = null,
  val description: String? = null
)
