/*
 * Sealed set of restore outcomes: success with a record count, an error carrying its exception, a
 * progress update, or cancellation.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

/**
 * Result class for restore operations
 */
sealed class RestoreResult {
    data class Success(val recordCount: Int) : RestoreResult()
    data class Error(val exception: Exception, val message: String = "") : RestoreResult()
    data class Progress(val progress: Int, val message: String = "") : RestoreResult()
    object Cancelled : RestoreResult()
}
