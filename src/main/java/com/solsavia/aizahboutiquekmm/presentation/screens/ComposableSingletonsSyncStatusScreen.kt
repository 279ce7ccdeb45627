/*
 * Draws the sync status screen's fixed parts and exposes them under stable JVM names in
 * ComposableSingletons$SyncStatusScreenKt. Each public function draws one material3 Icon, Text or
 * Snackbar and returns Unit as Any. Row marks come from two private helpers, so the seven
 * synced-row and five pending-row functions differ only in their JVM names. The three internal
 * values at the end wrap functions as composable lambdas for slots that take a function rather
 * than a call.
 */
@file:JvmName("ComposableSingletons\$SyncStatusScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// The sync status screen's fixed parts, under the names the app.sales and navigation dispatchers
// call (ComposableSingletonLambda, SingletonContentDispatcherB, SnackbarComposableLambda). Each draws
// its part and hands back Unit.

@Composable @JvmName("syncStatusTitleContent") fun syncStatusTitleText(): Any = Text("Sync Status", fontWeight = FontWeight.Bold)
/**
 * The JVM name backIconContent is also used in the quick sale facade. The two stay apart only
 * while the files keep different file-level JvmNames.
 */
@Composable @JvmName("backIconContent") fun syncStatusBackIconContent(): Any = Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
@Composable @JvmName("refreshContent") fun syncStatusRefreshIcon(): Any = Icon(Icons.Default.Refresh, contentDescription = "Refresh")
/**
 * Decorative icons (search, person, both inventory icons and support agent) pass a null content
 * description, so accessibility services skip them, while back, refresh and clear are announced.
 */
@Composable @JvmName("searchIconContent") fun syncStatusSearchIcon(): Any = Icon(Icons.Default.Search, contentDescription = null)
@Composable @JvmName("searchPlaceholderContent") fun syncStatusSearchPlaceholder(): Any = Text("Search")
@Composable @JvmName("clearContent") fun syncStatusClearIcon(): Any = Icon(Icons.Default.Clear, contentDescription = "Clear")
@Composable @JvmName("personContent") fun syncStatusPersonIcon(): Any = Icon(Icons.Default.Person, contentDescription = null)
@Composable @JvmName("inventoryIconContent") fun syncStatusInventoryIcon(): Any = Icon(Icons.Default.Inventory, contentDescription = null)
@Composable @JvmName("inventoryAltIconContent") fun syncStatusInventoryAltIcon(): Any = Icon(Icons.Default.Inventory2, contentDescription = null)
@Composable @JvmName("supportAgentContent") fun syncStatusSupportIcon(): Any = Icon(Icons.Default.SupportAgent, contentDescription = null)
@Composable @JvmName("pendingLabelContent") fun syncStatusPendingLabel(): Any = Text("Pending")
@Composable @JvmName("deletedRowContent") fun syncStatusDeletedLabel(): Any = Text("Deleted")

/** A synced row's check mark. */
@Composable
private fun syncedMark(): Any = Icon(Icons.Default.CheckCircle, contentDescription = "Synced", tint = MaterialTheme.colorScheme.primary)

/** A pending row's clock. */
@Composable
private fun pendingMark(): Any = Icon(Icons.Default.Schedule, contentDescription = "Pending", tint = MaterialTheme.colorScheme.tertiary)

/**
 * All seven check rows draw the same primary-tinted mark described as Synced. Restyling syncedMark
 * changes every one of them, and a caller picks a row only by its JVM name.
 */
@Composable @JvmName("checkRow1Content") fun syncStatusCheckRow1(): Any = syncedMark()
@Composable @JvmName("checkRow2Content") fun syncStatusCheckRow2(): Any = syncedMark()
@Composable @JvmName("checkRow3Content") fun syncStatusCheckRow3(): Any = syncedMark()
@Composable @JvmName("checkRow4Content") fun syncStatusCheckRow4(): Any = syncedMark()
@Composable @JvmName("checkRow5Content") fun syncStatusCheckRow5(): Any = syncedMark()
@Composable @JvmName("checkRow6Content") fun syncStatusCheckRow6(): Any = syncedMark()
@Composable @JvmName("checkRow7Content") fun syncStatusCheckRow7(): Any = syncedMark()
/**
 * The five pending rows likewise share pendingMark, which is tertiary-tinted and described as
 * Pending; it is separate from the plain Pending text label above.
 */
@Composable @JvmName("pendingRow1Content") fun syncStatusPendingRow1(): Any = pendingMark()
@Composable @JvmName("pendingRow2Content") fun syncStatusPendingRow2(): Any = pendingMark()
@Composable @JvmName("pendingRow3Content") fun syncStatusPendingRow3(): Any = pendingMark()
@Composable @JvmName("pendingRow4Content") fun syncStatusPendingRow4(): Any = pendingMark()
@Composable @JvmName("pendingRow5Content") fun syncStatusPendingRow5(): Any = pendingMark()

/** A snackbar with its message. */
@Composable @JvmName("snackbarMessageContent") fun syncStatusSnackbar(data: SnackbarData): Any = Snackbar(data)

internal val syncStatusTitle: @Composable () -> Unit = { syncStatusTitleText() }
internal val syncStatusBackIcon: @Composable () -> Unit = { syncStatusBackIconContent() }
/**
 * Takes the SnackbarData a host passes to its snackbar slot and hands it on unchanged.
 */
internal val syncSnackbar: @Composable (SnackbarData) -> Unit = { data -> syncStatusSnackbar(data) }
