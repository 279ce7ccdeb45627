/*
 * Lists three password-reset outcomes: success, no matching user, or an error carrying a message.
 */
package com.solsavia.aizahboutiquekmm.data.repository

sealed interface ResetPasswordRepositoryResult {
    data object Success : ResetPasswordRepositoryResult

    data object UserNotFound : ResetPasswordRepositoryResult

    data class Error(val message: String) : ResetPasswordRepositoryResult
}
