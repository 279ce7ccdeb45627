/*
 * Loads the total lead count from the repository into shared Compose state, so anything reading
 * countState sees it.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository

class LeadCountLoader(
    private val leadRepository: LeadRepository,
    private val countState: MutableState<Int>
) {
    suspend fun load() {
        countState.value = leadRepository.countAllLeads().toInt()
    }
}
