package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscountInfo(
    val type: DiscountType = DiscountType.FIXED,
    val value: Double = 0.0
) {
    /**
     * Calculate the discount amount based on the product price
     */
    fun calculateDiscount(price: Double): Double {
        return when (type) {
            // Capped at price: 15.0 off an 8.0 item discounts only 8.0.
            DiscountType.FIXED -> kotlin.math.min(value, price)
            // Not capped: 150 on a price of 20.0 gives 30.0; calculateFinalPrice floors the result
            // at 0.
            DiscountType.PERCENTAGE -> price * value / 100.0
        }
    }
    
    /**
     * Calculate final price after applying discount
     */
    fun calculateFinalPrice(price: Double): Double {
        return maxOf(0.0, price - calculateDiscount(price))
    }
    
    /**
     * Check if this discount is valid for the given price
     */
    fun isValid(price: Double): Boolean {
        return when (type) {
            // Unlike calculateDiscount, an amount above price counts as invalid.
            DiscountType.FIXED -> value >= 0.0 && value <= price
            DiscountType.PERCENTAGE -> value >= 0.0 && value <= 100.0
        }
    }
    
    companion object {
        /**
         * Creates a DiscountInfo with no discount (a fixed amount of 0)
         */
        fun noDiscount(): DiscountInfo {
            return DiscountInfo(type = DiscountType.FIXED, value = 0.0)
        }
    }
}
