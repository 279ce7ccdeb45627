@file:JvmName("ExportDataScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.export

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Undo
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.export.ExportActionHandler
import com.solsavia.aizahboutiquekmm.data.export.DataExportManager
import com.solsavia.aizahboutiquekmm.data.export.ExportType
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

/** A kind of data that can be exported, with the icon, title and description its card shows. */
private class ExportChoice(val type: ExportType, val icon: ImageVector, val title: String, val description: String)

private val exportChoices = listOf(
    ExportChoice(ExportType.PRODUCTS, Icons.Outlined.Inventory2, "Products", "All products with prices and stock"),
    ExportChoice(ExportType.SALES, Icons.Outlined.ShoppingCart, "Sales", "All sales with totals and payments"),
    ExportChoice(ExportType.CUSTOMERS, Icons.Outlined.People, "Customers", "Customer names, phones and purchases"),
    ExportChoice(ExportType.INVENTORY_MOVEMENTS, Icons.Outlined.SwapVert, "Inventory Movements", "Stock in and out history"),
    ExportChoice(ExportType.REFUNDS, Icons.AutoMirrored.Outlined.Undo, "Refunds", "All refunds with amounts"),
    ExportChoice(ExportType.ALL, Icons.Outlined.Folder, "All Data", "Everything in one file")
)

/**
 * Export: pick the data, then the format (PDF, CSV or Excel); the file is saved under Downloads and
 * offered through the share sheet.
 */
@Composable
fun ExportDataScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val exportManager = koinInject<DataExportManager>()
    val dialogState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }
    val exportTypeState = remember { mutableStateOf<ExportType?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { exportDataTitle() },
                navigationIcon = { exportDataBackButton(onNavigateBack) }
            )
        }
    ) { padding -> exportList(dialogState, loadingState, exportTypeState, padding) }
    if (dialogState.value) {
        val title = exportChoices.firstOrNull { it.type == exportTypeState.value }?.title.orEmpty()
        AlertDialog(
            onDismissRequest = { setDialogVisible(dialogState, false) },
            title = { Text("Export $title") },
            text = { exportFormatPrompt() },
            confirmButton = { exportDialogContent(scope, exportManager, context, dialogState, loadingState, exportTypeState) },
            dismissButton = { dialogConfirmButton(dialogState) }
        )
    }
}

/** The screen's list: what export does, the progress while a file is written, and the choices; a choice opens the format dialog. */
@Composable
fun exportList(
    dialogState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    exportTypeState: MutableState<ExportType?>,
    padding: PaddingValues
): Any = LazyColumn(
    modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp)
) {
    item(content = exportDescription)
    if (loadingState.value) item(content = cardContainer)
    item(content = chooseExportHeader)
    items(exportChoices) { choice -> exportChoiceCard(choice, dialogState, loadingState, exportTypeState) }
}

/**
 * A choice's card: its icon, title and description; tapping it picks the choice and opens the
 * format dialog. While a file is written ([loadingState]) the cards wait, and the exported one
 * shows a spinner; without [loadingState] they always take a tap.
 */
@Composable
private fun exportChoiceCard(
    choice: ExportChoice,
    dialogState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>?,
    exportTypeState: MutableState<ExportType?>
) {
    val loading = loadingState?.value == true
    Card(modifier = Modifier.fillMaxWidth().clickable(enabled = !loading) {
        exportTypeState.value = choice.type
        setDialogVisible(dialogState, true)
    }) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            exportIconContent(loading && exportTypeState.value == choice.type, choice.icon)
            Column {
                Text(choice.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                Text(choice.description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

// The six choices' cards as list items, under the names app.ui.callbacks.ScreenInvoker calls;
// tapping one picks it ([exportTypeState]) and opens the format dialog ([dialogState]).

@Composable
fun exportDataFirstItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[0], dialogState, null, exportTypeState)

@Composable
fun exportDataSecondItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[1], dialogState, null, exportTypeState)

@Composable
fun exportDataThirdItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[2], dialogState, null, exportTypeState)

@Composable
fun exportDataFourthItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[3], dialogState, null, exportTypeState)

@Composable
fun exportDataFifthItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[4], dialogState, null, exportTypeState)

@Composable
fun exportDataSixthItem(dialogState: MutableState<Boolean>, exportTypeState: MutableState<ExportType?>, scope: LazyItemScope): Any =
    exportChoiceCard(exportChoices[5], dialogState, null, exportTypeState)

/** Back, which calls [onNavigateBack]. */
@Composable
fun exportDataBackButton(onNavigateBack: () -> Unit): Any = IconButton(onClick = onNavigateBack) { exportBackIcon() }

/** An OK that calls [onConfirm]. */
@Composable
fun exportDataConfirmButton(onConfirm: () -> Unit): Any = TextButton(onClick = onConfirm) { Text("OK") }

/** The format dialog's Cancel: hides the dialog ([dialogState]). */
@Composable
fun dialogConfirmButton(dialogState: MutableState<Boolean>): Any =
    TextButton(onClick = { setDialogVisible(dialogState, false) }) { exportCancelLabel(this) }

/** A choice's icon; a spinner in its place while that choice is exported ([isExporting]). */
@Composable
fun exportIconContent(isExporting: Boolean, icon: ImageVector): Any =
    if (isExporting) CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    else Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)

/** The format dialog's buttons: each choice hides the dialog, then runs its export in [scope]. */
@Composable
fun exportDialogContent(
    scope: CoroutineScope,
    exportManager: DataExportManager,
    context: Context,
    dialogState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    exportTypeState: MutableState<ExportType?>
): Any = Row {
    TextButton(onClick = { ExportActionHandler(scope, dialogState, exportManager, context, loadingState, exportTypeState, 0).invoke() }) { exportPdfLabel(this) }
    TextButton(onClick = { ExportActionHandler(scope, dialogState, exportManager, context, loadingState, exportTypeState, 1).invoke() }) { exportCsvLabel(this) }
    TextButton(onClick = { ExportActionHandler(scope, dialogState, exportManager, context, loadingState, exportTypeState, 2).invoke() }) { exportExcelLabel(this) }
}

/** Shows or hides the export format dialog. */
fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

/** Sets the exporting flag the actions raise while a file is written. */
fun MutableState<Boolean>.setSelectedFlag(value: Boolean) { this.value = value }
