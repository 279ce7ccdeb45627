/*
 * Opens a UPI payment for the selected plan using the loaded payment details, then clears the
 * selection.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.repository.PaymentDetails
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import payment.UpiLauncher

suspend fun UpiPaymentTask(
    plan: MutableState<SubscriptionPlan?>,
    context: Any?, 
    details: State<PaymentDetails?>
) {
    // With no plan nothing happens; otherwise the plan is cleared even when the details or context
    // are missing or the launch throws.
    plan.value?.let { selectedPlan ->
        details.value?.let {
            if (context != null) {
                try {
                    UpiLauncher.open(context, details.value!!.upiId, selectedPlan.amount, "Subscription: ${selectedPlan.name}")
                } catch (e: Exception) {
                    println("Error opening UPI: ${e.message}")
                }
            }
        }
        plan.value = null
    }
}
