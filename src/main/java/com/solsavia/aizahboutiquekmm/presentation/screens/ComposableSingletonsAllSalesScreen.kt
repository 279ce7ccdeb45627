/*
 * Draws the sales history screen's fixed texts and icons: the title and search pieces, the date,
 * refund and payment-method filter labels, back and loading indicators, the empty and load-more
 * states, the category heading with its toggle icons, refund marks and the date button. The
 * file-level JvmName gathers every function here into one class of that name, and each function's
 * own JvmName sets the method name JVM callers use. Changing a Kotlin name therefore leaves those
 * method names as they are, while changing a JvmName changes them. Every function is stateless and
 * emits its element into the current composition; only the date button composes other pieces.
 */
@file:JvmName("ComposableSingletons\$AllSalesScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The sales history's fixed parts (AllSalesScreenUi.kt), in the order the screen draws them, under the names the
// dispatchers call (ComposableSingletonLambda, ComposableSingletonLambda2, ComposableSlotDispatcher). Each hands back Unit.

@Composable @JvmName("titleContent") fun allSalesTitleText(): Any { Text("All Sales", fontWeight = FontWeight.Bold); return Unit }
@Composable @JvmName("lambda6") fun allSalesSearchLabel(): Any { Text("Search sales"); return Unit }
/**
 * A null contentDescription marks the search icon as decorative, so accessibility services skip
 * it.
 */
@Composable @JvmName("lambda7") fun allSalesSearchIcon(): Any { Icon(Icons.Default.Search, contentDescription = null); return Unit }
/**
 * The filter and payment-method labels set no style or colour, so Material3 Text takes both from
 * the LocalTextStyle and LocalContentColor of whichever component hosts it.
 */
@Composable @JvmName("lambda8") fun allFilterText(): Any { Text("All"); return Unit }
@Composable @JvmName("lambda9") fun todayFilterText(): Any { Text("Today"); return Unit }
@Composable @JvmName("lambda10") fun weekFilterText(): Any { Text("This Week"); return Unit }
@Composable @JvmName("lambda11") fun monthFilterText(): Any { Text("This Month"); return Unit }
@Composable @JvmName("lambda12") fun refundedFilterText(): Any { Text("Refunded"); return Unit }
@Composable @JvmName("lambda13") fun allMethodsText(): Any { Text("All Methods"); return Unit }
@Composable @JvmName("lambda14") fun cashMethodText(): Any { Text("Cash"); return Unit }
@Composable @JvmName("lambda15") fun upiMethodText(): Any { Text("UPI"); return Unit }
@Composable @JvmName("lambda16") fun combinedMethodText(): Any { Text("Combined"); return Unit }
/**
 * Unlike most icons here the back arrow has a description, which accessibility services read out.
 */
@Composable @JvmName("backIconContent") fun allSalesBackIcon(): Any { Icon(Icons.Default.ArrowBack, contentDescription = "Back"); return Unit }
/**
 * With no modifier and no progress value, this is Material's indeterminate spinner at its default
 * size.
 */
@Composable @JvmName("lambda17") fun allSalesLoading(): Any { CircularProgressIndicator(); return Unit }
@Composable @JvmName("emptyStateContent") fun allSalesEmptyText(): Any { Text("No sales found", modifier = Modifier.padding(16.dp)); return Unit }
@Composable @JvmName("lambda18") fun allSalesLoadMoreText(): Any { Text("Load More"); return Unit }

/**
 * The full-width Box with centre alignment puts the spinner in the middle of the row, with 8dp all
 * round, instead of at its start.
 */
@Composable @JvmName("lambda19")
fun allSalesLoadingMore(): Any {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    return Unit
}

@Composable @JvmName("lambda20") fun allSalesStatsLoadingText(): Any { Text("Loading stats…"); return Unit }
@Composable @JvmName("lambda21") fun allSalesCategoryTitle(): Any { Text("Sales by Category", fontWeight = FontWeight.Bold); return Unit }
/**
 * Both toggle icons have null descriptions, so neither names the section's expanded or collapsed
 * state to accessibility services.
 */
@Composable @JvmName("lambda22") fun allSalesCollapseIcon(): Any { Icon(Icons.Default.ExpandLess, contentDescription = null); return Unit }
@Composable @JvmName("lambda23") fun allSalesExpandIcon(): Any { Icon(Icons.Default.ExpandMore, contentDescription = null); return Unit }
@Composable @JvmName("lambda24") fun allSalesWalkInText(): Any { Text("Walk-in customer", style = MaterialTheme.typography.bodySmall); return Unit }

/**
 * The error tint matches the colour of the two refund labels below.
 */
@Composable @JvmName("lambda25")
fun allSalesRefundIcon(): Any {
    Icon(Icons.Default.Undo, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    return Unit
}

@Composable @JvmName("lambda26") fun allSalesRefundedText(): Any { Text("Refunded", color = MaterialTheme.colorScheme.error); return Unit }
@Composable @JvmName("lambda27") fun allSalesPartiallyRefundedText(): Any { Text("Partially Refunded", color = MaterialTheme.colorScheme.error); return Unit }
@Composable @JvmName("lambda28") fun allSalesDateIcon(): Any { Icon(Icons.Default.DateRange, contentDescription = null); return Unit }
@Composable @JvmName("lambda29") fun allSalesDateText(): Any { Text("Date"); return Unit }

/** A date filter button's content: the calendar icon and its label. */
@Composable @JvmName("dateFilterButtonContent")
fun allSalesDateFilterButton(scope: RowScope): Any {
    // Draws the icon, a 4dp spacer, then the label, in that order; reusing the two pieces keeps
    // the button's icon and text the same as when drawn alone.
    allSalesDateIcon()
    Spacer(Modifier.width(4.dp))
    allSalesDateText()
    return Unit
}
