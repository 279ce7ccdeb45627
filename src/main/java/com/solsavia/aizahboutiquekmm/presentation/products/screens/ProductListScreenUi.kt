@file:JvmName("ProductListScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.product.ProductListState
import app.presentation.effects.NavigationAction
import app.product.DeleteProduct
import app.product.FilterByCategory
import app.product.LoadMore
import app.product.ProductEditViewModel2
import app.product.SearchProducts
import com.solsavia.aizahboutiquekmm.data.paging.InfiniteScrollHandler
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.User

private val singletons = `ComposableSingletons$ProductListScreenKt`

/**
 * The product list: search, category chips, the paged products of the view model and the add
 * button. A click opens the product's detail; edit opens its form; delete asks first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListScreen(
    currentUser: User?,
    viewModel: ProductEditViewModel2,
    onScanBarcode: () -> Unit = {},
    onProductClick: (Long) -> Unit,
    onAddProduct: (Long) -> Unit,
) {
    val uiState = viewModel.uiState.collectAsState()
    val productToDelete = remember { mutableStateOf<Product?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    InfiniteScrollHandler(listState) { viewModel.handleAction(LoadMore.INSTANCE) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { topAppBarTitle(uiState) },
                actions = { productListActionButton(onScanBarcode) }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { onAddProduct(-1L) }) { singletons.addProductIcon() }
        }
    ) { padding -> productListContent(uiState, viewModel, listState, currentUser, onProductClick, onAddProduct, productToDelete, showDeleteDialog, padding) }

    val product = productToDelete.value
    if (showDeleteDialog.value && product != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text("Delete Product") },
            text = { Text("Delete ${product.name}? This cannot be undone.") },
            confirmButton = {
                TextButton(onClick = {
                    product.id?.let { viewModel.handleAction(DeleteProduct(it)) }
                    showDeleteDialog.value = false
                }) { Text("Delete") }
            },
            dismissButton = { dialogCancelButton(showDeleteDialog) }
        )
    }
}

/** The list's title. */
@Composable
fun topAppBarTitle(uiState: State<ProductListState>): Any = Text("Products", fontWeight = FontWeight.Bold)

/** The top bar's title block: the title and how many products the list holds ([uiState]). */
@Composable
fun topAppBarContent(uiState: State<ProductListState>): Any =
    Column {
        topAppBarTitle(uiState)
        Text("${uiState.value.totalCount} products", style = MaterialTheme.typography.labelSmall)
    }

/** Cancel of the delete confirmation, which closes it ([showDeleteDialog]). */
@Composable
fun dialogCancelButton(showDeleteDialog: MutableState<Boolean>): Any =
    TextButton(onClick = { showDeleteDialog.value = false }) { Text("Cancel") }

/**
 * The list under the top bar ([padding]): search, category chips and the paged products of
 * [uiState] ([viewModel]'s), scrolled by [listState]. A click opens the product's detail through
 * [onProductClick], edit its form through [onAddProduct]; delete puts the product in
 * [productToDelete] and asks first ([showDeleteDialog]).
 */
@Composable
fun productListContent(
    uiState: State<ProductListState>,
    viewModel: ProductEditViewModel2,
    listState: LazyListState,
    currentUser: User?,
    onProductClick: (Long) -> Unit,
    onAddProduct: (Long) -> Unit,
    productToDelete: MutableState<Product?>,
    showDeleteDialog: MutableState<Boolean>,
    padding: PaddingValues,
): Any {
    val state = uiState.value
    return Column(Modifier.fillMaxSize().padding(padding)) {
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = { viewModel.handleAction(SearchProducts(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { singletons.searchPlaceholder() },
            leadingIcon = { singletons.searchIcon() },
            singleLine = true
        )
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            FilterChip(
                selected = state.selectedCategory == null,
                onClick = { NavigationAction(viewModel, 0).invoke() },
                label = { singletons.allCategoriesLabel() }
            )
            state.categories.forEach { category ->
                FilterChip(
                    selected = state.selectedCategory == category,
                    onClick = { viewModel.handleAction(FilterByCategory(category)) },
                    label = { Text(category) }
                )
            }
        }
        val paging = state.pagingState
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { singletons.productListFooterContent() }
            paging.isEmpty -> Column(
                Modifier.fillMaxSize().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                singletons.productListEmptyContent()
                if (state.searchQuery.isNotBlank()) TextButton(onClick = { NavigationAction(viewModel, 1).invoke() }) { singletons.productListSearchContent(this) }
            }
            else -> LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(paging.items) { product ->
                    ProductItem(
                        product, currentUser,
                        { product.id?.let(onProductClick) },
                        { product.id?.let(onAddProduct) },
                        { productToDelete.value = product; showDeleteDialog.value = true }
                    )
                }
                item { loadingMoreItem(uiState, this) }
            }
        }
    }
}

