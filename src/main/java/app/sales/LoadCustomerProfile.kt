/*
 * Loads the customer belonging to a lead into a Compose state, holding a loading flag true around
 * the suspending repository lookup.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Lead

/**
 * Load customer profile for the given lead
 */
private suspend fun LoadCustomerProfile(
    repository: com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository,
    lead: Lead,
    loadingState: MutableState<Boolean>,
    profileState: MutableState<CustomerProfile?>
) {
    // Raised before the suspend call so observers see loading until the profile arrives.
    loadingState.value = true
    val customer = repository.getCustomerById(lead.customerId)
    profileState.value = customer
    loadingState.value = false
}
