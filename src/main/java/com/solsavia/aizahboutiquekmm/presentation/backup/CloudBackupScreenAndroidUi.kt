@file:JvmName("CloudBackupScreenAndroidKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import app.compose.interop.composeWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.content.Context
import app.backup.ui.DriveBackupLauncher
import app.backup.ui.DriveRestoreLauncher
import app.backup.ui.signOutAction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.services.drive.model.File
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Backups on Google Drive: sign in, back up now (a full local backup, then uploaded), and the backups in
 * the Drive folder, each restorable or deletable (CloudBackupItemContent).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloudBackupScreenAndroid(
    onBackClick: () -> Unit,
    backupManager: BackupManager,
    driveBackupManager: GoogleDriveBackupManager = LocalContext.current.let { context -> remember { GoogleDriveBackupManager(context) } }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isSignedIn = remember { mutableStateOf(driveBackupManager.isSignedIn()) }
    val signingIn = remember { mutableStateOf(false) }
    val remoteBackups = remember { mutableStateOf<List<File>>(emptyList()) }
    val isCreatingBackup = remember { mutableStateOf(false) }
    val backupStatus = remember { mutableStateOf("") }
    val selectedId = remember { mutableStateOf<String?>(null) }
    val loadingId = remember { mutableStateOf<String?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val dialogState = remember { mutableStateOf(false) }
    val messageState = remember { mutableStateOf<String?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val progressState = remember { mutableStateOf(0) }
    val restoreState = remember { mutableStateOf(false) }
    val confirmState = remember { mutableStateOf(false) }

    // Lists the folder on sign-in and after each row action ends.
    LaunchedEffect(isSignedIn.value, loadingState.value) {
        if (isSignedIn.value && !loadingState.value) {
            driveBackupManager.listRemoteBackups()
                .onSuccess { files -> remoteBackups.value = files.sortedByDescending { it.createdTime?.value ?: 0L } }
                .onFailure { errorState.value = "Failed to load backups: ${it.message}" }
        }
    }

    if (signingIn.value) {
        SignInWithGoogle(
            driveBackupManager, false,
            onSignInSuccess = { signingIn.value = false; isSignedIn.value = true },
            onSignInError = { signingIn.value = false; errorState.value = it }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = cloudBackupsTitle,
                navigationIcon = { cloudBackupBackButton(onBackClick) }
            )
        }
    ) { padding ->
        val itemContent = CloudBackupItemContent(
            remoteBackups.value, scope, context, driveBackupManager, backupManager, selectedId, loadingId,
            loadingState, dialogState, messageState, errorState, progressState, restoreState, confirmState
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (!isSignedIn.value) {
                item { GoogleSignInCard(onSignIn = { signingIn.value = true }) }
            } else {
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("Signed in as ${driveBackupManager.getSignedInAccount()?.email.orEmpty()}")
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                Button(
                                    enabled = !isCreatingBackup.value,
                                    onClick = { scope.launch { createAndUploadBackup(backupManager, driveBackupManager, isCreatingBackup, backupStatus, errorState, remoteBackups) } }
                                ) { backupButtonContent(isCreatingBackup.value, this) }
                                OutlinedButton(onClick = {
                                    scope.launch {
                                        signOutAction(driveBackupManager, loadingState, remoteBackups)
                                        isSignedIn.value = false
                                    }
                                }) { Text("Sign Out") }
                            }
                            cloudBackupColumnContent(isCreatingBackup, backupStatus, this)
                        }
                    }
                }
                item { Text("Backups on Google Drive (${remoteBackups.value.size})", fontWeight = FontWeight.Bold) }
                items(remoteBackups.value.size) { index -> itemContent(this, index) }
            }
            errorState.value?.takeIf { !dialogState.value }?.let { error ->
                item { Text(error, color = MaterialTheme.colorScheme.error) }
            }
        }
    }

    if (dialogState.value) {
        AlertDialog(
            onDismissRequest = { dialogState.value = false },
            title = { Text(if (restoreState.value) "Restore Complete" else "Restore Failed") },
            text = { Text((if (restoreState.value) messageState.value else errorState.value).orEmpty()) },
            confirmButton = {
                TextButton(onClick = { dialogState.value = false; errorState.value = null; messageState.value = null }) { Text("OK") }
            }
        )
    }
}

