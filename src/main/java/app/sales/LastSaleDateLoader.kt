/*
 * Replaces the shared Compose map state with the result of getLastSaleDatePerProduct each time
 * load is called.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository

class LastSaleDateLoader(
    private val saleRepository: SaleRepository,
    private val resultState: MutableState<Map<Long, Long>>
) {
    suspend fun load() {
        resultState.value = saleRepository.getLastSaleDatePerProduct()
    }

}
