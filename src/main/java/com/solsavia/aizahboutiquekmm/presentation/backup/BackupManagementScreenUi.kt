/*
 * Builds the local backup screen from the view model's BackupUiState. The scaffold's body is drawn
 * by renderScreenContent, and the restore choice, restore confirmation, error and success dialogs
 * are drawn after the scaffold, each one shown by flags in the same state. User actions go back to
 * the view model in two ways: as direct calls (clearMessages, clearDialogs, selectRestoreMode,
 * loadBackups), or as tasks launched in its viewModelScope. Each backup card keeps its own
 * remembered flag for its delete confirmation and sets it through setFlagState. The file also
 * formats the backup dates, the sizes in KB and the progress percentages.
 */
@file:JvmName("BackupManagementScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.backup.ui.BackupError
import app.backup.ui.BackupInfoAction
import app.backup.ui.BackupInfoCommand
import app.backup.ui.BackupUiState
import app.backup.ui.BackupViewModel
import app.backup.ui.BackupViewModelTask
import app.backup.ui.ExecuteRestoreTask
import app.backup.ui.importBackupFile
import app.backup.ui.shareBackup
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Local backups: the current record counts, Backup Now, import of a backup file, the latest backup
 * and the list (restore, share, delete), the restore choice and confirmation, and the messages.
 */
@Composable
fun BackupManagementScreen(viewModel: BackupViewModel, onNavigateBack: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The State holder itself is passed down, not only its value, so each child reads the latest
    // value when it recomposes. The value read on the next line is the value for this composition
    // only.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val singletons = ComposableSingletonsBackupManagementScreenKt
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = singletons.topBarTitle,
                navigationIcon = { backupManagementBackButton(onNavigateBack) }
            )
        }
    ) { padding -> renderScreenContent(Modifier, uiState, viewModel, context, padding, currentComposer, 0) }
    // Both restore dialogs need a selected backup. The confirmation also needs a chosen mode, so
    // while selectedRestoreMode is null the sheet stays hidden even if showRestoreConfirmation is
    // true.
    val selected = state.selectedBackupForRestore
    if (state.showRestoreOptions && selected != null) {
        // selectRestoreMode receives the BackupError value of the option the user tapped, and
        // clearDialogs closes the choice without restoring.
        RestoreOptionsDialog(selected, viewModel::selectRestoreMode, viewModel::clearDialogs)
    }
    val mode = state.selectedRestoreMode
    if (state.showRestoreConfirmation && selected != null && mode != null) {
        // Confirming launches ExecuteRestoreTask in the view model's scope, so the restore is tied
        // to the view model's lifetime rather than to this composition. The three current counts
        // are handed to the sheet together with the backup and the mode.
        RestoreConfirmationBottomSheet(
            selected, { viewModel.viewModelScope.launch(block = ExecuteRestoreTask(viewModel, mode, selected)) },
            viewModel::clearDialogs, state.currentProductCount, state.currentSaleCount, state.currentCustomerCount
        )
    }
    // The error dialog stays up while errorMessage is non-null. Both onDismissRequest and OK clear
    // it, and Retry also reloads through renderRetryButton.
    if (state.errorMessage != null) {
        AlertDialog(
            onDismissRequest = viewModel::clearMessages,
            icon = singletons.errorDialogIcon,
            title = singletons.errorDialogTitle,
            text = { renderErrorDialogText(uiState) },
            confirmButton = { renderDismissButton(viewModel) },
            dismissButton = { renderRetryButton(viewModel) }
        )
    }
    // The success text is captured as message, so the dialog shows the value read in this
    // composition. OK and onDismissRequest both call clearMessages.
    state.successMessage?.let { message ->
        AlertDialog(
            onDismissRequest = viewModel::clearMessages,
            title = singletons.successDialogTitle,
            text = { Text(message) },
            confirmButton = { TextButton(onClick = viewModel::clearMessages, content = singletons.successDialogOkButtonContent) }
        )
    }
}

