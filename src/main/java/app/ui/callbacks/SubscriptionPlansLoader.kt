package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository

/**
 * Loads the subscription plans when loading is allowed and no plans are loaded yet.
 * Sets an error message if the fetch fails and always clears the loading flag.
 */
class SubscriptionPlansLoader(
    private val repository: SubscriptionRepository,
    private val canLoad: MutableState<Boolean>,
    private val plans: MutableState<List<Any>>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>
) {
    suspend fun load() {
        // Non-empty plans mark them as loaded. An empty fetch result leaves the list empty, so the
        // next call fetches again.
        if (!canLoad.value || plans.value.isNotEmpty()) return
        isLoading.value = true
        // Clears an earlier failure message before retrying.
        errorMessage.value = null
        try {
            plans.value = repository.fetchSubscriptions()
        } catch (e: Exception) {
            errorMessage.value = "Failed to load subscription plans. Please try again."
        } finally {
            isLoading.value = false
        }
    }
}
