/*
 * Records which backup targets are on; both default to true.
 */
package com.solsavia.aizahboutiquekmm.domain.model

data class BackupDestination(
    val local: Boolean = true,
    val cloud: Boolean = true
) {
    /**
     * False only when local and cloud are both off.
     */
    fun isAnyEnabled(): Boolean = local || cloud
}
