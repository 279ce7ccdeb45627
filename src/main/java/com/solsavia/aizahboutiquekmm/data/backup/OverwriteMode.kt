/*
 * Three ways restoreBackup can treat existing data; OVERWRITE is its default.
 */
package com.solsavia.aizahboutiquekmm.data.backup

enum class OverwriteMode {
    OVERWRITE, MERGE, SKIP
}
