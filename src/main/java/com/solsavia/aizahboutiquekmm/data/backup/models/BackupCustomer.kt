/*
 * Serializable customer backup record: id, synced and isDeleted must be present, while name, phone
 * and location default to null when absent.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.serialization.Serializable

@Serializable
data class BackupCustomer(
    val id: Long,
    val name: String? = null,
    val phone: String? = null,
    val location: String? = null,
    val synced: Boolean,
    val isDeleted: Boolean
)