/** More products coming: a spinner at the list's end while the next page of [uiState] loads. */
@Composable
fun loadingMoreItem(uiState: State<ProductListState>, scope: LazyItemScope): Any =
    if (uiState.value.pagingState.isLoadingMore) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { singletons.productListFooterContent() }
    } else Unit

/** One product of the list: name, SKU, category and size, price and stock, with edit and delete. */
@Composable
fun ProductItem(
    product: Product,
    currentUser: User?,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            productItemDetails(currentUser, onClick, product, this)
            IconButton(onClick = onEditClick) { singletons.editIcon() }
            IconButton(onClick = onDeleteClick) { singletons.deleteIcon() }
        }
    }
}

/** Scan Barcode, which calls [onScanBarcode]. */
@Composable
fun productListActionButton(onScanBarcode: () -> Unit): Any = IconButton(onClick = onScanBarcode) { Icon(Icons.Default.QrCodeScanner, "Scan Barcode") }

/** The product's card text: name, SKU, category, size and colour, price and stock (red when low). */
@Composable
fun productCardContent(product: Product): Any =
    Column {
        Text(product.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("SKU: ${product.sku}", style = MaterialTheme.typography.bodySmall)
        productRowContent(product)
        Text("₹ ${product.getFormattedPrice()}", fontWeight = FontWeight.Bold)
        Text(
            "Stock: ${product.quantity}",
            color = if (product.isLowStock) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
        )
    }

/** The product's category, size and colour on one line (those it has). */
@Composable
fun productRowContent(product: Product): Any =
    Text(listOfNotNull(product.category, product.size, product.color).joinToString(" • "), style = MaterialTheme.typography.bodySmall)

/**
 * The product at [index] of the paged list in [listState] as a lazy list item: a click opens it
 * through [onProductClick], edit through [onEditClick] (both get the product's id), and delete puts
 * the product in [productToDelete] for the confirmation.
 */
@Composable
fun productListItem(
    currentUser: User,
    onProductClick: (Any?) -> Unit,
    onEditClick: (Any?) -> Unit,
    listState: androidx.compose.runtime.State<app.product.ProductListState>,
    productToDelete: androidx.compose.runtime.MutableState<Any?>,
    scope: androidx.compose.foundation.lazy.LazyItemScope,
    index: Int
): Any {
    val product = listState.value.pagingState.items[index]
    ProductItem(
        product, currentUser,
        { product.id?.let(onProductClick) },
        { product.id?.let(onEditClick) },
        { productToDelete.value = product }
    )
    return Unit
}

/** The [product]'s text beside its buttons on its card ([productCardContent]), taking the row's free width. */
@Composable
fun productItemDetails(currentUser: User?, onClick: () -> Unit, product: Product, scope: RowScope): Any =
    with(scope) { Box(Modifier.weight(1f)) { productCardContent(product) } }

/** A product's card content for [currentUser]: its text as one row, which opens it ([onClick]). */
@Composable
fun productItemCardContent(currentUser: User?, onClick: () -> Unit, product: Product, scope: ColumnScope): Any =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        productItemDetails(currentUser, onClick, product, this)
    }

/** The [product]'s first picture (or the placeholder) across its card. */
@Composable
fun productImageSection(product: Product, scope: ColumnScope): Any =
    Box(Modifier.fillMaxWidth().height(160.dp)) { ProductImageSection(product.getFirstImageUrl(), product.getFirstBase64Image(), {}) }
