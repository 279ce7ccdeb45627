/*
 * Looks a product up by SKU and either opens its detail route or writes a not-found message to
 * resultState. The private suspend function holds this logic, and the class wraps it as a suspend
 * block on a CoroutineScope so it can be handed to a coroutine launcher.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product

private suspend fun productSkuLookup(
    productRepository: ProductRepository,
    sku: String,
    navController: NavHostController,
    resultState: MutableState<String?>,
) {
    val product: Product? = productRepository.getProductBySku(sku)
    // If the product exists but its id is null, the let is skipped and the not-found message is
    // set.
    product?.id?.let { id ->
        resultState.value = null
        navController.navigate("product_detail/$id")
    } ?: run {
        resultState.value = "No product found for SKU: $sku"
    }
}

/** The lookup as the block of a launched coroutine ([continuation] is left from the compiled form). */
class ProductSkuLookup(
    private val productRepository: ProductRepository,
    private val sku: String,
    private val navController: NavHostController,
    private val resultState: MutableState<String?>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        productSkuLookup(productRepository, sku, navController, resultState)
}
