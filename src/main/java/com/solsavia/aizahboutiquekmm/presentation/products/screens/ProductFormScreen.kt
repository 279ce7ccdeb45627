/*
 * Builds the add and edit product form screen. ProductFormScreen collects the view model's form
 * state and passes the State object, plus MutableState flags, to the helper composables. Those
 * helpers read the current values and send every edit to the view model as a ProductFormEvent.
 * While laid out, fields record their vertical offsets in a shared map, and a counter raised on
 * each save attempt scrolls the column to the first field with an error. Results come back through
 * state: a saved flag navigates away and is then reset, an error opens a dialog whose closing
 * clears it, and picked image bytes go to the caller's uploader, whose callbacks add the URL or
 * report the failure. The non-composable functions at the end wrap the simple text composables for
 * callers that pass a Composer and change flags explicitly.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.background
import app.compose.interop.composeWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.product.ProductFormState
import app.product.ProductEditViewModel
import product.ProductFormEvent

/**
 * Holds the fixed content lambdas that the composables below pass by reference: field labels,
 * icons, the snackbar, and the dialog's title and OK text.
 */
private val singletons = `ComposableSingletons$ProductFormScreenKt`

/**
 * Entry point of the form. The view model's state is collected once here and handed on as a State,
 * so each helper reads the latest value when it recomposes. The dialog flag, the picker flag and
 * the scroll counter are kept as MutableState objects so that helpers can set them. The caller
 * supplies navigation, SKU generation and an image uploader that takes the bytes, the current SKU,
 * and success and failure callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductFormScreen(
    viewModel: ProductEditViewModel,
    onBackClick: () -> Unit,
    onProductSaved: () -> Unit,
    onUploadImage: (ByteArray, String, (String) -> Unit, (String) -> Unit) -> Unit,
    onGenerateSkuClick: () -> Unit,
) {
    val formState = viewModel.state.collectAsState()
    val uiState by formState
    // Open flag of the error dialog below. The object itself goes to showAlertConfirmButton so
    // that OK can set it to false.
    val discardDialogState = remember { mutableStateOf(false) }
    var showDiscardDialog by discardDialogState
    // Kept as an object so the carousel's add page, reached through formCardContent, can set it
    // and open the picker.
    val imagePickerState = remember { mutableStateOf(false) }
    var showImagePicker by imagePickerState
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared with the form column, so the error scroll below moves the same column the user
    // scrolls.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    // Positions of the form fields, used to scroll to the first field with an error
    val stockMap = remember { mutableStateMapOf<String, Int>() }
    // Bumped on each save attempt to run the scroll to the first error again
    val stockCountState = remember { mutableStateOf(0) }
    val stockCount by stockCountState

    // Leave the screen once the product has been saved
    LaunchedEffect(uiState.isSaved) {
        // Keyed on isSaved, so the effect reruns whenever the flag changes. Sending ResetSaved
        // after navigating puts the flag back, so that a later save can trigger the effect again.
        // The check makes navigation run only when the flag is true.
        if (uiState.isSaved == true) {
            onProductSaved()
            viewModel.handleEvent(ProductFormEvent.ResetSaved)
        }
    }

    // Error dialog is opened whenever an error is present
    LaunchedEffect(uiState.error) { if (uiState.error != null) showDiscardDialog = true }

    // Clear the error once the dialog has been closed
    LaunchedEffect(showDiscardDialog) {
        // Both dismissing the dialog and pressing OK set the flag to false, and ClearError then
        // removes the error. Removing the error is what hides the AlertDialog below, because the
        // dialog is shown from uiState.error, not from this flag. The effect also runs at first
        // composition while the flag is false, so ClearError is sent once on entry.
        if (!showDiscardDialog) viewModel.handleEvent(ProductFormEvent.ClearError)
    }

    // Scroll to the first field with an error after a save attempt
    LaunchedEffect(stockCount) {
        // The count starts at 0, so nothing scrolls on first composition. Each save attempt raises
        // the count and reruns this effect.
        if (stockCount > 0) {
            // Fields are checked in the order they appear on screen, so the first match is the
            // highest field with an error. For example, with both a price error and a category
            // error it picks price.
            val firstErrorField = when {
                uiState.skuError != null -> "sku"
                uiState.nameError != null -> "name"
                uiState.priceError != null -> "price"
                uiState.costPriceError != null -> "costPrice"
                uiState.quantityError != null -> "quantity"
                uiState.categoryError != null -> "category"
                uiState.sizeError != null -> "size"
                else -> null
            }
            // Scrolls to the y offset recorded when that field was last laid out. If no field has
            // an error, or no offset has been recorded yet, nothing happens. Description, minimum
            // quantity and colour record no key, since they have no error field.
            firstErrorField?.let { field -> stockMap[field]?.let { scrollState.animateScrollTo(it) } }
        }
    }

    // The Scaffold padding is passed into the content so the form starts under the top bar. The
    // top bar gets the save counter's object so that Save can raise it.
    Scaffold(
        topBar = { topBarContent(formState, onBackClick, scope, viewModel, stockCountState) },
        snackbarHost = { showSnackbarHost(snackbarHostState) }
    ) { padding -> productFormContent(scrollState, formState, scope, viewModel, imagePickerState, stockMap, onGenerateSkuClick, padding) }

    // Image picker
    if (showImagePicker) {
        // The picker closes before the upload starts. The uploader gets the picked bytes and the
        // current SKU, and its callbacks turn the outcome into AddImage with the returned URL or
        // UploadFailed with the error text.
        ImagePickerDialog(
            { imageBytes ->
                showImagePicker = false
                onUploadImage(
                    imageBytes,
                    uiState.sku,
                    { url -> viewModel.handleEvent(ProductFormEvent.AddImage(url)) },
                    { error -> viewModel.handleEvent(ProductFormEvent.UploadFailed(error)) },
                )
            },
            { showImagePicker = false },
        )
    }

    // Error dialog
    uiState.error?.let { error ->
        AlertDialog(onDismissRequest = { showDiscardDialog = false }, confirmButton = { showAlertConfirmButton(discardDialogState) }, title = singletons::formTitleContent, text = { alertMessageText(error) })
    }
}

/**
 * A swipeable card of product images followed by one extra add page. The starting page comes from
 * currentIndex, and each change of the current page is reported back so the caller can keep the
 * index in state.
 */
