@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenPlatform

/** The sync status screen (route "sync_status"); back returns to the screen that opened it. */
@Composable
fun routeScreen15(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    SyncStatusScreenPlatform(onBackClick = { navController.popBackStack() })
    return Unit
}

