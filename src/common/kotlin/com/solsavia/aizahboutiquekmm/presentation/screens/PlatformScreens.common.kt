package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable

/** The sync status screen (PlatformScreens.kt holds the Android one). */
@Composable
internal expect fun SyncStatusScreenPlatform(onBackClick: () -> Unit)
