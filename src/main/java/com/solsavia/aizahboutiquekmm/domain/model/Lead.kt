/*
 * Serializable record of a lead tied to a customer id. Each timestamp reads the clock separately
 * at construction, so the two defaults can differ slightly.
 */
package com.solsavia.aizahboutiquekmm.domain.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.serialization.Serializable

@Serializable
data class Lead @OptIn(ExperimentalTime::class) constructor(
    val id: Long = 0,
    val customerId: Long,
    val description: String = "",
    val createdAt: Long = Clock.System.now().toEpochMilliseconds(),
    val updatedAt: Long = Clock.System.now().toEpochMilliseconds()
)