/** The error dialog's OK: clears the message. */
@Composable
fun renderDismissButton(viewModel: BackupViewModel): Any =
    TextButton(onClick = viewModel::clearMessages, content = ComposableSingletonsBackupManagementScreenKt.errorDialogOkButtonContent)

/** The error dialog's Retry: clears the message and loads the backups and the record counts again. */
@Composable
fun renderRetryButton(viewModel: BackupViewModel): Any =
    TextButton(onClick = { viewModel.clearMessages(); viewModel.loadBackups() }) { Text("Retry") }

/** The record counts on this device, with the actions under them. */
@Composable
fun renderActionsSurface(viewModel: BackupViewModel, state: State<BackupUiState>): Any =
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Current Data", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // The counts are read from state.value inside the card's lambda, so the card
            // recomposes when any count changes.
            Text("Products: ${state.value.currentProductCount}")
            Text("Sales: ${state.value.currentSaleCount}")
            Text("Customers: ${state.value.currentCustomerCount}")
            renderActionsSectionContent(viewModel, state)
        }
    }

/** Backup Now and Import Backup (the system's file picker hands back the chosen file). */
@Composable
fun renderActionsSectionContent(viewModel: BackupViewModel, state: State<BackupUiState>): Any {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberLauncherForActivityResult registers the picker during composition. A null uri means
    // the user cancelled, and nothing runs then. The import runs in a scope from
    // rememberCoroutineScope, so it is cancelled if this composable leaves composition.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { importBackupFile(viewModel, context, uri) }
    }
    return Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Backup Now is disabled while a backup or a restore is running. Its task is launched in
        // viewModelScope, not in the composition's scope.
        Button(
            onClick = { viewModel.viewModelScope.launch(block = BackupViewModelTask(viewModel)) },
            enabled = !state.value.isBackingUp && !state.value.isRestoring,
            content = ComposableSingletonsBackupManagementScreenKt.backupNowButtonContent
        )
        // The picker is asked for the "application/zip" MIME type. The button is disabled while an
        // import or a restore is running, and the icon switches to a spinner during the import.
        OutlinedButton(onClick = { importLauncher.launch("application/zip") }, enabled = !state.value.isImporting && !state.value.isRestoring) {
            renderImportButtonIcon(state)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Import Backup")
        }
    }
}

/** Import Backup's icon; a spinner while a picked file is imported. */
@Composable
fun renderImportButtonIcon(state: State<BackupUiState>): Any =
    if (state.value.isImporting) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
    else Icon(Icons.Default.Upload, contentDescription = null, modifier = Modifier.size(18.dp))

/** Back, which calls [onNavigateBack]. */
@Composable
fun backupManagementBackButton(onNavigateBack: () -> Unit): Any =
    IconButton(onClick = onNavigateBack, content = ComposableSingletonsBackupManagementScreenKt.backIcon)

/** The delete confirmation's Cancel of a listed backup: closes the dialog ([state]). */
@Composable
fun renderBackupItemOutlinedButton(state: MutableState<Boolean>): Any =
    TextButton(onClick = { setFlagState(state, false) }, content = ComposableSingletonsBackupManagementScreenKt.backupItemCancelDeleteButtonContent)

/** The delete confirmation's Cancel of the latest backup: closes the dialog ([state]). */
@Composable
fun renderLastBackupOutlinedButton(state: MutableState<Boolean>): Any =
    TextButton(onClick = { setFlagState(state, false) }, content = ComposableSingletonsBackupManagementScreenKt.lastBackupCancelDeleteButtonContent)

/** A failed restore's message, in the error colour. */
@Composable
fun renderRestoreErrorText(state: State<BackupUiState>): Any =
    Text(state.value.errorMessage.orEmpty(), color = MaterialTheme.colorScheme.error)

/** The error dialog's message. */
@Composable
fun renderErrorDialogText(state: State<BackupUiState>): Any = Text(state.value.errorMessage.orEmpty())

