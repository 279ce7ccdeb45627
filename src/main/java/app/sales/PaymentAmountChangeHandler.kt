/*
 * Validates text typed into a payment amount field against a maximum. It updates the amount, error
 * and remaining-text states, and reports the split between the two parts to a callback. The kind
 * decides which part of the breakdown gets the typed amount.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.presentation.screens.formatAmount

class PaymentAmountChangeHandler(
    val maxAmount: Double,
    val onBreakdown: (Any?) -> Any?,
    val amountState: MutableState<String>,
    val errorState: MutableState<String>,
    val remainingState: MutableState<String>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val newAmountStr = p0 as String

        // Text that does not parse is ignored outright: the field keeps its old text and no state
        // changes. Empty text is accepted.
        val isInvalidNumber = newAmountStr.length > 0 && newAmountStr.toDoubleOrNull() == null

        if (!isInvalidNumber) {
            amountState.value = newAmountStr
            errorState.value = ""

            // Empty text clears the amount and the error but leaves the remaining text and the
            // callback untouched, as does an amount above the maximum.
            if (newAmountStr.length > 0) {
                val amount = newAmountStr.toDoubleOrNull() ?: 0.0

                if (amount <= maxAmount) {
                    val remaining = maxAmount - amount
                    val str = formatAmount(remaining)
                    remainingState.value = str

                    // For example, with a maximum of 100 and "30" typed, the remaining amount is
                    // 70. Kind 0 gives (30.0, 70.0) and any other kind gives (70.0, 30.0).
                    val breakdown: PaymentBreakdown =
                        if (kind == 0) PaymentBreakdown(amount, remaining)
                        else PaymentBreakdown(remaining, amount)

                    onBreakdown.invoke(breakdown)
                }
            }
        }

        return Unit
    }

}
