/*
 * Shows a full-screen, centered prompt to update the app: an icon, a title, a message that
 * includes the supplied version string and the app name, and one full-width button. The screen
 * holds no state and does no navigation. Tapping the button only calls onUpdateClick, so what
 * happens next is up to the caller.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.device.getAppNameComposable

/**
 * Forced update screen — shown when a newer version of the app is available.
 *
 * Blocks the user from doing anything until they update.
 * User clicks the button → onUpdateClick is invoked.
 */
@Composable
fun ForceUpdateScreen(
    currentVersion: String,
    onUpdateClick: () -> Unit
) {
    // The Box fills the screen, paints the background and insets everything by 24dp, then centers
    // the Column both ways so the content sits mid-screen at any screen size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1A1A1A))
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon tint, the title color and the button container all use the same color
            // value, so change all three together to keep them matched.
            Icon(
                imageVector = Icons.Default.SystemUpdate,
                contentDescription = "Update Required",
                modifier = Modifier.size(80.dp),
                tint = Color(0xFFD4AF37)
            )

            Text(
                text = "Update Required",
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = Color(0xFFD4AF37),
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )

            // The message is built by concatenation. With currentVersion "2.1.0" it reads "A new
            // version (2.1.0) of <app name> is available...".
            Text(
                text = "A new version (" + currentVersion + ") of " + getAppNameComposable() + " is available. Please update to continue using the app.",
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color(0xFFB0B0B0)
                ),
                textAlign = TextAlign.Center
            )

            // Because spacedBy(24.dp) also spaces this Spacer, the gap between the message and the
            // button is 24 + 16 + 24 = 64dp.
            Spacer(modifier = Modifier.height(16.dp))

            // onUpdateClick is passed straight through as the click handler, so each tap calls it.
            // The content color reuses the screen background value, and the content comes from
            // forceUpdateButtonLambda.
            Button(
                onClick = onUpdateClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFD4AF37),
                    contentColor = Color(0xFF1A1A1A)
                ),
                shape = MaterialTheme.shapes.medium,
                content = forceUpdateButtonLambda
            )

        }
    }
}
