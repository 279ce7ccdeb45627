/*
 * Answers every reset request with an Error result and touches no state.
 */
package com.solsavia.aizahboutiquekmm.data.repository

private class ResetPasswordBlock {
    suspend operator fun invoke(): ResetPasswordRepositoryResult =
        ResetPasswordRepositoryResult.Error("Password auth is no longer supported")
}
