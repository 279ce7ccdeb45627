package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The product list's fixed contents (ProductListScreenUi.kt), under the names the first commit's
 * pieces call: the numbered ones app.presentation.effects.ComposableSingletonLambda's, in the
 * screen's order, the others app.export's slot dispatchers'.
 */
@Suppress("ClassName")
object `ComposableSingletons$ProductListScreenKt` {
    /** Add Product's icon. */
    @JvmStatic @JvmName("lambda0") @Composable fun addProductIcon(): Any = Icon(Icons.Default.Add, "Add Product")

    /** The search field's placeholder and icon. */
    @JvmStatic @JvmName("lambda1") @Composable fun searchPlaceholder(): Any = Text("Search products...")

    @JvmStatic @JvmName("lambda2") @Composable fun searchIcon(): Any = Icon(Icons.Default.Search, null)

    /** The chip of every category. */
    @JvmStatic @JvmName("lambda3") @Composable fun allCategoriesLabel(): Any = Text("All")

    /** A product's Edit and Delete icons. */
    @JvmStatic @JvmName("lambda4") @Composable fun editIcon(): Any = Icon(Icons.Default.Edit, "Edit")

    @JvmStatic @JvmName("lambda5") @Composable fun deleteIcon(): Any = Icon(Icons.Default.Delete, "Delete")

    /** When no product passes the search and the category. */
    @JvmStatic @Composable fun productListEmptyContent(): Any = Text("No products found", style = MaterialTheme.typography.titleMedium)

    /** A product's icon where it has no picture. */
    @JvmStatic @Composable fun productListItemContent(): Any = Icon(Icons.Default.Inventory2, null)

    /** The spinner while products load (the first page, or more at the list's end). */
    @JvmStatic @Composable fun productListFooterContent(): Any = CircularProgressIndicator()

    /** A heading row's title. */
    @JvmStatic @Composable fun productListHeaderContent(scope: RowScope): Any = Text("Products", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

    /** Clear search's label. */
    @JvmStatic @Composable fun productListSearchContent(scope: RowScope): Any = Text("Clear search")
}
