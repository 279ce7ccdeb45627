/*
 * Loads the total customer count from the repository into shared Compose state, so anything
 * reading countState sees the new value.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository

class CustomerCountLoader(
    private val customerRepository: CustomerRepository,
    private val countState: MutableState<Int>
) {
    suspend fun load() {
        countState.value = customerRepository.countAllCustomers().toInt()
    }
}
