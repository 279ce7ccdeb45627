/*
 * Loads subscription plans and payment details into Compose state once, guarded so that repeated
 * calls do nothing while loading or after plans exist.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.PaymentDetails
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository

class SubscriptionPlansLoader(
    private val shouldLoad: Boolean,
    private val subscriptionRepository: SubscriptionRepository,
    private val plansState: MutableState<List<SubscriptionPlan>>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val paymentDetailsState: MutableState<PaymentDetails?>,
    private val selectedPlanState: MutableState<SubscriptionPlan?>,
) {
    suspend fun run() {
        // An empty fetched list leaves plansState empty, so a later call fetches again.
        if (!shouldLoad || plansState.value.isNotEmpty() || loadingState.value) return
        loadingState.value = true
        errorState.value = null
        try {
            // Payment details are fetched first, and if this throws, plans are not fetched on this
            // run.
            paymentDetailsState.value = subscriptionRepository.fetchPaymentDetails()
            val fetched = subscriptionRepository.fetchSubscriptions()
            plansState.value = fetched
            // The first plan is picked only when nothing is selected yet, and an empty list leaves
            // the selection null.
            if (selectedPlanState.value == null) selectedPlanState.value = plansState.value.firstOrNull()
        } catch (e: Exception) {
            errorState.value = e.message ?: "Failed to load plans"
        } finally {
            // Clearing the flag in finally lets the guard allow a retry after a failure.
            loadingState.value = false
        }
    }
}
