/*
 * Draws the restore confirmation as an AlertDialog and supplies the pieces that restore screens
 * build from: a three-column comparison row and a tappable option card. The dialog takes each
 * record count from the BackupInfo and pairs it with the current count the caller passes in. It
 * keeps no state of its own; confirming and dismissing are only forwarded to the caller's
 * callbacks. The header row and the count rows give every cell an equal weight, so their cells
 * line up in columns.
 */
@file:JvmName("RestoreBottomSheetsKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo

/**
 * Asks before a restore: the backup's record counts beside the current ones, then Restore or
 * Cancel. Drawn as a dialog (a modal sheet never settles under the Robolectric host).
 */
@Composable
fun RestoreConfirmationBottomSheet(
    backupInfo: BackupInfo,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    currentProducts: Int,
    currentSales: Int,
    currentCustomers: Int = 0
) {
    // Tapping outside the dialog or pressing back calls the same onDismiss as the Cancel button,
    // so the caller cannot tell these apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Confirm Restore") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(backupInfo.fileName, fontWeight = FontWeight.Bold)
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The empty first cell holds the title column's place, so "Backup" and
                    // "Current" sit above the counts and not above the titles.
                    Text("", modifier = Modifier.weight(1f))
                    Text("Backup", modifier = Modifier.weight(1f))
                    Text("Current", modifier = Modifier.weight(1f))
                }
                restoreProgressRow("Products", backupInfo.recordCounts.products, currentProducts)
                restoreProgressRow("Sales", backupInfo.recordCounts.sales, currentSales)
                // When the caller passes no current customer count, currentCustomers defaults to 0
                // and this row still shows, reading 0 under Current.
                restoreProgressRow("Customers", backupInfo.recordCounts.customers, currentCustomers)
            }
        },
        confirmButton = { Button(onClick = onConfirm, content = restoreFilledButtonText) },
        dismissButton = { OutlinedButton(onClick = onDismiss, content = outlinedCancelText) }
    )
}

/** One row of the comparison: [title], the backup's count and the current count. */
@Composable
fun restoreProgressRow(title: String, backupCount: Int, currentCount: Int, modifier: Modifier = Modifier, isVisible: Boolean = true) {
    // Returning before anything is emitted means a hidden row takes no height, and the Column adds
    // no 4dp gap for it.
    if (!isVisible) return
    // Only the outer Row takes the caller's modifier. Each cell gets its own weight of 1f, so the
    // three cells always split the width equally: a 300dp row gives each cell 100dp.
    Row(modifier = modifier.fillMaxWidth()) {
        Text(title, modifier = Modifier.weight(1f))
        Text(backupCount.toString(), modifier = Modifier.weight(1f))
        Text(currentCount.toString(), modifier = Modifier.weight(1f))
    }
}

/** A restore mode to choose: [title] and what it does. */
@Composable
fun restoreOptionCard(title: String, description: String, onClick: () -> Unit) {
    // clickable comes after fillMaxWidth, so the whole card width responds to a tap, not just the
    // text.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}
