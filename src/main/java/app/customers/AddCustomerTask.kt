package app.customers

import androidx.compose.runtime.MutableState
import app.sales.SaveCustomerTask
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.coroutineScope

/**
 * Saves the customer of the form ([SaveCustomerTask]) over the states the form's dispatcher holds
 * untyped: [profileState] the customer being edited (none for a new one), [formState] the form's
 * open flag, which a new customer closes.
 */
class AddCustomerTask(
    private val repository: CustomerRepository,
    private val name: String,
    private val phone: String,
    private val location: String,
    private val viewModel: CustomersViewModel,
    private val profileState: MutableState<Any?>,
    private val formState: MutableState<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = coroutineScope {
        SaveCustomerTask(
            repository, name, phone, location, viewModel,
            profileState as MutableState<CustomerProfile?>, formState as MutableState<Boolean?>
        ).invoke(this)
    }
}
