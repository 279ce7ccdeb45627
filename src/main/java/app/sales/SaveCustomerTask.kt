/*
 * Saves the customer form either as an edit or as a new record, depending on whether a profile is
 * held in the edit state, and refreshes the customers view model afterwards in both cases.
 */
package app.sales

import androidx.compose.runtime.MutableState
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.coroutines.CoroutineScope

internal class SaveCustomerTask(
    private val repository: CustomerRepository,
    private val name: String,
    private val phone: String,
    private val email: String,
    private val onDone: CustomersViewModel,
    private val profileState: MutableState<CustomerProfile?>,
    private val resultState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val existing = profileState.value
        // Editing keeps the existing id and other fields, replaces the form fields, and clears the
        // edit state once the update and refresh finish.
        if (existing != null) {
            val updated = existing.copy(name = name, phone = phone, location = email)
            repository.updateCustomer(updated)
            onDone.refresh2()
            profileState.value = null
        } else {
            val newProfile =
                CustomerProfile(
                    id = 0L,
                    name = name,
                    phone = phone,
                    location = email,
                )
            repository.addCustomer(newProfile)
            onDone.refresh2()
            // Only the add path touches this result state, setting it to false after the refresh.
            resultState.value = false
        }
    }
}
