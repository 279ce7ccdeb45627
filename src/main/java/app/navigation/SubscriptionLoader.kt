/*
 * Fetches the user's subscription plan whenever the subscription id changes and converts it into a
 * Subscription held in subscriptionState.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository
import com.solsavia.aizahboutiquekmm.domain.model.Subscription
import com.solsavia.aizahboutiquekmm.domain.model.User

@Composable
fun subscriptionLoader(
    subscriptionRepository: SubscriptionRepository,
    userState: MutableState<User?>,
    subscriptionState: MutableState<Subscription?>,
) {
    LaunchedEffect(userState.value?.subscriptionId) {
        val user = userState.value ?: return@LaunchedEffect
        // With no user or no subscription id, subscriptionState keeps its previous value.
        val subId = user.subscriptionId ?: return@LaunchedEffect
        try {
            val plan = subscriptionRepository.fetchSubscriptionById(subId.toString())
            // A plan not found sets null; an amount that does not parse becomes 0.0, so "12.50"
            // gives 12.5 but "free" gives 0.0.
            subscriptionState.value = plan?.let {
                Subscription(
                    it.id.toString(),
                    it.name,
                    it.amount.toDoubleOrNull() ?: 0.0,
                    it.type,
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown, so a key change or leaving composition stops the coroutine
            // instead of counting as a failed load.
            if (e is CancellationException) throw e
            // The subscription is cleared if loading fails
            subscriptionState.value = null
        }
    }
}
