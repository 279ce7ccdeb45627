/*
 * Status of a page load: idle, running, or failed with a message.
 */
package com.solsavia.aizahboutiquekmm.data.paging

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class Error(val message: String) : LoadState()
}
