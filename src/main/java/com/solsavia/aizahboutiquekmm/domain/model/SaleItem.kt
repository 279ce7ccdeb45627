/*
 * Holds one serializable sale line and derives its billed total and a rupee or percentage discount
 * label from it. The total subtracts only the flat discount amount, while the label uses
 * discountInfo first when it is present and positive.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlin.math.roundToLong

@Serializable
data class SaleItem(
    val product: Product = Product(),
    val quantity: Int = 0,
    val pricePerUnit: Double = 0.0,
    val discount: Double = 0.0,
    @Contextual
    val discountInfo: DiscountInfo? = null
) {
    /**
     * Clamped at zero: 100.0 per unit, quantity 2 and discount 250.0 give 0.0, not -50.0.
     */
    val finalPrice: Double get() = maxOf(0.0, (pricePerUnit * quantity) - discount)

    val discountDisplay: String
        get() = when {
            discountInfo != null && discountInfo.value > 0 -> {
                when (discountInfo.type) {
                    DiscountType.FIXED -> "₹${formatAmount(discountInfo.value)}"
                    // Percent values appear as the raw Double, so 10.0 prints as 10.0%.
                    DiscountType.PERCENTAGE -> "${discountInfo.value}%"
                }
            }
            discount > 0 -> "₹${formatAmount(discount)}"
            else -> "No discount"
        }

    // Rounds to two decimal places and pads the fractional part to two digits
    private fun formatAmount(amount: Double): String {
        // Example: 12.349 becomes 12.35.
        val rounded = (amount * 100).roundToLong()
        val integerPart = rounded / 100
        val decimalPart = rounded % 100
        return "${integerPart}.${decimalPart.toString().padStart(2, '0')}"
    }
}
