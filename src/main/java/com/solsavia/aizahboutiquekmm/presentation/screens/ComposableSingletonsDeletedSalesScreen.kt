/*
 * Draws the deleted sales screen's fixed texts, icons and button contents, plus its two snackbar
 * styles. The file-level JvmName gathers these top-level functions into one class of that name.
 * Each function's JvmName is the method name the dispatchers look up, so the JvmName, not the
 * Kotlin name, is what must stay stable. The functions taking a RowScope suit Row-scoped slots
 * such as a button's content.
 */
@file:JvmName("ComposableSingletons\$DeletedSalesScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletonsSaleDetailScreen as Pieces

// The deleted sales' fixed parts (DeletedSalesScreenUi.kt), under the names the dispatchers call (ComposableSingletonLambda2,
// SingletonComposableRouter, SingletonComposeRouter, SnackbarComposableLambda). Each hands back Unit.

@Composable @JvmName("titleContent") fun deletedSalesTitleText(): Any { Text("Deleted Sales", fontWeight = FontWeight.Bold); return Unit }
@Composable @JvmName("backIconContent") fun deletedSalesBackIcon(): Any { Icon(Icons.Default.ArrowBack, contentDescription = "Back"); return Unit }
/**
 * The restore icon has no description; in the Restore All button below, the Text gives the button
 * its spoken name.
 */
@Composable @JvmName("restoreIconContent") fun deletedSalesRestoreIcon(): Any { Icon(Icons.Default.Restore, contentDescription = null); return Unit }
@Composable @JvmName("emptyStateContent") fun deletedSalesEmptyText(): Any { Text("No deleted sales", Modifier.padding(16.dp)); return Unit }
@Composable @JvmName("staticContent") fun customerDeletedTitle(): Any { Text("Customer Deleted"); return Unit }

@Composable @JvmName("firstScopeContent") fun deletedSalesSelectText(scope: RowScope): Any { Text("Select"); return Unit }
/**
 * Two separate "Cancel" pieces exist under different JVM names, so changing one's text leaves the
 * other as it is.
 */
@Composable @JvmName("secondScopeContent") fun deletedSalesCancelSelectionText(scope: RowScope): Any { Text("Cancel"); return Unit }

@Composable @JvmName("thirdScopeContent")
fun deletedSalesRestoreAllText(scope: RowScope): Any {
    // Calls the restore icon function above directly, so the button's icon matches the standalone
    // restore icon; an 8dp spacer separates it from the label.
    deletedSalesRestoreIcon()
    Spacer(Modifier.width(8.dp))
    Text("Restore All")
    return Unit
}

@Composable @JvmName("fourthScopeContent") fun deletedSalesRestoreSelectedText(scope: RowScope): Any { Text("Restore Selected"); return Unit }
@Composable @JvmName("fifthScopeContent") fun deletedSalesCancelDialogText(scope: RowScope): Any { Text("Cancel"); return Unit }
@Composable @JvmName("sixthScopeContent") fun deletedSalesCloseText(scope: RowScope): Any { Text("Close"); return Unit }

/** The screen's snackbar, as the sale detail draws its own. */
@Composable @JvmName("deletedSalesSnackbar") fun deletedSalesSnackbar(data: SnackbarData): Any { Pieces.`lambda-41`(data); return Unit }

/** A snackbar as Material draws it. */
@Composable @JvmName("snackbarContent") fun deletedSalesPlainSnackbar(data: SnackbarData): Any { Snackbar(data); return Unit }