/** The newest local backup, made now, uploaded to the Drive folder; then the folder is listed again. */
private suspend fun createAndUploadBackup(
    backupManager: BackupManager,
    driveBackupManager: GoogleDriveBackupManager,
    isCreatingBackup: androidx.compose.runtime.MutableState<Boolean>,
    backupStatus: androidx.compose.runtime.MutableState<String>,
    backupError: androidx.compose.runtime.MutableState<String?>,
    remoteBackups: androidx.compose.runtime.MutableState<List<File>>
) {
    isCreatingBackup.value = true
    try {
        backupStatus.value = "Creating backup..."
        backupManager.createFullBackup().collect()
        val newest = backupManager.listLocalBackups().maxByOrNull { it.timestamp }
        val file = newest?.let { java.io.File(it.filePath) }?.takeIf { it.exists() }
        if (file == null) {
            backupError.value = "Backup creation failed"
            backupStatus.value = ""
            return
        }
        backupStatus.value = "Uploading to cloud..."
        driveBackupManager.uploadBackup(file).onSuccess {
            driveBackupManager.listRemoteBackups().onSuccess { files ->
                remoteBackups.value = files.sortedByDescending { it.createdTime?.value ?: 0L }
            }
            backupStatus.value = "Backup completed!"
        }.onFailure { e ->
            backupError.value = "Backup creation failed: ${e.message}"
            backupStatus.value = ""
        }
    } finally {
        isCreatingBackup.value = false
    }
}

/** Asks the user to sign in with the Google account whose Drive keeps the backups. */
@Composable
fun GoogleSignInCard(onSignIn: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            googleSignInCardContent(onSignIn, this)
        }
    }
}

/** The sign-in card's title, what it is for, and Sign in with Google, which calls [onSignIn]. */
@Composable
fun googleSignInCardContent(onSignIn: () -> Unit, scope: ColumnScope): Any {
    Text("Google Drive Backup", fontWeight = FontWeight.Bold)
    Text("Sign in with Google to keep your backups on Google Drive.")
    return Button(onClick = onSignIn) { Text("Sign in with Google") }
}

/** Back, which calls [onBackClick]. */
@Composable
fun cloudBackupBackButton(onBackClick: () -> Unit): Any = IconButton(onClick = onBackClick, content = backIcon)

/** The signed-in card's progress while a backup is made and uploaded, and the backup's status. */
@Composable
fun cloudBackupColumnContent(isCreatingBackup: MutableState<Boolean>, backupStatus: MutableState<String>, scope: ColumnScope): Any {
    if (isCreatingBackup.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    return if (backupStatus.value.isNotEmpty()) Text(backupStatus.value) else Unit
}

/** One backup in the Drive folder: its name, size and date, with Restore and Delete. */
@Composable
fun CloudBackupCard(
    file: File,
    onRestore: () -> Any?,
    onDelete: () -> Any?,
    isSelected: Boolean = false,
    isLoading: Boolean = false
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            cloudBackupCardBody(file, file.createdTime?.toStringRfc3339().orEmpty().take(10), onRestore, onDelete, isSelected, isLoading)
        }
    }
}

/** A Drive backup's name, size and date ([date]), its progress, and Restore and Delete. */
@Composable
private fun cloudBackupCardBody(file: File, date: String, onRestore: () -> Any?, onDelete: () -> Any?, isSelected: Boolean, isLoading: Boolean) {
    Text(file.name.orEmpty(), fontWeight = FontWeight.Bold)
    Text("${(file.getSize() ?: 0L) / 1024} KB · $date")
    if (isLoading || isSelected) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = { onRestore() }, enabled = !isLoading && !isSelected) { restoreButtonContent(isLoading, this) }
        OutlinedButton(onClick = { onDelete() }, enabled = !isLoading && !isSelected) { Text("Delete") }
    }
}

/**
 * A Drive backup's card content made ([timestamp]) on [file]: Restore downloads and restores it
 * (DriveBackupLauncher), Delete removes it from the folder (DriveRestoreLauncher), with the
 * screen's states as CloudBackupItemContent hands them. A plain function with the composer of the
 * card content that calls it.
 */
