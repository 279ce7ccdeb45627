package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The stock screen's fixed contents (StockScreenUi.kt), under the names the first commit's pieces
 * call: the one-letter ones app.sales.SingletonContentDispatcherB's, in the screen's order, and the
 * snackbar app.navigation.SnackbarComposableLambda's.
 */
@Suppress("ClassName")
object `ComposableSingletons$StockScreenKt` {
    /** The title. */
    @JvmStatic @JvmName("a") @Composable fun stockTitle(): Any = Text("Stock", fontWeight = FontWeight.Bold)

    /** The search field's placeholder. */
    @JvmStatic @JvmName("b") @Composable fun searchPlaceholder(): Any = Text("Search products...")

    /** The search field's icon. */
    @JvmStatic @JvmName("d") @Composable fun searchIcon(): Any = badgeIcon(Icons.Default.Search)

    @JvmStatic @JvmName("e") @Composable fun lowStockLabel(): Any = Text("Low Stock")

    @JvmStatic @JvmName("f") @Composable fun outOfStockLabel(): Any = Text("Out of Stock")

    @JvmStatic @JvmName("g") @Composable fun belowMinLabel(): Any = Text("Below Min")

    /** The adjustment's title. */
    @JvmStatic @JvmName("h") @Composable fun adjustStockTitle(): Any = Text("Adjust Stock")

    @JvmStatic @JvmName("i") @Composable fun newQuantityLabel(): Any = Text("New Quantity")

    @JvmStatic @JvmName("k") @Composable fun optionalNoteLabel(): Any = Text("Optional Note")

    /** While the first products load. */
    @JvmStatic @JvmName("m") @Composable fun loadingIndicator(): Any = CircularProgressIndicator()

    /** When no product passes the filters. */
    @JvmStatic @JvmName("n") @Composable fun emptyListText(): Any = Text("No products found")

    /** The labels of the recently added and updated filters (StockFilter's). */
    @JvmStatic @JvmName("o") @Composable fun recentlyAddedLabel(): Any = Text("Recently Added")

    @JvmStatic @JvmName("p") @Composable fun recentlyUpdatedLabel(): Any = Text("Recently Updated")

    /** One of the screen's messages. */
    @JvmStatic @Composable fun stockSnackbar(data: SnackbarData): Any = Snackbar(data)
}
