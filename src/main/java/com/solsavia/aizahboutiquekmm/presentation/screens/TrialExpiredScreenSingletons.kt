@file:JvmName("ComposableSingletons\$TrialExpiredScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The trial screen's logout dialog parts, under the names app.sales.ComposableSingletonLambda calls;
// each draws its part and hands back Unit. (The first commit's ComposableSingletonsTrialExpiredScreen.kt
// has them too, but stays out of the build: its lambdas need SingletonContentDispatcherC.)

@Composable @JvmName("logoutIconContent")
fun trialLogoutIcon(): Any = Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, tint = MaterialTheme.colorScheme.error)

@Composable @JvmName("logoutLabelContent")
fun trialLogoutLabel(): Any = Text("Logout")

@Composable @JvmName("logoutConfirmTextContent")
fun trialLogoutConfirmText(): Any = Text("Are you sure you want to logout?\nAll local data will be cleared from this device.")
