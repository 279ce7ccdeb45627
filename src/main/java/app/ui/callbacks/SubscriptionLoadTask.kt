/*
 * Loads payment details and then subscription plans into UI states, selects the first plan when
 * any exist, and records a message on failure.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.PaymentDetails
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository

suspend fun SubscriptionLoadTask(
    repository: SubscriptionRepository,
    paymentState: MutableState<PaymentDetails?>,
    subscriptionsState: MutableState<List<SubscriptionPlan>>,
    selectedIndex: MutableIntState, 
    errorState: MutableState<String?>,
    loadingFlag: MutableState<Boolean>
) {
    try {
        // The fetches run in order, so if this one throws, the plans and the selection keep their
        // previous values.
        paymentState.value = repository.fetchPaymentDetails()
        subscriptionsState.value = repository.fetchSubscriptions()
        if (subscriptionsState.value.isNotEmpty()) {
            selectedIndex.intValue = 0
        } else {
            selectedIndex.intValue = -1
        }
    } catch (e: Exception) {
        errorState.value = e.message ?: "Failed to load subscription details"
    } finally {
        // Runs on success and failure alike, so loading always ends.
        loadingFlag.value = false
    }
}
