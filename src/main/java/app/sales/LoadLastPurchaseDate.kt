/*
 * Sets the produceState value to the customer's last purchase date from the repository, held as a
 * nullable Long.
 */
package app.sales

import androidx.compose.runtime.ProduceStateScope
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

internal class LoadLastPurchaseDate(
    private val repository: SaleRepository,
    private val profile: CustomerProfile,
) : suspend (ProduceStateScope<Long?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Long?>) {
        scope.value = repository.getLastPurchaseDateByCustomer(profile.id)
    }
}
