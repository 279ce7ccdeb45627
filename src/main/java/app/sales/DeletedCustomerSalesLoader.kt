/*
 * Deletes one customer, restores another, then reloads the deleted-customer list and per-customer
 * sale counts into shared Compose states before clearing the loading state; the steps run in
 * order, so the list reflects both changes.
 */
package app.sales

import androidx.compose.runtime.MutableState

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

class DeletedCustomerSalesLoader(
    private val customerRepo: CustomerRepository,
    private val profile: CustomerProfile,
    private val restoreProfile: CustomerProfile,
    private val deletedState: MutableState<List<CustomerProfile>>,
    private val saleRepository: SaleRepository,
    private val countsOut: MutableState<Map<Long, Int>?>,
    private val loadingState: MutableState<Any?>
) {
    suspend fun load() {
        customerRepo.deleteCustomer(profile.id)
        customerRepo.restoreCustomer(restoreProfile.id)
        deletedState.value = customerRepo.getDeletedCustomers()
        // Counts are keyed by customer id and built from the list just stored, with one count
        // query per deleted customer.
        countsOut.value = deletedState.value.associate { c ->
            c.id to saleRepository.countSalesByCustomerId(c.id).toInt()
        }
        loadingState.value = null
    }
}
