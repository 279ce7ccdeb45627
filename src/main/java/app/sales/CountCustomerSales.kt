/*
 * Produces the number of sales recorded for one customer as the value of a produceState scope,
 * converting the repository count to Int.
 */
package app.sales

import androidx.compose.runtime.ProduceStateScope
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal class CountCustomerSales(
    private val repository: SaleRepository,
    private val profile: CustomerProfile,
) : suspend (ProduceStateScope<Int?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Int?>) {
        scope.value = repository.countSalesByCustomerId(profile.id).toInt()
    }
}
