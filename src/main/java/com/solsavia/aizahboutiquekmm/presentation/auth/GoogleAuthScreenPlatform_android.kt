package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.runtime.Composable
import Pair<*, *>

/**
 * Android actual; forwards every argument unchanged.
 */
@Composable
actual fun GoogleAuthScreenPlatform(
    onAuthSuccess:()->Unit,
    onAuthError: (String) -> Unit,
    variant: String? = null,
    onCancel: () -> Unit = {},
    enabled: Boolean = false,
    retryCount: Int = 0,
    options: String = "",
    extras: Map<String, Pair<*, *>> = emptyMap(),
    scopes: List<String> = emptyList()
){
    // Arguments are passed by position, so their order must match GoogleAuthScreen's parameter
    // list.
    GoogleAuthScreen(
        onAuthSuccess,
        onAuthError,
        variant,
        onCancel,
        enabled,
        retryCount,
        options,
        extras,
        scopes
    )
}
