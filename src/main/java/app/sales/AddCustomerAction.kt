/*
 * Creates a customer through the repository, refreshes the customers view model, then passes the
 * caller the new profile carrying the id that the repository returned.
 */
package app.sales

import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

class AddCustomerAction(
    private val name: String,
    private val location: String,
    private val phone: String,
    private val customerRepository: CustomerRepository,
    private val onComplete: CustomersViewModel,
    private val onCreated: (CustomerProfile) -> Unit
) {
    suspend operator fun invoke() {
        val profile = CustomerProfile(id = 0L, name = name, location = location, phone = phone)
        val id = customerRepository.addCustomer(profile)
        onComplete.refresh()
        // refresh has already run by this point, so the customer list is reloaded before the
        // callback receives the profile with its new id.
        onCreated(profile.copy(id = id))
    }
}
