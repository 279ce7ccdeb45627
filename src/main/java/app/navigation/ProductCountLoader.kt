/*
 * Counts all products once, when first composed, and stores the result in countState; later
 * recompositions do not count again.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository

@Composable
fun productCountLoader(
    productRepository: ProductRepository,
    countState: MutableState<Int>,
) {
    LaunchedEffect(Unit) {
        countState.value = productRepository.countAllProducts().toInt()
    }
}
