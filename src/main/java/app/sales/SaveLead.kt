package app.sales

import androidx.compose.runtime.MutableState
import app.device.AuthRepository
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a lead with [descriptionState]'s text for [profile], then, when online and logged in,
 * pushes the unsynced leads to Firestore (a failed push leaves them for the next sync). A failed
 * save goes to [onError]; [savingState] is lowered either way.
 */
suspend fun saveLead(
    profile: CustomerProfile,
    leadRepository: LeadRepository,
    onError: (String) -> Unit,
    onSaved: () -> Unit,
    authRepository: AuthRepository,
    descriptionState: MutableState<String>,
    leadSyncManager: LeadSyncManager,
    savingState: MutableState<Boolean>
) {
    try {
        leadRepository.createLead(Lead(customerId = profile.id, description = descriptionState.value))
        if (authRepository.isConnected() && authRepository.isLoggedIn()) {
            try {
                leadSyncManager.syncToRemote()
            } catch (e: Exception) {
                println("Failed to sync lead: ${e.message}")
            }
        }
        onSaved()
    } catch (e: Exception) {
        onError("Failed to save lead: ${e.message}")
    } finally {
        savingState.value = false
    }
}

/** Puts the customer of [lead] (null when there is none) into [customers] under its id. */
class LeadCustomerFetcher(
    private val customers: SnapshotStateMap<Any?, Any?>,
    private val lead: Lead,
    private val customerRepository: CustomerRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        customers[lead.customerId] = customerRepository.getCustomerByIdIncludeDeleted(lead.customerId)
    }
}
