@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreen

/** `/cloud_backup`: the Google Drive backups, with the backup manager built as for `/backup`. */
@Composable
fun routeScreen3(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val backupManager = rememberBackupManager()
    CloudBackupScreen({ navController.popBackStack() }, backupManager)
    return Unit
}
