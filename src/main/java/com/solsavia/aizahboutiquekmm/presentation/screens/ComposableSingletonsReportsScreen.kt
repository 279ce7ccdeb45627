/*
 * Draws the reports screen's fixed parts from four private helpers: back draws the auto-mirrored
 * back arrow, loading a centred spinner, message padded text and label plain text. These functions
 * have no JvmName, so their Kotlin names are their method names in
 * ComposableSingletons$ReportsScreenKt, and renaming one changes what callers bind to. Repeated
 * functions, such as the four back icons, draw the same thing, and every one returns Unit typed as
 * Any.
 */
@file:JvmName("ComposableSingletons\$ReportsScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The fixed parts of the reports screen and its drill-downs (titles, back icons, loading and empty
// items, page and "View All" buttons), under the names the app.sales dispatchers call.

@Composable private fun back(): Any { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back"); return Unit }

/**
 * Filling the width before centring keeps the spinner in the middle of a wide row instead of at
 * its start; the 32 dp padding gives it room above and below.
 */
@Composable private fun loading(): Any {
    Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) { CircularProgressIndicator() }
    return Unit
}

/**
 * Empty-list messages get 16 dp of padding on every side, while label below adds neither padding
 * nor style.
 */
@Composable private fun message(text: String): Any { Text(text, Modifier.padding(16.dp)); return Unit }

@Composable private fun label(text: String): Any { Text(text); return Unit }

@Composable fun salesReportsHeader(): Any = label("Sales Reports")
@Composable fun topSellingProductsTitle(): Any = label("Top Selling Products")
@Composable fun topCustomersTitle(): Any = label("Top Customers")
@Composable fun slowMovingItemsTitle(): Any = label("Slow Moving Items")

@Composable fun backIcon(): Any = back()
@Composable fun topBarBackIcon(): Any = back()
@Composable fun detailBackIcon(): Any = back()
@Composable fun slowMovingBackIcon(): Any = back()

@Composable fun loadingIndicator(scope: LazyItemScope): Any = loading()
@Composable fun salesLoadingIndicator(scope: LazyItemScope): Any = loading()
@Composable fun customersLoadingIndicator(scope: LazyItemScope): Any = loading()
@Composable fun slowMovingLoadingIndicator(scope: LazyItemScope): Any = loading()

@Composable fun noSalesDataMessage(scope: LazyItemScope): Any = message("No sales data")
@Composable fun noCustomerDataMessage(scope: LazyItemScope): Any = message("No customer data")
@Composable fun noSlowMovingItemsMessage(scope: LazyItemScope): Any = message("No slow-moving items")

/**
 * There are three Previous and Next pairs with identical text, one per paged list by name, so
 * changing a label means changing all three.
 */
@Composable fun previousButton(scope: RowScope): Any = label("Previous")
@Composable fun nextButton(scope: RowScope): Any = label("Next")
@Composable fun customersPreviousButton(scope: RowScope): Any = label("Previous")
@Composable fun customersNextButton(scope: RowScope): Any = label("Next")
@Composable fun slowMovingPreviousButton(scope: RowScope): Any = label("Previous")
@Composable fun slowMovingNextButton(scope: RowScope): Any = label("Next")

@Composable fun viewAllButton(scope: RowScope): Any = label("View All")
@Composable fun viewAllLink(scope: RowScope): Any = label("View All")
@Composable fun viewAllLinkAlt(scope: RowScope): Any = label("View All")

/**
 * A fixed 16 dp vertical gap with no width set.
 */
@Composable fun spacer(scope: LazyItemScope): Any { Spacer(Modifier.height(16.dp)); return Unit }
