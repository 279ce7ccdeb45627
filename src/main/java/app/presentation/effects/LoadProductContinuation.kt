/*
 * Fetches a product by id into Compose state, keeping a loading flag around the lookup and logging
 * the outcome.
 */
package app.presentation.effects

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product

suspend fun loadProduct(
    id: Long,
    repository: ProductRepository,
    loading: MutableState<Boolean>,
    product: MutableState<Product?>
) {
    // Loading is set before the lookup and cleared in both branches, so the flag ends false
    // whether the call succeeds or throws.
    loading.value = true
    println("ProductDetailScreen: Loading product with id=$id")
    try {
        val foundProduct = repository.getProductById(id)
        // A null result is stored as well, which clears any product shown before.
        product.value = foundProduct
        println("ProductDetailScreen: Product found=${foundProduct != null}, product id=${foundProduct?.id}, product name=${foundProduct?.name}")
        loading.value = false
    } catch (ex: Exception) {
        // On an exception the product state keeps its previous value.
        println("ProductDetailScreen: Error loading product by id: ${ex.message}")
        loading.value = false
    }
}