@Composable
fun ProductImagesCarousel(
    imageUrls: List<String>,
    currentIndex: Int,
    onAddImage: () -> Unit,
    onRemoveImage: (Int) -> Unit,
    onPageChange: (Int) -> Unit,
) {
    // Add button is a virtual page appended to the end
    val totalPages = imageUrls.size + 1 // +1 for add button page
    // Clamps the index into the image range. With 3 images, a stored index of 5 becomes 2. With no
    // images the range is 0..0, which lands on the add page.
    val initialPage = currentIndex.coerceIn(0, maxOf(0, imageUrls.size - 1))
    // With 2 images, totalPages is 3 and page 2 is the add page. The initial page only applies
    // when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { totalPages })

    // Sync dot index with pager's current page
    val currentPage = pagerState.currentPage

    // Report page changes
    LaunchedEffect(currentPage) {
        // Runs once on entry and again whenever currentPage changes. The add page is reported too:
        // with 2 images, swiping to it sends index 2.
        onPageChange(pagerState.currentPage)
    }

    // A card with a fixed height of 300 dp. Its ColumnScope and the current composer are handed to
    // carouselCardContent, together with the pager state and both image callbacks.
    Card(modifier = Modifier.fillMaxWidth().height(300.dp), shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
        carouselCardContent(pagerState, imageUrls, onRemoveImage, onAddImage, this, currentComposer, 0)
    }
}

