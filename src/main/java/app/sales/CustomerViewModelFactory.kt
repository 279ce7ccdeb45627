/*
 * Builds a CustomersViewModel on the given CustomerRepository whenever it is invoked with
 * CreationExtras, which it does not read, so it can be passed wherever that function type is
 * expected.
 */
package app.sales

import androidx.lifecycle.viewmodel.CreationExtras
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import app.viewmodel.CustomersViewModel

internal class CustomerViewModelFactory(
    private val customerRepository: CustomerRepository,
    private val kind: Int,
) : (CreationExtras) -> CustomersViewModel {
    override fun invoke(extras: CreationExtras): CustomersViewModel {
        return when {
            (kind == 0) -> CustomersViewModel(customerRepository = customerRepository)
            else -> CustomersViewModel(customerRepository = customerRepository)
        }
    }
}
