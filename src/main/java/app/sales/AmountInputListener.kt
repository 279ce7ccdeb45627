package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.presentation.screens.formatAmount

/**
 * Accepts only empty or numeric amount input and updates the remaining balance
 * when the entered amount does not exceed the total.
 */
class AmountInputListener(
    private val totalAmount: Double,
    private val amountText: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val remainingAmount: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Text that does not parse as a Double is dropped and the field keeps its previous value.
        // This includes partial input such as "-".
        if (newValue.isEmpty() || newValue.toDoubleOrNull() != null) {
            amountText.value = newValue
            errorMessage.value = ""
            if (newValue.isNotEmpty()) {
                val amount = newValue.toDoubleOrNull() ?: 0.0
                // Amounts above the total are still accepted, but the remaining amount keeps its
                // last value and no error is set. For example, a total of 100 and an entry of 30
                // give a remaining amount of 70.
                if (amount <= totalAmount) {
                    remainingAmount.value = formatAmount(totalAmount - amount)
                }
            }
        }
    }
}
