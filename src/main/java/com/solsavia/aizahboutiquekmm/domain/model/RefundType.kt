/*
 * Two refund kinds, which kotlinx.serialization writes by their constant names.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class RefundType {
    FULL,
    PARTIAL
}
