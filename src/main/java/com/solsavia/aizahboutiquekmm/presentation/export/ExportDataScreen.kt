package com.solsavia.aizahboutiquekmm.presentation.export

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.export.ExportCsvAction
import app.export.ExportExcelAction
import app.export.ExportPdfAction
import com.solsavia.aizahboutiquekmm.data.export.DataExportManager
import com.solsavia.aizahboutiquekmm.data.export.ExportType
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** The data that can be exported, with the title and description each card shows. */
private val exportChoices = listOf(
    Triple(ExportType.PRODUCTS, "Products", "All products with prices and stock"),
    Triple(ExportType.SALES, "Sales", "All sales with totals and payments"),
    Triple(ExportType.CUSTOMERS, "Customers", "Customer names, phones and purchases"),
    Triple(ExportType.INVENTORY_MOVEMENTS, "Inventory Movements", "Stock in and out history"),
    Triple(ExportType.REFUNDS, "Refunds", "All refunds with amounts"),
    Triple(ExportType.ALL, "All Data", "Everything in one file")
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
                title = { Text("Export Data") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item { Text("Export your data as PDF, CSV or Excel files. Files are saved to Downloads.", style = MaterialTheme.typography.bodyMedium) }
            if (loadingState.value) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        Text("Exporting...")
                    }
                }
            }
            item { Text("Choose what to export", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
            items(exportChoices) { (type, title, description) ->
                Card(modifier = Modifier.fillMaxWidth().clickable(enabled = !loadingState.value) {
                    exportTypeState.value = type
                    setDialogVisible(dialogState, true)
                }) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                        Text(description, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
    if (dialogState.value) {
        val title = exportChoices.firstOrNull { it.first == exportTypeState.value }?.second.orEmpty()
        AlertDialog(
            onDismissRequest = { setDialogVisible(dialogState, false) },
            title = { Text("Export $title") },
            text = { Text("Choose Export Format") },
            confirmButton = {
                Row {
                    // Each choice hides the dialog, then runs its export in the screen's scope.
                    TextButton(onClick = { setDialogVisible(dialogState, false); scope.launch { ExportPdfAction(exportManager, context, loadingState, exportTypeState)() } }) { Text("PDF") }
                    TextButton(onClick = { setDialogVisible(dialogState, false); scope.launch { ExportCsvAction(exportManager, context, loadingState, exportTypeState)() } }) { Text("CSV") }
                    TextButton(onClick = { setDialogVisible(dialogState, false); scope.launch { ExportExcelAction(exportManager, context, loadingState, exportTypeState)() } }) { Text("Excel") }
                }
            },
            dismissButton = { TextButton(onClick = { setDialogVisible(dialogState, false) }) { Text("Cancel") } }
        )
    }
}

/** Shows or hides the export format dialog. */
fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

/** Sets the exporting flag the actions raise while a file is written. */
fun MutableState<Boolean>.setSelectedFlag(value: Boolean) { this.value = value }
