/*
 * Android wrapper that gives the shared SyncStatusScreen an AuthRepository built from the
 * application context, and passes the back callback straight through.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.device.AuthRepository

@Composable
@Suppress("FunctionNaming")
fun SyncStatusScreenAndroid(onBackClick: () -> Unit) {
    val context = LocalContext.current.applicationContext
    // remember keeps one repository across recompositions.
    val authRepository = remember { AuthRepository(context) }

    SyncStatusScreen(
        onBackClick = onBackClick,
        authRepository = authRepository
    )
}
