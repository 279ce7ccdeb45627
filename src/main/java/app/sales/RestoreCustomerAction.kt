/*
 * Restores a customer by id while busyState is held true, and reports success or general errors by
 * snackbar. A DuplicatePhoneNumberException instead looks up the conflicting customer and passes
 * it to onFound.
 */
package app.sales

suspend fun restoreCustomerAction(customerRepository: com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository, profile: com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile, busyState: androidx.compose.runtime.MutableState<Boolean>, snackbarHostState: androidx.compose.material3.SnackbarHostState, onRestored: () -> Unit, onFound: (com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile) -> Unit) {
    busyState.value = true
    try {
        val restoreResult = customerRepository.restoreCustomer(profile.id)
        // Both branches call suspend functions, which works because Result.fold is inline.
        restoreResult.fold(
            onSuccess = {
                snackbarHostState.showSnackbar(message = "Customer restored successfully")
                onRestored.invoke()
            },
            onFailure = { error ->
                if (error is com.solsavia.aizahboutiquekmm.data.repository.DuplicatePhoneNumberException) {
                    // If the conflicting customer is not found, nothing is shown or called.
                    val conflicting = customerRepository.getCustomerById(error.conflictingCustomerId)
                    if (conflicting != null) {
                        onFound.invoke(conflicting)
                    }
                } else {
                    snackbarHostState.showSnackbar(message = "Error: ${error.message}")
                }
            }
        )
    } finally {
        // Reset in finally so the busy flag clears even if the restore, lookup or snackbar throws.
        busyState.value = false
    }
}