/**
 * The form's top bar: its title, Back ([onBackClick]) and Save, which sends Save to [viewModel] and
 * then counts the attempt in [stockCountState] (the scroll to the first error runs on that count).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarContent(formState: State<ProductFormState>, onBackClick: () -> Unit, scope: CoroutineScope, viewModel: ProductEditViewModel, stockCountState: MutableState<Int>): Any {
    // The title and the back button are plain composables. The actions slot passes its RowScope
    // and the current composer to topBarActionButton, which also gets the state and the counter it
    // needs for Save.
    TopAppBar(
        title = { showTitleText(formState) },
        navigationIcon = { productFormBackButton(onBackClick) },
        actions = { topBarActionButton(scope, formState, viewModel, stockCountState, this, currentComposer, 0) }
    )
    return Unit
}

/** The form's title: Edit Product for a stored product, else Add Product. */
@Composable
fun showTitleText(formState: State<ProductFormState>): Any {
    val uiState by formState
    // A non-null id means the form holds an existing product; null means a new one.
    return Text(if (uiState.id != null) "Edit Product" else "Add Product", fontWeight = FontWeight.Bold)
}

/** Back, which calls [onBackClick]. */
@Composable
fun productFormBackButton(onBackClick: () -> Unit): Any =
    IconButton(onClick = onBackClick, content = singletons::formCancelButtonContent)

