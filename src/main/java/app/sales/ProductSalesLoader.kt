/*
 * Loads all products and the last sale date per product into Compose states, with loadingState
 * true while both loads run. The finally block clears loadingState even if a load throws.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import kotlinx.coroutines.flow.first

suspend fun loadProductSales(
    productRepository: ProductRepository,
    saleRepository: SaleRepository,
    loadingState: MutableState<Boolean>,
    productsState: MutableState<List<com.solsavia.aizahboutiquekmm.domain.model.Product>>,
    lastSaleDatesState: MutableState<Map<Long, Long>>
) {
    loadingState.value = true
    try {
        // The repository flow is read only up to its first emission, so the call does not keep
        // collecting. If it throws, the last-sale dates are not loaded.
        productsState.value = productRepository.getAllProducts().first()
        lastSaleDatesState.value = saleRepository.getLastSaleDatePerProduct()
    } finally {
        // loadingState is cleared even if either call throws.
        loadingState.value = false
    }
}