fun backupCardContent(
    file: File,
    timestamp: Long?,
    scope: CoroutineScope,
    context: Context,
    driveBackupManager: GoogleDriveBackupManager,
    backupManager: BackupManager,
    selectedId: MutableState<String?>,
    loadingId: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    errorState: MutableState<String?>,
    progressState: MutableState<Int>,
    restoreState: MutableState<Boolean>,
    confirmState: MutableState<Boolean>,
    columnScope: ColumnScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    val onRestore = remember(scope, file, context, driveBackupManager, backupManager) {
        DriveBackupLauncher(scope, file, context, driveBackupManager, backupManager, loadingId, loadingState, dialogState, messageState, errorState, progressState, restoreState)
    }
    val onDelete = remember(scope, file, driveBackupManager) { DriveRestoreLauncher(scope, file, driveBackupManager, selectedId, confirmState, loadingState) }
    val date = timestamp?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it)) }.orEmpty()
    cloudBackupCardBody(file, date, onRestore, onDelete, selectedId.value == file.id, loadingId.value == file.id)
}

/**
 * The signed-in account ([account]) and Sign Out, which ends the Drive session and empties the list
 * ([remoteBackups]; [isLoading] while it runs). A plain function with the composer of the card
 * content that calls it (app.navigation.LambdaAdapter).
 */
fun backupContent(
    scope: CoroutineScope,
    driveBackupManager: GoogleDriveBackupManager,
    account: GoogleSignInAccount,
    isLoading: MutableState<Boolean>,
    remoteBackups: MutableState<List<File>>,
    columnScope: ColumnScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    Text("Signed in as ${account.email.orEmpty()}")
    OutlinedButton(onClick = { scope.launch { signOutAction(driveBackupManager, isLoading, remoteBackups) } }, enabled = !isLoading.value) { Text("Sign Out") }
}


/** A Drive backup's Restore label; a spinner while that backup ([loadingId]) is restored. */
@Composable
fun restoreBackupButtonContent(file: File, loadingId: MutableState<String?>, scope: RowScope): Any =
    restoreButtonContent(loadingId.value == file.id, scope)

/** A Drive backup's Delete label; a spinner while that backup ([selectedId]) is deleted. */
@Composable
fun deleteBackupButtonContent(file: File, selectedId: MutableState<String?>, scope: RowScope): Any =
    if (selectedId.value == file.id) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Delete")

/** Create Backup's icon; a spinner while the backup is made ([isCreating]). */
@Composable
fun createBackupButtonIconContent(isCreating: MutableState<Boolean>): Any =
    if (isCreating.value) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
    else Icon(Icons.Default.CloudUpload, contentDescription = null, modifier = Modifier.size(18.dp))

/**
 * The top bar's actions: Refresh lists the Drive folder again, Sign Out ends the Drive session and
 * empties the list ([remoteBackups]). A plain function with the composer of the actions that call it.
 */
fun topAppBarActionsContent(
    scope: CoroutineScope,
    driveBackupManager: GoogleDriveBackupManager,
    backupManager: BackupManager,
    isSignedIn: MutableState<Boolean>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    remoteBackups: MutableState<List<File>>,
    isCreatingBackup: MutableState<Boolean>,
    backupStatus: MutableState<String>,
    messageState: MutableState<String?>,
    rowScope: RowScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    IconButton(onClick = {
        scope.launch {
            driveBackupManager.listRemoteBackups()
                .onSuccess { files -> remoteBackups.value = files.sortedByDescending { it.createdTime?.value ?: 0L } }
                .onFailure { errorState.value = "Failed to load backups: ${it.message}" }
        }
    }, enabled = !isCreatingBackup.value, content = refreshIcon)
    IconButton(onClick = {
        scope.launch {
            signOutAction(driveBackupManager, loadingState, remoteBackups)
            isSignedIn.value = false
        }
    }, content = signOutIcon)
}

/** Backup Now's label; a spinner while the backup is made and uploaded ([isCreating]). */
@Composable
fun backupButtonContent(isCreating: Boolean, scope: RowScope): Any =
    if (isCreating) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Backup Now")

/** A Drive backup's Restore label; a spinner while it is restored ([isRestoring]). */
@Composable
fun restoreButtonContent(isRestoring: Boolean, scope: RowScope): Any =
    if (isRestoring) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Restore")

/** Sets a Boolean state of the backup screens; the backup pieces set their flags through it. */
fun androidx.compose.runtime.MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}
