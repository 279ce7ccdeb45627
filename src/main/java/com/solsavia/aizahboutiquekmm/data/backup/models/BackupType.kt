/*
 * Lists the three backup kinds: full, metadata only, or incremental.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

enum class BackupType {
    FULL,
    METADATA_ONLY,
    INCREMENTAL
}
