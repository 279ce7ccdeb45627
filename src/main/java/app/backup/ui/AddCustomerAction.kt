package app.backup.ui

import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the customer [name] with [phone] and [location] ([app.sales.AddCustomerAction]) as a coroutine
 * body; [onAdded] gets the new customer's name.
 */
fun AddCustomerAction(
    name: String,
    phone: String,
    location: String,
    customerRepository: CustomerRepository,
    viewModel: CustomersViewModel,
    onAdded: (String) -> Unit
): suspend CoroutineScope.() -> Unit = {
    app.sales.AddCustomerAction(name, location, phone, customerRepository, viewModel) { onAdded(it.name.orEmpty()) }()
}
