/*
 * Builds a suspend block that, while the configuration counter is positive, finds the first field
 * with a validation error and animates the scroll state to bring it into view. Field positions
 * come from the animation map, keyed by field name.
 */
package app.presentation.effects

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.max

fun stockSyncCoroutine(
    animation: SnapshotStateMap<String, Int>,
    sizeError: ScrollState,
    configuration: MutableState<Int>,
    context: State<ProductFormState>,
): suspend CoroutineScope.() -> Unit = {
    if (configuration.value > 0) {
        // mapOf keeps insertion order, so sku is checked first and size last.
        val firstError =
            mapOf(
                "sku" to context.value.skuError,
                "name" to context.value.nameError,
                "price" to context.value.priceError,
                "quantity" to context.value.quantityError,
                "category" to context.value.categoryError,
                "size" to context.value.sizeError,
            ).entries.firstOrNull { it.value != null }

        val key = firstError?.key
        if (key != null && animation.containsKey(key)) {
            // For example, a field at 340 scrolls to 240, and one at 60 clamps to 0.
            val position = animation[key] ?: 0
            delay(100L)
            // Scroll so the first invalid field sits a little below the top edge
            sizeError.animateScrollTo(max(0, position - 100))
        }
    }
}
