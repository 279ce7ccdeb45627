/*
 * Looks up how many sales the given customer has and writes the count, converted to Long, into the
 * supplied state, which stays unchanged if the lookup throws.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.CoroutineScope

internal class LoadCustomerSaleCount(
    private val saleRepository: SaleRepository,
    private val profile: CustomerProfile,
    private val state: MutableState<Long?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = saleRepository.countSalesByCustomerId(profile.id).toLong()
    }
}
