/*
 * Draws the screen that blocks the app after the trial or subscription ends, with three ways out:
 * call or email the help line, log out, or close the app's task. TrialExpiredScreen reads the
 * help-line details from AppConfigHolder's config flow. It keeps one remembered flag,
 * showLogoutDialog, which the Logout button sets and the dialog's buttons clear. While
 * isLoggingOut is true, a progress card with the status text replaces the buttons, and the dialog
 * can neither be dismissed nor confirmed. The logout work is left to the caller's onLogout, which
 * runs only from the dialog's confirm button, after the flag is cleared.
 */
@file:JvmName("TrialExpiredScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.AppConfigHolder
import app.device.rememberEmailLauncher
import app.device.rememberPhoneDialer

/**
 * Blocks the app once the trial (of [trialDays] days) or the subscription has run out. The user can
 * contact the help line (number and email from the config), log out after a confirmation (all local
 * data is cleared; [isLoggingOut] and [logoutStatus] show the progress), or exit the app.
 */
@Composable
fun TrialExpiredScreen(
    trialDays: Long,
    onLogout: () -> Unit,
    isLoggingOut: Boolean = false,
    logoutStatus: String = "",
    isSubscriptionExpired: Boolean = false
) {
    val context = LocalContext.current
    // collectAsState recomposes on each new config, so the contact buttons appear or vanish as the
    // help-line details change.
    val config by AppConfigHolder.configFlow.collectAsState()
    val phoneDialer = rememberPhoneDialer()
    val emailLauncher = rememberEmailLauncher()
    // remember keeps the flag across recompositions. The MutableState itself goes to the button
    // helpers so that they can clear it.
    val showLogoutDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1A1A1A)).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = if (isSubscriptionExpired) "Subscription Expired" else "Trial Expired",
            style = MaterialTheme.typography.headlineMedium,
            color = Color(0xFFD4AF37)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = if (isSubscriptionExpired) {
                "Your subscription has expired. Please contact us to renew it and continue using the app."
            } else {
                "Your $trialDays-day free trial has ended. Please contact us to subscribe and continue using the app."
            },
            style = MaterialTheme.typography.bodyMedium,
            color = Color(0xFFB0B0B0),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The contact buttons show only for the help-line details the config has.
        if (config.helpLineNumber.isNotBlank()) {
            // The label and the dial action read the same config.helpLineNumber, so the number
            // shown is the one dialled.
            contactButtonUpdate(Icons.Filled.Phone, "Call ${config.helpLineNumber}", { phoneDialer.dial(config.helpLineNumber) })
            Spacer(modifier = Modifier.height(12.dp))
        }
        if (config.helpLineEmail.isNotBlank()) {
            contactButtonUpdate(Icons.Filled.Email, "Email ${config.helpLineEmail}", { emailLauncher.launch(config.helpLineEmail) })
            Spacer(modifier = Modifier.height(12.dp))
        }
        // This adds to the 12dp after each contact button, giving 24dp above the logout area after
        // a contact button. If neither shows, the gap is 36dp (24 + 12) below the message.
        Spacer(modifier = Modifier.height(12.dp))
        // While a logout runs, Logout and Exit App are removed, so neither can be pressed again
        // until the caller sets isLoggingOut back to false.
        if (isLoggingOut) {
            // loggingOutCard is not @Composable and takes the composer as a parameter. It receives
            // this composition's currentComposer and 0 for the changed flags.
            loggingOutCard(currentComposer, 0, logoutStatus)
        } else {
            Button(
                onClick = { showLogoutDialog.value = true },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD4AF37), contentColor = Color(0xFF121212))
            ) {
                Text(
                    text = "Logout",
                    style = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedButton(
                onClick = { (context as? Activity)?.finishAffinity() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Exit App",
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = Color(0xFFF5F5F5),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }

    // The dialog is placed after the Column rather than inside it. It shows as its own window over
    // the screen while the flag is true.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { if (!isLoggingOut) showLogoutDialog.value = false },
            icon = { trialLogoutIcon() },
            title = { trialLogoutLabel() },
            text = { trialLogoutConfirmText() },
            confirmButton = { confirmButtonContent(onLogout, !isLoggingOut, showLogoutDialog) },
            dismissButton = { dismissButtonContent(!isLoggingOut, showLogoutDialog) }
        )
    }
}

@Composable
fun contactButtonUpdate(icon: ImageVector, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is appended to the caller's modifier. Extra modifiers from a caller still
    // apply, and the button always spans the width.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        // No content description is set, since the Text beside the icon already names the action.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFFD4AF37))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text, color = Color(0xFFF5F5F5))
    }
}

/** The logout dialog's confirm button: closes the dialog through [state], then runs [onAction]. */
@Composable
fun confirmButtonContent(onAction: () -> Unit, enabled: Boolean, state: MutableState<Boolean>): Any =
    TextButton(onClick = { state.value = false; onAction() }, enabled = enabled) { Text("Logout") }

/**
 * Cancel only clears the dialog flag; onLogout is not called.
 */
@Composable
fun dismissButtonContent(enabled: Boolean, state: MutableState<Boolean>): Any =
    TextButton(onClick = { state.value = false }, enabled = enabled) { Text("Cancel") }

/** The logging-out card; Java callers pass the composer first and the status text last. */
@Suppress("UNCHECKED_CAST")
fun loggingOutCard(composer: Composer, changed: Int, status: String): Any =
    (@Composable { Card(modifier = Modifier.fillMaxWidth()) { loggingOutCardContent(status, this) } } as (Composer, Int) -> Unit)(composer, changed)

/**
 * A status of "" or only whitespace shows the heading alone. Any other text appears as a second,
 * smaller line under it.
 */
@Composable
fun loggingOutCardContent(status: String, scope: ColumnScope): Any =
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 20dp spinner with a 2dp stroke stays level with the text column through the Row's
        // vertical centring.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text("Logging out…", style = MaterialTheme.typography.titleSmall)
            if (status.isNotBlank()) {
                Text(status, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
