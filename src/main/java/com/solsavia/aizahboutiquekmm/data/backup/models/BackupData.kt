/*
 * Serializable backup container that pairs a required BackupMetadata with a required
 * BackupTableData.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

@Serializable
data class BackupData(
    val metadata: BackupMetadata,
    val data: BackupTableData
)
