/*
 * Shows a snackbar that reports an applied discount, adding a percent sign after the value for
 * PERCENTAGE discounts and a rupee sign for any other type; the call suspends until the snackbar
 * is dismissed.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType

internal class DiscountAppliedMessage(
    private val snackbarHostState: SnackbarHostState,
    private val discountInfo: DiscountInfo
) {
    suspend operator fun invoke() {
        // Show the applied discount
        snackbarHostState.showSnackbar(
            message = "Discount applied: ${discountInfo.value}${if (discountInfo.type == DiscountType.PERCENTAGE) "%" else "₹"}"
        )
    }

}
