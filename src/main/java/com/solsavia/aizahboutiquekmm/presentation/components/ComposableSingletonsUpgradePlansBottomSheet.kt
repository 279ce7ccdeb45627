/*
 * Holds three stateless composable lambdas with a RowScope receiver, each placing an icon, a 5dp
 * spacer and a black 15sp label side by side, so they can be passed as a Row-based button's
 * content.
 */
package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Button contents for the contact options of the upgrade plans bottom sheet.
val whatsAppButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Outlined.Chat, contentDescription = null)
    Spacer(modifier = Modifier.width(5.dp))
    Text(text = "WhatsApp", color = Color.Black, fontSize = 15.sp)
}

/**
 * The null contentDescription marks the icon as decorative for accessibility services, so the
 * adjacent "Email" text carries the meaning.
 */
val emailButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Email, contentDescription = null)
    Spacer(modifier = Modifier.width(5.dp))
    Text(text = "Email", color = Color.Black, fontSize = 15.sp)
}

/**
 * This uses the same icon-spacer-text layout as the other two; changing the spacer width or font
 * size here alone would make this button look different from its siblings.
 */
val callButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Phone, contentDescription = null)
    Spacer(modifier = Modifier.width(5.dp))
    Text(text = "Call", color = Color.Black, fontSize = 15.sp)
}
