/*
 * Lists how often automatic backups run, mapping each choice to a short label and a sentence for
 * display; NEVER means automatic backups are off.
 */
package com.solsavia.aizahboutiquekmm.domain.model

enum class BackupFrequency {
    DAILY, WEEKLY, MONTHLY, NEVER;

    /**
     * Each `when` covers every constant, so a new constant fails to compile until it gets text
     * here.
     */
    val displayName: String
        get() = when (this) {
            DAILY -> "Daily"
            WEEKLY -> "Weekly"
            MONTHLY -> "Monthly"
            NEVER -> "Never"
        }

    val description: String
        get() = when (this) {
            DAILY -> "Backup will run every day at the scheduled time"
            WEEKLY -> "Backup will run once a week"
            MONTHLY -> "Backup will run once a month"
            NEVER -> "Automatic backups are disabled"
        }
}
