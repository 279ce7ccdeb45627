/*
 * A composable that passes all nine of its arguments unchanged to GoogleAuthScreen and adds no
 * behaviour of its own.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.data.sync.SyncResult

@Composable
fun GoogleAuthScreenPlatform(
    onGoogleSignInClick:()->Unit,
    onAuthError: (String) -> Unit,
    errorMessage: String? = null,
    onDismissError: () -> Unit = {},
    isLoading: Boolean = false,
    syncIndex: Int = 0,
    syncStatus: String = "",
    syncResults: Map<String, SyncResult?> = emptyMap(),
    allTables: List<String> = emptyList()
){
    // Arguments are passed by position, so their order must match GoogleAuthScreen's parameters,
    // or same-typed values such as the no-argument callbacks could be swapped without notice.
    GoogleAuthScreen(
        onGoogleSignInClick,
        onAuthError,
        errorMessage,
        onDismissError,
        isLoading,
        syncIndex,
        syncStatus,
        syncResults,
        allTables
    )
}
