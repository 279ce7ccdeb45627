package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

/**
 * Serialized by name; renaming a constant breaks previously stored data.
 */
@Serializable
enum class DiscountType {
    FIXED,      // Fixed amount discount (e.g., $5 off)
    PERCENTAGE  // Percentage discount (e.g., 10% off)
}