/** The backup's progress: its step and percentage. */
@Composable
fun renderBackupProgressItem(state: State<BackupUiState>, scope: LazyItemScope): Any =
    progressRow(state.value.backupProgress, state.value.backupMessage ?: "Creating backup...")

/** The restore's progress: its step and percentage. */
@Composable
fun renderRestoreProgressItem(state: State<BackupUiState>, scope: LazyItemScope): Any =
    progressRow(state.value.restoreProgress, state.value.restoreMessage ?: "Restoring...")

/**
 * progress is treated as a percentage from 0 to 100 and divided by 100 for the indicator's 0–1
 * fraction. For example, 45 gives a bar at 0.45 and the text "Creating backup... (45%)" when no
 * backup message is set.
 */
@Composable
private fun progressRow(progress: Int, message: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text("$message ($progress%)")
        LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
    }
}

/** The latest backup under its title: Restore, Share and Delete (asks first). */
@Composable
fun updateLastBackupSection(backupInfo: BackupInfo, isEnabled: Boolean, onRestore: () -> Unit, onDelete: () -> Unit, onShare: () -> Unit) {
    val singletons = ComposableSingletonsBackupManagementScreenKt
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Last Backup", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        // The latest backup uses the same card as the list items, but with its own singletons and
        // its own delete and cancel buttons (backupStateAction, renderLastBackupOutlinedButton).
        backupCard(
            backupInfo, isEnabled, onRestore, onShare,
            singletons.lastBackupRestoreButtonContent, singletons.lastBackupShareIcon, singletons.lastBackupDeleteIcon,
            { confirmDelete -> backupStateAction(onDelete, confirmDelete) }, { confirmDelete -> renderLastBackupOutlinedButton(confirmDelete) }
        )
    }
}

/** One backup of the list: Restore, Share and Delete (asks first). */
@Composable
fun updateBackupItemCard(backupInfo: BackupInfo, isEnabled: Boolean, onRestore: () -> Unit, onDelete: () -> Unit, onShare: () -> Unit) {
    val singletons = ComposableSingletonsBackupManagementScreenKt
    // The confirm and cancel lambdas receive the card's confirmDelete state, so backupAction and
    // renderBackupItemOutlinedButton can close the dialog that backupCard owns.
    backupCard(
        backupInfo, isEnabled, onRestore, onShare,
        singletons.backupItemRestoreButtonContent, singletons.backupItemShareIcon, singletons.backupItemDeleteIcon,
        { confirmDelete -> backupAction(onDelete, confirmDelete) }, { confirmDelete -> renderBackupItemOutlinedButton(confirmDelete) }
    )
}

/** The delete confirmation's button of a listed backup: closes the dialog ([state]), then deletes. */
@Composable
fun backupAction(onClick: () -> Unit, state: MutableState<Boolean>): Any =
    TextButton(onClick = { setFlagState(state, false); onClick() }, content = ComposableSingletonsBackupManagementScreenKt.backupItemConfirmDeleteButtonContent)

/** The delete confirmation's button of the latest backup: closes the dialog ([state]), then deletes. */
@Composable
fun backupStateAction(onClick: () -> Unit, state: MutableState<Boolean>): Any =
    TextButton(onClick = { setFlagState(state, false); onClick() }, content = ComposableSingletonsBackupManagementScreenKt.lastBackupConfirmDeleteButtonContent)

/**
 * A backup's card: name, date, records and size; Restore, Share, and Delete, which asks first
 * (the dialog's [confirmButton] gets the state that shows the dialog).
 */
