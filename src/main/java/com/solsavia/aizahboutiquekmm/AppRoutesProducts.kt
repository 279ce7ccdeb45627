@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import android.app.Application
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.product.ProductEditViewModel2
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenAndroid
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenAndroid
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreen

/** The product and stock routes, under the route strings of AppNavGraphInitializer. */
fun NavGraphBuilder.productRoutes(navController: NavHostController, currentUserState: MutableState<User?>) {
    @Suppress("UNCHECKED_CAST") val userState = currentUserState as MutableState<Any?>
    composable("/products") { entry -> productListRoute(navController, userState, this, entry) }
    composable("/stock") { StockScreen() }
    composable("product_detail/{productId}") { entry -> productDetailRoute(navController, userState, this, entry) }
    composable("product_form/{productId}?barcode={barcode}") { entry -> routeScreen8(navController, this, entry) }
}

/** `/products`: the product list; [screenState] holds the current user. */
@Composable
fun productListRoute(
    navController: NavHostController,
    screenState: MutableState<Any?>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
): Any {
    val application = LocalContext.current.applicationContext as Application
    val viewModel = viewModel(entry) { ProductEditViewModel2(application) }
    ProductListScreen(
        currentUser = screenState.value as User?,
        viewModel = viewModel,
        onProductClick = { id -> navController.navigate("product_detail/$id") },
        onAddProduct = { id -> navController.navigate("product_form/$id") }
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
    ProductFormScreenAndroid(
        editProductId = entry.arguments?.getString("productId")?.toLongOrNull(),
        prefillBarcode = entry.arguments?.getString("barcode"),
        onBackClick = { navController.popBackStack() },
        onProductSaved = { navController.popBackStack() }
    )
    return Unit
}
