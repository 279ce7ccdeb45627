/*
 * Android actual for the shared sync-status screen, delegating to SyncStatusScreenAndroid.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable

@Composable
internal actual fun SyncStatusScreenPlatform(
    onBackClick: () -> Unit
) {
    SyncStatusScreenAndroid(onBackClick = onBackClick)
}