@Composable
private fun backupCard(
    info: BackupInfo,
    isEnabled: Boolean,
    onRestore: () -> Unit,
    onShare: () -> Unit,
    restoreContent: @Composable RowScope.() -> Unit,
    shareIcon: @Composable () -> Unit,
    deleteIcon: @Composable () -> Unit,
    confirmButton: @Composable (MutableState<Boolean>) -> Unit,
    dismissButton: @Composable (MutableState<Boolean>) -> Unit
) {
    // The delete flag is remembered per card composition. Each card therefore opens and closes its
    // own confirmation without touching the others.
    val confirmDelete = remember { mutableStateOf(false) }
    val singletons = ComposableSingletonsBackupManagementScreenKt
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(info.fileName, fontWeight = FontWeight.Bold)
            Text(formatBackupDate(info.timestamp), style = MaterialTheme.typography.bodySmall)
            // The size is whole KB by integer division. For example, 1536 bytes shows as "1 KB",
            // and anything under 1024 bytes shows as "0 KB".
            Text("${info.recordCount} records · ${info.fileSizeBytes / 1024} KB", style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Restore and Delete follow isEnabled, but Share does not, so a backup can still
                // be shared while a backup or a restore runs.
                OutlinedButton(onClick = onRestore, enabled = isEnabled, content = restoreContent)
                IconButton(onClick = onShare, content = shareIcon)
                IconButton(onClick = { setFlagState(confirmDelete, true) }, enabled = isEnabled, content = deleteIcon)
            }
        }
    }
    // The dialog is drawn outside the Card, after it. Tapping outside the dialog only clears the
    // flag, and only the confirm button goes on to call the delete callback.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { setFlagState(confirmDelete, false) },
            icon = singletons.deleteBackupDialogIcon,
            title = singletons.deleteBackupDialogTitle,
            text = singletons.deleteBackupDialogText,
            confirmButton = { confirmButton(confirmDelete) },
            dismissButton = { dismissButton(confirmDelete) }
        )
    }
}

/** The restore choice for [backup]: replace all data, or merge with what is there. */
@Composable
private fun RestoreOptionsDialog(backup: BackupInfo, onSelect: (BackupError) -> Unit, onDismiss: () -> Unit) {
    // confirmButton is left empty because choosing a mode happens by tapping one of the option
    // cards. Each card passes its own mode to onSelect, and Cancel calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Restore Backup") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${backup.fileName} (${backup.recordCount} records)")
                // "Replace All Data" maps to BackupError.FULL_REPLACE and "Merge with Existing"
                // maps to BackupError.MERGE. These are the two values selectRestoreMode can
                // receive from this dialog.
                restoreOptionCard("Replace All Data", "Deletes the current data on this device and in the cloud, then restores the backup") { onSelect(BackupError.FULL_REPLACE) }
                restoreOptionCard("Merge with Existing", "Keeps the current data and adds the records the backup has that are not here") { onSelect(BackupError.MERGE) }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = sheetCancelText) }
    )
}

/** Shares a backup file through the system's share sheet. */
internal fun shareBackupFile(context: Context, uri: Uri) {
    // The backup's Uri goes in EXTRA_STREAM with the zip MIME type. FLAG_GRANT_READ_URI_PERMISSION
    // lets the receiving app read that Uri.
    val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("application/zip")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // FLAG_ACTIVITY_NEW_TASK is added to the chooser so startActivity also works when context is
    // not an Activity.
    context.startActivity(Intent.createChooser(intent, "Share Backup").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The epoch-millisecond timestamp is formatted in the device's default locale and time zone. The
 * pattern is a two-digit day, a short month name, a four-digit year, then a 12-hour hour:minute
 * with an AM/PM marker. A new formatter is built on each call.
 */
fun formatBackupDate(timestamp: Long): String =
    SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))

/**
 * The delete confirmation buttons and backupCard open and close their dialogs only through this
 * setter.
 */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setIntState(state: MutableState<Int>, value: Int) { state.value = value }

@Composable
fun showEmptyBackupState() {
    // The list shows this text only when availableBackups is empty.
    Text("No backups yet. Tap Backup Now to create one.", style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun BackupListFooter() {
    // Fixed text under the list naming where backups are saved.
    Text("Backups are saved in Downloads/.Backups", style = MaterialTheme.typography.bodySmall)
}
