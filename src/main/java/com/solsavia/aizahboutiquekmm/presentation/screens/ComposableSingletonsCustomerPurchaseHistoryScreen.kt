/*
 * Holds the purchase history screen's fixed texts and headings as composable lambdas in the
 * object's vals, so each is built once and every caller gets the same instance. Each @JvmStatic
 * create function just invokes one val. The three that take a LazyItemScope or ColumnScope pass it
 * on as the lambda's receiver. Styles and error colours are read from MaterialTheme each time a
 * piece composes, so they follow theme changes.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The purchase history's fixed pieces (title, back icon, refund marks, headings, the empty state)
 * under the names the app's singleton dispatchers call (ComposableSingletonLambda2,
 * ComposableSlotDispatcher).
 */
@Suppress("ClassName")
object `ComposableSingletons$CustomerPurchaseHistoryScreenKt` {
    val purchaseHistoryTitle: @Composable () -> Unit = { Text("Purchase History") }

    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }

    /**
     * Both refund labels use the theme's error colour at labelMedium, so full and partial refunds
     * look alike apart from the wording.
     */
    val refundedLabel: @Composable () -> Unit = {
        Text("Refunded", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelMedium)
    }

    val partiallyRefundedLabel: @Composable () -> Unit = {
        Text("Partially Refunded", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelMedium)
    }

    /**
     * The LazyItemScope receiver lets the header be passed straight as a lazy list item's content.
     */
    val overviewHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Spending Overview", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }

    /**
     * Sizes here are fixed at 18sp rather than taken from a theme style, and the 8dp top and
     * bottom padding applies to the whole row, not to each text.
     */
    val mostPurchasedHeader: @Composable LazyItemScope.() -> Unit = {
        Row(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
            Text("\uD83D\uDD25", fontSize = 18.sp)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Your Most Purchased Items", fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
        }
    }

    val emptyStateCard: @Composable ColumnScope.() -> Unit = { Text("No purchases yet") }

    val summaryCard: @Composable LazyItemScope.() -> Unit = {
        Text("Summary", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }

    @JvmStatic
    @Composable
    fun createPurchaseHistoryTitle(): Any = purchaseHistoryTitle()

    @JvmStatic
    @Composable
    fun createBackIcon(): Any = backIcon()

    @JvmStatic
    @Composable
    fun createRefundedLabel(): Any = refundedLabel()

    @JvmStatic
    @Composable
    fun createPartiallyRefundedLabel(): Any = partiallyRefundedLabel()

    /**
     * overviewHeader(scope) calls the extension lambda with scope as its receiver, the same as
     * scope.overviewHeader().
     */
    @JvmStatic
    @Composable
    fun createOverviewHeader(scope: LazyItemScope): Any = overviewHeader(scope)

    @JvmStatic
    @Composable
    fun createMostPurchasedHeader(scope: LazyItemScope): Any = mostPurchasedHeader(scope)

    @JvmStatic
    @Composable
    fun createEmptyStateCard(scope: ColumnScope): Any = emptyStateCard(scope)

    @JvmStatic
    @Composable
    fun createSummaryCard(scope: LazyItemScope): Any = summaryCard(scope)
}
