package app.backup.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.DateFormatter
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * A local backup in the cloud backup list: its name, date, size and records; a tap selects it
 * ([selectedBackup]), Upload sends its file to Google Drive ([isBackingUp], [progress] and [status]
 * meanwhile, then [statusMessage] and [lastBackupTime], or [backupError]) and reloads the local
 * backups ([isRefreshing], [backups]).
 */
@Composable
fun CloudBackupItemContent(
    backup: BackupInfo,
    scope: CoroutineScope,
    context: Context,
    driveManager: GoogleDriveBackupManager,
    backupManager: BackupManager,
    selectedBackup: MutableState<BackupInfo?>,
    isBackingUp: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
    backupError: MutableState<String?>,
    progress: MutableState<Int>,
    status: MutableState<String?>,
    isRefreshing: MutableState<Boolean>,
    lastBackupTime: MutableState<Long?>,
    backups: MutableState<List<BackupInfo>>
) {
    val selected = selectedBackup.value?.id == backup.id
    Card(
        modifier = Modifier.fillMaxWidth().clickable { selectedBackup.value = backup },
        colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(backup.fileName, fontWeight = FontWeight.Bold)
                Text(DateFormatter.formatDateTime(backup.timestamp), style = MaterialTheme.typography.bodySmall)
                Text("${backup.fileSizeBytes / 1024} KB · ${backup.recordCount} records", style = MaterialTheme.typography.bodySmall)
            }
            OutlinedButton(enabled = !isBackingUp.value, onClick = {
                scope.launch {
                    isBackingUp.value = true
                    backupError.value = null
                    progress.value = 0
                    status.value = "Uploading to cloud..."
                    driveManager.uploadBackup(File(backup.filePath))
                        .onSuccess {
                            progress.value = 100
                            status.value = "Backup completed!"
                            statusMessage.value = "${backup.fileName} uploaded to Google Drive"
                            lastBackupTime.value = System.currentTimeMillis()
                            Toast.makeText(context, "Backup uploaded", Toast.LENGTH_SHORT).show()
                        }
                        .onFailure { backupError.value = "Upload failed: ${it.message}" }
                    isBackingUp.value = false
                    isRefreshing.value = true
                    try {
                        backups.value = backupManager.listLocalBackups().sortedByDescending { it.timestamp }
                    } finally {
                        isRefreshing.value = false
                    }
                }
            }) { Text("Upload") }
        }
    }
}
