/*
 * Android entry point for the cloud backup screen, which passes the back callback and backup
 * manager unchanged to CloudBackupScreenAndroid.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager

@Composable
fun CloudBackupScreen(
    onBackClick: () -> Unit,
    backupManager: BackupManager
) {
    CloudBackupScreenAndroid(onBackClick, backupManager)
}
