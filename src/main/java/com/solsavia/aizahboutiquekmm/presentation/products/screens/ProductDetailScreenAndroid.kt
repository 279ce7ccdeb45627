/*
 * Resolves the product repository from Koin and passes it, with the caller's arguments, to the
 * shared ProductDetailScreen. The extra-click action defaults to doing nothing, and the user
 * defaults to null.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.runtime.Composable

@Composable
fun ProductDetailScreenAndroid(
    productId: Long,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit,
    onExtraClick: () -> Unit = {},
    user: com.solsavia.aizahboutiquekmm.domain.model.User? = null
) {
    val productRepository = org.koin.compose.koinInject<com.solsavia.aizahboutiquekmm.data.repository.ProductRepository>()
    
    ProductDetailScreen(
        productId = productId,
        onBackClick = onBackClick,
        onEditClick = onEditClick,
        onExtraClick = onExtraClick,
        user = user,
        productRepository = productRepository
    )
}