/** The SKU field's label, which says Read-only for a stored product (its SKU can't change). */
@Composable
fun showSkuLabel(formState: State<ProductFormState>): Any {
    val uiState by formState
    // Uses the same id test as the title and as the SKU field's enabled flag.
    return Text("SKU ${if (uiState.id != null) "(Read-only)" else ""}", color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The form's snackbars. */
@Composable
fun showSnackbarHost(snackbarHostState: SnackbarHostState): Any = SnackbarHost(snackbarHostState, snackbar = singletons::formSnackbarContent)

/**
 * The form under the top bar ([padding]): a spinner while a stored product loads, else the fields
 * in a column that scrolls with [scrollState], each field's position kept in [stockMap] for the
 * scroll to the first error; [imagePickerState] opens the image picker, [onGenerateSkuClick] makes
 * a SKU.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun productFormContent(
    scrollState: ScrollState,
    formState: State<ProductFormState>,
    scope: CoroutineScope,
    viewModel: ProductEditViewModel,
    imagePickerState: MutableState<Boolean>,
    stockMap: SnapshotStateMap<String, Int>,
    onGenerateSkuClick: () -> Unit,
    padding: PaddingValues,
): Any {
    val uiState by formState
    // The spinner shows only while an existing product is loading. A new product shows the empty
    // form even while isLoading is set.
    if (uiState.isLoading && uiState.id != null) {
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        // The first padding applies the Scaffold insets outside the scrolling area. The 16 dp
        // padding after verticalScroll sits inside the scrolled content. Each field records its
        // positionInParent offset within this column, and the error scroll uses those offsets.
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            // ===== Carousel Images =====
            formCardContent(formState, viewModel, imagePickerState, this)

            // ===== Required Fields =====
            Text("Required Information", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // For an existing product the SKU is locked three ways: onValueChange ignores edits,
            // the field is disabled and read-only, and the generate button is disabled.
            // supportingText is null when there is no error, so no error line is drawn.
            OutlinedTextField(value = uiState.sku, onValueChange = { if (uiState.id == null) viewModel.handleEvent(ProductFormEvent.SkuChange(it)) }, modifier = Modifier.fillMaxWidth().onGloballyPositioned { stockMap["sku"] = it.positionInParent().y.toInt() }, enabled = uiState.id == null, readOnly = uiState.id != null, label = { showSkuLabel(formState) }, trailingIcon = { IconButton(onClick = onGenerateSkuClick, enabled = uiState.id == null, content = singletons::formSkuContent) }, supportingText = uiState.skuError?.let { { supportText(it) } }, isError = uiState.skuError != null, singleLine = true)
            OutlinedTextField(value = uiState.name, onValueChange = { viewModel.handleEvent(ProductFormEvent.NameChange(it)) }, modifier = Modifier.fillMaxWidth().onGloballyPositioned { stockMap["name"] = it.positionInParent().y.toInt() }, label = singletons::formNameContent, supportingText = uiState.nameError?.let { { supportText(it) } }, isError = uiState.nameError != null, singleLine = true)
            OutlinedTextField(value = uiState.description, onValueChange = { viewModel.handleEvent(ProductFormEvent.DescriptionChange(it)) }, modifier = Modifier.fillMaxWidth(), label = singletons::formDescriptionContent, maxLines = 5, minLines = 3)

            // ===== Pricing =====
            Text("Pricing", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            OutlinedTextField(value = uiState.price, onValueChange = { viewModel.handleEvent(ProductFormEvent.PriceChange(it)) }, modifier = Modifier.fillMaxWidth().onGloballyPositioned { stockMap["price"] = it.positionInParent().y.toInt() }, label = singletons::formPriceContent, prefix = singletons::formLabelContent, supportingText = uiState.priceError?.let { { supportText(it) } }, isError = uiState.priceError != null, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            OutlinedTextField(value = uiState.costPrice, onValueChange = { viewModel.handleEvent(ProductFormEvent.CostPriceChange(it)) }, modifier = Modifier.fillMaxWidth().onGloballyPositioned { stockMap["costPrice"] = it.positionInParent().y.toInt() }, label = singletons::costPriceLabel, prefix = singletons::formLabelContent, supportingText = uiState.costPriceError?.let { { supportText(it) } }, isError = uiState.costPriceError != null, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)

            // Profit Margin Card
            val price = uiState.price.toDoubleOrNull() ?: 0.0
            // Empty or unparseable text counts as 0.0, which hides the margin card. For example,
            // "" and "12,5" both become 0.0.
            val cost = uiState.costPrice.toDoubleOrNull() ?: 0.0
            // Requiring a cost above zero keeps the margin division below from dividing by zero.
            val showMargin = price > 0.0 && cost > 0.0

            if (showMargin) {
                val diff = price - cost
                // The margin is taken on cost, not on price. Price 150 and cost 100 give a diff of
                // 50 and a margin of 50.0; price 80 and cost 100 give -20.0.
                val margin = (diff / cost) * 100
                // A margin of exactly zero, when price equals cost, uses the neutral theme colour.
                val marginColor = when {
                    margin > 0 -> Color(0xFF4CAF50) // Success Green
                    margin < 0 -> Color(0xFFF44336) // Error Red
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                }

                Card(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).border(1.dp, marginColor.copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = marginColor.copy(alpha = 0.1f))
                ) { profitSummaryContent(price, uiState.id ?: -1L, cost, this) }
            }

            // ===== Stock =====
            Text("Inventory", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Quantity and minimum quantity are kept as strings, like price. Only quantity has an
            // error and a recorded position.
            OutlinedTextField(value = uiState.quantity, onValueChange = { viewModel.handleEvent(ProductFormEvent.QuantityChange(it)) }, modifier = Modifier.fillMaxWidth().onGloballyPositioned { stockMap["quantity"] = it.positionInParent().y.toInt() }, label = singletons::formQuantityContent, supportingText = uiState.quantityError?.let { { supportText(it) } }, isError = uiState.quantityError != null, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            OutlinedTextField(value = uiState.minQuantity, onValueChange = { viewModel.handleEvent(ProductFormEvent.MinQuantityChange(it)) }, modifier = Modifier.fillMaxWidth(), label = singletons::minQuantityLabel, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)

            // ===== Dropdowns =====
            Text("Product Details", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Each dropdown's open flag is remembered inside this branch, so it starts closed
            // again after the spinner has replaced the form.
            val categoryExpandedState = remember { mutableStateOf(false) }
            var categoryExpanded by categoryExpandedState
            // Category and size options are separate view-model flows, collected here so the menus
            // update when the options change.
            val categoriesState = viewModel.categories.collectAsState()
            // The box records the category's offset, not the inner text field, because the field
            // is drawn inside the box's scope.
            ExposedDropdownMenuBox(expanded = categoryExpanded, onExpandedChange = { categoryExpanded = it }, modifier = Modifier.onGloballyPositioned { stockMap["category"] = it.positionInParent().y.toInt() }) {
                categoryDropdownContent(formState, stockMap, categoryExpandedState, categoriesState, viewModel, this)
            }
            val sizeExpandedState = remember { mutableStateOf(false) }
            var sizeExpanded by sizeExpandedState
            val sizeOptionsState = viewModel.sizeOptionsState.collectAsState()
            ExposedDropdownMenuBox(expanded = sizeExpanded, onExpandedChange = { sizeExpanded = it }, modifier = Modifier.onGloballyPositioned { stockMap["size"] = it.positionInParent().y.toInt() }) {
                // Same pattern as the category dropdown, with its offset stored under the "size"
                // key.
                sizeDropdownContent(formState, stockMap, sizeExpandedState, sizeOptionsState, viewModel, this)
            }
            formBottomContent(formState, viewModel, imagePickerState, this)
        }
    }
    return Unit
}

/** The product's images: the carousel, whose add page sets [visible] (the image picker's flag). */
@Composable
fun formCardContent(formState: State<ProductFormState>, viewModel: ProductEditViewModel, visible: MutableState<Boolean>, columnScope: ColumnScope): Any {
    val uiState by formState
    var showImagePicker by visible
    // The add page sets the shared picker flag, which ProductFormScreen reads to show
    // ImagePickerDialog.
    val scope = rememberCoroutineScope()
    Text("Product Images", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    // Page changes go to the view model as SetImageIndex. currentImageIndex is then in state and
    // becomes the starting page whenever the pager state is created again.
    ProductImagesCarousel(
        imageUrls = uiState.imageUrls,
        currentIndex = uiState.currentImageIndex,
        onAddImage = { scope.launch { showImagePicker = true } },
        onRemoveImage = { viewModel.handleEvent(ProductFormEvent.RemoveImage(it)) },
        onPageChange = { viewModel.handleEvent(ProductFormEvent.SetImageIndex(it)) }
    )
    return Unit
}

/**
 * The end of the form: the colour field and the space under it. [visible], the image picker's flag
 * that the form hands each of its parts, is not read here.
 */
@Composable
fun formBottomContent(formState: State<ProductFormState>, viewModel: ProductEditViewModel, visible: MutableState<Boolean>, columnScope: ColumnScope): Any {
    val uiState by formState
    // Colour is free text with no error and no position entry, so the error scroll never targets
    // it.
    OutlinedTextField(value = uiState.color, onValueChange = { viewModel.handleEvent(ProductFormEvent.ColorChange(it)) }, modifier = Modifier.fillMaxWidth(), label = singletons::colorLabel, singleLine = true)

    // Leaves extra space at the bottom of the scroll content, after the last field.
    Spacer(Modifier.height(16.dp))
    return Unit
}

/** The category field and its menu of [options], inside the dropdown box; a pick is sent to [viewModel]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun categoryDropdownContent(
    formState: State<ProductFormState>,
    stockMap: SnapshotStateMap<String, Int>,
    expanded: MutableState<Boolean>,
    options: State<List<String>>,
    viewModel: ProductEditViewModel,
    boxScope: ExposedDropdownMenuBoxScope,
): Any = with(boxScope) {
    // stockMap is not read here, because the caller's box records the offset. The field is
    // read-only and onValueChange does nothing, so the value changes only through a menu pick. A
    // null category shows as an empty field. menuAnchor ties the menu's position and its toggle to
    // this field.
    val uiState by formState
    var categoryExpanded by expanded
    val categories by options
    OutlinedTextField(value = uiState.category ?: "", onValueChange = {}, readOnly = true, label = singletons::categoryLabel, trailingIcon = { primaryDropdownTrailingIcon(expanded) }, supportingText = uiState.categoryError?.let { { supportText(it) } }, isError = uiState.categoryError != null, modifier = Modifier.fillMaxWidth().menuAnchor())
    ExposedDropdownMenu(expanded = categoryExpanded, onDismissRequest = { categoryExpanded = false }) {
        // Choosing an item sends CategoryChange and closes the menu. Opening is handled by the
        // parent box's onExpandedChange.
        categories.forEach { category ->
            DropdownMenuItem(text = { primaryDropdownItem(category) }, onClick = { viewModel.handleEvent(ProductFormEvent.CategoryChange(category)); categoryExpanded = false })
        }
    }
}

/** The size field and its menu of [options], inside the dropdown box; a pick is sent to [viewModel]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sizeDropdownContent(
    formState: State<ProductFormState>,
    stockMap: SnapshotStateMap<String, Int>,
    expanded: MutableState<Boolean>,
    options: State<List<String>>,
    viewModel: ProductEditViewModel,
    boxScope: ExposedDropdownMenuBoxScope,
): Any = with(boxScope) {
    val uiState by formState
    var sizeExpanded by expanded
    val sizeOptions by options
    // Works like the category field, except that size is shown directly with no null fallback.
    OutlinedTextField(value = uiState.size, onValueChange = {}, readOnly = true, label = singletons::sizeLabel, trailingIcon = { secondaryDropdownTrailingIcon(expanded) }, supportingText = uiState.sizeError?.let { { supportText(it) } }, isError = uiState.sizeError != null, modifier = Modifier.fillMaxWidth().menuAnchor())
    ExposedDropdownMenu(expanded = sizeExpanded, onDismissRequest = { sizeExpanded = false }) {
        // Choosing a size sends SizeChange and closes the menu. The list comes from the view
        // model's size options, so an empty list gives an empty menu.
        sizeOptions.forEach { option ->
            DropdownMenuItem(text = { secondaryDropdownItem(option) }, onClick = { viewModel.handleEvent(ProductFormEvent.SizeChange(option)); sizeExpanded = false })
        }
    }
}

/**
 * One page of the images carousel: the image at [page] of [imageUrls] with its remove button
 * ([onRemoveImage], while there is more than one), or past the last image the add page
 * ([onAddImage]).
 */
@Composable
fun carouselPageContent(imageUrls: List<String>, onRemoveImage: (Int) -> Unit, onAddImage: () -> Unit, pagerScope: PagerScope, page: Int): Any {
    // Pages 0 up to imageUrls.size minus one are images, and the page equal to the size is the add
    // page. With 2 images, pages 0 and 1 show images and page 2 adds one.
    if (page < imageUrls.size) {
        // Show image page
        Box(modifier = Modifier.fillMaxSize()) {
            // The description counts images from 1 for the user, while page counts from 0.
            AsyncImage(model = imageUrls[page], contentDescription = "Product image ${page + 1}", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Delete button on image page (user can remove extra images)
            if (imageUrls.size > 1) {
                // Remove reports the page number, which equals the image's index in imageUrls. The
                // last remaining image gets no button.
                IconButton(onClick = { onRemoveImage(page) }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).background(MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.9f), CircleShape), content = singletons::formDeleteButtonContent)
            }
        }
    } else {
        // Add button page (always last)
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Opens the picker through onAddImage. The text under the button depends on
                // whether any image exists yet.
                FilledIconButton(onClick = onAddImage, modifier = Modifier.size(64.dp), colors = IconButtonDefaults.filledIconButtonColors(containerColor = MaterialTheme.colorScheme.primary), content = singletons::formImageContent)
                Text(if (imageUrls.isEmpty()) "Tap to add first image" else "Tap to add more images", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    return Unit
}

/** A field's supporting text: its error. */
@Composable
fun supportText(text: String): Any = Text(text)

/** The error dialog's message. */
@Composable
fun alertMessageText(text: String): Any = Text(text)

/** A category and a size in the dropdown menus. */
@Composable
fun primaryDropdownItem(text: String): Any = Text(text)

/**
 * The same plain Text as primaryDropdownItem; sizeDropdownContent uses this one for its options.
 */
@Composable
fun secondaryDropdownItem(text: String): Any = Text(text)

/** A dropdown field's chosen value, as the menus show it (the category, the size). */
@Composable
fun primaryDropdownValue(text: String): Any = Text(text, fontWeight = FontWeight.Bold)

/**
 * The same bold Text as primaryDropdownValue, reached through showSecondaryDropdownValue.
 */
@Composable
fun secondaryDropdownValue(text: String): Any = Text(text, fontWeight = FontWeight.Bold)

/** The form's section titles (the required fields, pricing, inventory, product details, the images) and a field's helper line. */
@Composable
fun sectionLabelText(text: String): Any = Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/**
 * A small body style in the muted onSurfaceVariant colour, reached through showDetailHelperText.
 */
@Composable
fun detailHelperText(text: String): Any = Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)

/** The category and size dropdowns' arrows, turned while the menu is [expanded]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun primaryDropdownTrailingIcon(expanded: MutableState<Boolean>): Any = ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)

/**
 * Used by the size dropdown. It reads expanded.value, so the arrow follows the same flag the box
 * toggles.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun secondaryDropdownTrailingIcon(expanded: MutableState<Boolean>): Any = ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)

/** The error dialog's OK, which closes it ([visible]). */
@Composable
fun showAlertConfirmButton(visible: MutableState<Boolean>): Any =
    TextButton(onClick = { visible.value = false }, content = singletons::errorDialogOkText)

/**
 * The profit of one unit sold at [price] for what it cost ([cost], above zero), and its margin on
 * the cost, in the margin card; [id] is the product's (a new product's is -1).
 */
@Composable
fun profitSummaryContent(price: Double, id: Long, cost: Double, scope: ColumnScope): Any {
    // Uses the same formula as the caller: profit over cost, times 100. Cost is above zero here
    // because the caller only shows the card in that case.
    val diff = price - cost
    val margin = (diff / cost) * 100
    val marginColor = when {
        margin > 0 -> Color(0xFF4CAF50) // Success Green
        margin < 0 -> Color(0xFFF44336) // Error Red
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    return Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Profit Margin", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            // Formats to two decimals with String.format, which follows the default locale, so the
            // separator may be a comma. For example, a margin of 33.3333 shows as 33.33%.
            Text("${String.format("%.2f", margin)}%", color = marginColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Profit per Unit", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            // Profit per unit, in the same colour and format. For example, price 150 and cost 100
            // show 50.00.
            Text("₹ ${String.format("%.2f", diff)}", color = marginColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
    }
}


/**
 * These wrappers are not composable themselves. Each hands the given composer and changed flags to
 * composeWith, with a block that calls one of the text composables above; this one calls
 * supportText.
 */
fun showSupportText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { supportText(text) }

/**
 * Calls alertMessageText, the dialog's message text, through composeWith.
 */
fun showAlertMessage(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { alertMessageText(text) }

/**
 * Calls primaryDropdownItem, the category option text, through composeWith.
 */
fun showPrimaryDropdownItem(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { primaryDropdownItem(text) }

fun showSecondaryDropdownItem(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { secondaryDropdownItem(text) }

/**
 * Calls primaryDropdownValue, the bold value text, through composeWith.
 */
fun showPrimaryDropdownValue(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { primaryDropdownValue(text) }

fun showSecondaryDropdownValue(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { secondaryDropdownValue(text) }

/**
 * This wrapper and the next two all call sectionLabelText, so they draw identical title styling.
 */
fun showLabelText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { sectionLabelText(text) }

fun showPricingLabelText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { sectionLabelText(text) }

fun showImageFieldText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { sectionLabelText(text) }

/**
 * Calls detailHelperText, the small muted style, through composeWith.
 */
fun showDetailHelperText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { detailHelperText(text) }
