/*
 * Fetches every product from the repository and publishes only those with a non-null id, with
 * isLoading true during the fetch.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product

suspend fun loadAvailableProducts(
    productRepository: ProductRepository,
    isLoading: MutableState<Boolean>,
    products: MutableState<List<Product>>,
) {
    isLoading.value = true
    val allProducts = productRepository.getAllProductsNow()
    // Filter only products with IDs
    products.value = allProducts.filter { it.id != null }
    isLoading.value = false
}
