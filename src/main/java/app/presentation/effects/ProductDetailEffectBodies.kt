package app.presentation.effects

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.CoroutineScope

// The coroutines the product detail's two effects launch (LoadProductEffect, RecordMovementEffect),
// under the class names those effects construct.

/** Loads the product [productId] into [product], with [loading] on while it runs ([loadProduct]). */
@Suppress("ClassName")
class `ProductDetailScreenKt$LoadProductEffect$1`(
    private val productId: Long,
    private val productRepository: ProductRepository,
    private val loading: MutableState<Boolean>,
    private val product: MutableState<Product?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadProduct(productId, productRepository, loading, product)
}

/** Puts the movements of [product] into [movements] ([fetchMovements]). */
@Suppress("ClassName")
class `ProductDetailScreenKt$RecordMovementEffect$1`(
    private val repository: InventoryMovementRepository,
    private val product: Product,
    private val movements: MutableState<List<InventoryMovement>?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchMovements(repository, product, movements)
}
