package app.backup.ui

import com.solsavia.aizahboutiquekmm.data.backup.OverwriteMode

/** The restore choice offered on the backup screen, and the manager's mode for each. */
enum class BackupError(val overwriteMode: OverwriteMode) {
    /** Clears the local data and the store's collections, then restores the backup. */
    FULL_REPLACE(OverwriteMode.OVERWRITE),
    /** Keeps the existing records and adds those of the backup that are not there yet. */
    MERGE(OverwriteMode.MERGE)
}
