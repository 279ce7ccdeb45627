@file:JvmName("PrintableProductTagsScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.CipherMapping
import app.sales.TagData
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import org.koin.compose.koinInject
import java.util.Locale

private val singletons = `ComposableSingletons$PrintableProductTagsScreenKt`

/**
 * The cost as the tags print it: its digits in the shop's cipher letters (1500.0 gives the letters
 * of 1, 5, 0, 0); a digit the cipher has no letter for, and the decimal point, stay as they are.
 */
fun localizeDigits(mapping: CipherMapping, amount: Double): String {
    val digits = if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()
    return digits.map { mapping.digitToCode[it]?.uppercaseChar() ?: it }.joinToString("")
}

/** One product of the tag list: tick box, name, SKU, size, price and the cost code. */
@Composable
fun renderProductTagItemNoFlags(product: Product, costCode: String, isSelected: Boolean, onToggle: () -> Any?) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onToggle() }) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = isSelected, onCheckedChange = { onToggle() })
            Column(modifier = Modifier.weight(1f)) {
                Text(product.name, fontWeight = FontWeight.Bold)
                Text("SKU: ${product.sku}", style = MaterialTheme.typography.bodySmall)
                Text("Size: ${product.size ?: "-"}", style = MaterialTheme.typography.bodySmall)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(String.format(Locale.US, "%.2f", product.price), fontWeight = FontWeight.SemiBold)
                Text(costCode, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The tags of the [selected] ones of [products], in the list's order; a missing size prints as "-". */
fun selectedTags(products: List<Product>, selected: Set<Long>, cipherMapping: CipherMapping): List<TagData> =
    products.filter { it.id in selected }.map { product ->
        TagData(product.sku.ifBlank { "N/A" }, product.name, product.size ?: "-", product.price, localizeDigits(cipherMapping, product.costPrice ?: 0.0))
    }

/**
 * The tags screen's top bar: its title, Back ([onBack]) and Print Selected, which hands the tags of
 * the [products] ticked in [selectedIds] to [onPrint].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderTopBar(onBack: () -> Unit, products: List<Product>, cipherMapping: CipherMapping, onPrint: (List<TagData>) -> Unit, selectedIds: MutableState<Set<Long>>): Any =
    TopAppBar(
        title = { singletons.printableTagsTitleContent() },
        navigationIcon = { printableTagsBackButton(onBack) },
        actions = { renderTopBarActions(products, cipherMapping, { onPrint(it as List<TagData>) }, selectedIds, this, currentComposer, 0) }
    )

/** Generate PDF's content: the PDF icon, or a spinner while the tags of [tagsState] are being written. */
@Composable
fun renderGeneratePdfButtonContent(tagsState: MutableState<List<TagData>?>, scope: RowScope): Any {
    if (tagsState.value == null) return singletons.generatePdfButtonContent(scope)
    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    Spacer(Modifier.width(4.dp))
    return Text("Generate PDF")
}

/** One tag as it prints, small: SKU, name and size, the sale price and the cost code. */
@Composable
fun renderCompactTagPreview(tag: TagData) {
    Card(modifier = Modifier.padding(4.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text("SKU: ${tag.sku}", style = MaterialTheme.typography.labelSmall)
            Text(tag.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodySmall)
            Text("Size: ${tag.size}", style = MaterialTheme.typography.labelSmall)
            Text(String.format(Locale.US, "%.2f", tag.salePrice), style = MaterialTheme.typography.bodySmall)
            Text(tag.costCode, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** Back, which calls [onBack]. */
@Composable
fun printableTagsBackButton(onBack: () -> Unit): Any =
    IconButton(onClick = onBack) { singletons.backIconContent() }

/**
 * Choose products and print their price tags to a PDF: each tag carries the SKU, name, size, sale
 * price and the cost in the cipher letters of [cipherMapping].
 */
@Composable
fun PrintableProductTagsScreen(
    cipherMapping: CipherMapping,
    onBack: () -> Unit,
    onSuccess: (String) -> Unit = {},
    onError: (String) -> Unit = {}
) {
    val productRepository = koinInject<ProductRepository>()
    val products = productRepository.getAllProducts().collectAsState(emptyList()).value
    val searchState = remember { mutableStateOf("") }
    val selectedIdsState = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val tagsState = remember { mutableStateOf<List<TagData>?>(null) }
    val messageState = remember { mutableStateOf<String?>(null) }
    val filteredProducts = products.filter { product ->
        searchState.value.isBlank() || product.name.contains(searchState.value, true) || product.sku.contains(searchState.value, true)
    }
    val itemContent = PrintableProductTagsItemLambda(filteredProducts, selectedIdsState, cipherMapping)
    val onPrint: (List<TagData>) -> Unit = { tags -> if (tags.isEmpty()) messageState.value = "Select products to print" else tagsState.value = tags }
    Scaffold(
        topBar = { renderTopBar(onBack, products, cipherMapping, onPrint, selectedIdsState) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = searchState.value,
                onValueChange = { searchState.value = it },
                placeholder = { singletons.searchPlaceholderContent() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${selectedIdsState.value.size} selected", modifier = Modifier.weight(1f))
                TextButton(onClick = {
                    val ids = filteredProducts.mapNotNull { it.id }.toSet()
                    selectedIdsState.value = if (selectedIdsState.value.containsAll(ids)) emptySet() else ids
                }) { Text("Select All") }
            }
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(filteredProducts.size) { index -> itemContent.invoke(this, index) }
            }
            messageState.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            Button(
                onClick = { onPrint(selectedTags(products, selectedIdsState.value, cipherMapping)) },
                enabled = tagsState.value == null,
                modifier = Modifier.fillMaxWidth()
            ) { renderGeneratePdfButtonContent(tagsState, this) }
        }
    }
    tagsState.value?.let { tags ->
        GenerateProductTagsPDF(
            tags,
            { message -> tagsState.value = null; messageState.value = message; onSuccess(message) },
            { message -> tagsState.value = null; messageState.value = message; onError(message) }
        )
    }
}

/** Generate PDF of a confirmation, which calls [onConfirm]. */
@Composable
fun renderPdfDialogConfirmButton(onConfirm: () -> Unit): Any = TextButton(onClick = onConfirm) { singletons.generatePdfButtonContent(this) }

/** Cancel of a confirmation, which calls [onDismiss]. */
@Composable
fun renderPdfDialogDismissButton(onDismiss: () -> Unit): Any = TextButton(onClick = onDismiss) { singletons.cancelButtonContent(this) }

/** A tag's mark: ticked when [selected], else an empty circle. */
@Composable
fun renderTagIconBadge(selected: Boolean): Any =
    if (selected) Icon(Icons.Filled.CheckCircle, contentDescription = "Selected", tint = MaterialTheme.colorScheme.primary)
    else Icon(Icons.Outlined.Circle, contentDescription = null)

/**
 * The bar under the tags: how many are chosen ([selectedTags]) and Generate PDF, which hands them
 * to [pendingTags] (the PDF is written while it holds them).
 */
@Composable
fun renderGeneratePdfBar(pendingTags: MutableState<List<TagData>?>, selectedTags: MutableState<List<TagData>>): Any =
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${selectedTags.value.size} tags", modifier = Modifier.weight(1f))
        Button(onClick = { pendingTags.value = selectedTags.value }, enabled = pendingTags.value == null && selectedTags.value.isNotEmpty()) {
            renderGeneratePdfButtonContent(pendingTags, this)
        }
    }

/**
 * The tags screen's body under its top bar ([padding]) for tags already made ([tags]): the search
 * ([searchQuery]) over names and SKUs, each tag as it prints with its tick ([selectedSkus]), Select
 * All, the last message ([message]), Generate PDF (while [enabled]), which hands the ticked tags to
 * [pendingTags], and Back ([navController]).
 */
@Composable
fun renderScreenBody(
    tags: List<TagData>,
    navController: NavHostController,
    selectedSkus: MutableState<Set<String>>,
    enabled: Boolean,
    searchQuery: MutableState<String>,
    pendingTags: MutableState<List<TagData>?>,
    message: MutableState<String?>,
    padding: PaddingValues,
): Any {
    val shown = tags.filter { searchQuery.value.isBlank() || it.name.contains(searchQuery.value, true) || it.sku.contains(searchQuery.value, true) }
    return Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            placeholder = { singletons.searchPlaceholderContent() },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${selectedSkus.value.size} selected", modifier = Modifier.weight(1f))
            TextButton(onClick = {
                val skus = shown.map { it.sku }.toSet()
                selectedSkus.value = if (selectedSkus.value.containsAll(skus)) emptySet() else skus
            }) { Text("Select All") }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(shown.size) { index ->
                val tag = shown[index]
                val selected = tag.sku in selectedSkus.value
                Row(
                    Modifier.fillMaxWidth().clickable { selectedSkus.value = if (selected) selectedSkus.value - tag.sku else selectedSkus.value + tag.sku },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderTagIconBadge(selected)
                    renderCompactTagPreview(tag)
                }
            }
        }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        Button(
            onClick = { pendingTags.value = tags.filter { it.sku in selectedSkus.value } },
            enabled = enabled && pendingTags.value == null && selectedSkus.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth()
        ) { renderGeneratePdfButtonContent(pendingTags, this) }
        TextButton(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth()) { Text("Back") }
    }
}
