/*
 * Draws the product screens: the barcode scanner, the product list, the product detail and the
 * product form. Each route takes the nav controller, the animated scope and its back-stack entry.
 * It reads its arguments from the entry and turns the screen's callbacks into route strings such
 * as product_detail/{id} and product_form/{id}?barcode=, which is how a product id or a scanned
 * code passes from one screen to the next. The scanner keeps its own error and scanned-code state,
 * while the list and detail read the current user from a state the graph hands in. Through
 * @JvmMultifileClass with the name AppKt, these functions join one facade class with the other
 * route files, so top-level names must be unique across all files that share that name.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import android.app.Application
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.CameraStandIn
import app.navigation.NavigationAction2
import app.navigation.ProductSkuLookup
import app.presentation.effects.BarcodeAnalyzer
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.product.ProductEditViewModel2
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenAndroid
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenAndroid
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreen

/**
 * `/barcode_scanner`: a scanned code is looked up as a SKU and opens the product's detail; when none has
 * it, the code is offered to a new product's form.
 */
@Composable
fun routeScreen0(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Resolved through Koin on each composition; ProductSkuLookup uses it for the SKU search.
    val productRepository = koinInject<ProductRepository>()
    val coroutineScope = rememberCoroutineScope()
    // The message shown under the instructions. It is written by the blank-code check below, and
    // ProductSkuLookup and the analyzer also receive it. The add-product button appears only for a
    // message that starts with "No product found".
    val error = remember { mutableStateOf<String?>(null) }
    // Keeps the last trimmed code so that "Add New Product" can prefill the form with it after a
    // lookup finds nothing.
    val scanned = remember { mutableStateOf("") }
    // Trims first, so " 123 " is looked up as "123". A code that is blank after trimming only sets
    // the error, and no lookup runs. Each lookup is launched in the composition's scope, which is
    // cancelled when this route leaves composition.
    val onBarcodeScanned: (String) -> Unit = { code ->
        val sku = code.trim()
        scanned.value = sku
        if (sku.isEmpty()) error.value = "Invalid SKU scanned."
        else coroutineScope.launch(block = ProductSkuLookup(productRepository, sku, navController, error, null))
    }
    // The ZXing path: the camera's frames go to the barcode analyzer.
    DisposableEffect(Unit) {
        // TRY_HARDER makes ZXing spend more effort per frame in exchange for better detection. The
        // reader is built once per effect and reused for every frame.
        val reader = MultiFormatReader().apply { setHints(mapOf(DecodeHintType.TRY_HARDER to true)) }
        // A holder shared with the analyzer. The analyzer reports only whether a code was found,
        // and the callback reads the code itself from this holder.
        val lastScanned = Ref.ObjectRef<String>()
        // The effect is keyed on Unit, so this callback keeps the onBarcodeScanned from the first
        // composition. It still sees current values because everything it touches is a remembered
        // state or scope.
        val analyzer = BarcodeAnalyzer(lastScanned, this, reader, { found -> if (found) onBarcodeScanned(lastScanned.element) }, null, error)
        // Binds on entering the route, and onDispose unbinds the same instance, so frames stop
        // reaching this analyzer once the route leaves composition.
        CameraStandIn.bind(analyzer)
        onDispose { CameraStandIn.unbind(analyzer) }
    }
    // The error block sits under the two titles and appears only while error holds a message.
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        Text("Scan Barcode", fontWeight = FontWeight.Bold)
        Text("Point the camera at a barcode")
        error.value?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            if (message.startsWith("No product found")) {
                // -1 asks the form for a new product. Uri.encode escapes the code for the query
                // string, so "A B/1" becomes "A%20B%2F1".
                Button(onClick = { navController.navigate("product_form/-1?barcode=${Uri.encode(scanned.value)}") }) {
                    Text("Add New Product")
                }
            }
        }
    }
    // Route bodies return Any, so each one ends by returning Unit.
    return Unit
}

/** `/products`: the product list; [screenState] holds the current user. */
@Composable
fun productListRoute(
    navController: NavHostController,
    screenState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // The ViewModel factory below needs the Application, taken from the current context.
    val application = LocalContext.current.applicationContext as Application
    // Scoped to this back-stack entry. The same instance survives recompositions while the entry
    // stays on the stack, and the factory runs only when none exists yet.
    val viewModel = viewModel(entry) { ProductEditViewModel2(application) }
    // The cast gives null while no user is loaded. onAddProduct passes its id straight into
    // product_form, where -1 means a new product.
    ProductListScreen(
        currentUser = screenState.value as User?,
        viewModel = viewModel,
        onProductClick = { id -> navController.navigate("product_detail/$id") },
        onAddProduct = { id -> navController.navigate("product_form/$id") },
        onScanBarcode = { NavigationAction2(navController, 20)() }
    )
    return Unit
}

/** `product_detail/{productId}`: the product's details and movements; [screenState] holds the current user. */
@Composable
fun productDetailRoute(
    navController: NavHostController,
    screenState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    // A missing or non-numeric id, such as "abc", returns before drawing anything, so the route
    // stays blank.
    val productId = entry.arguments?.getString("productId")?.toLongOrNull() ?: return Unit
    ProductDetailScreenAndroid(
        productId = productId,
        onEditClick = { navController.navigate("product_form/$productId") },
        onBackClick = { navController.popBackStack() },
        user = screenState.value as User?
    )
    return Unit
}

/** `product_form/{productId}?barcode={barcode}`: the product form, `-1` for a new product (a barcode prefills it). */
@Composable
fun routeScreen8(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // Both arguments may be null: productId when it is missing or not a number, and barcode when
    // the query has none.
    ProductFormScreenAndroid(
        productId = entry.arguments?.getString("productId")?.toLongOrNull(),
        sku = entry.arguments?.getString("barcode"),
        onBackClick = { navController.popBackStack() },
        onProductSaved = { navController.popBackStack() }
    )
    return Unit
}
