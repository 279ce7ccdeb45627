/*
 * Shows a phone number as tappable text that opens the dialer, or a dimmed placeholder when no
 * number is given. The click handler is remembered per dialer and number. The unavailable state
 * both swaps the text styling and disables the click.
 */
package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.device.rememberPhoneDialer

@Composable
fun ClickablePhoneNumber(
    phoneNumber: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.primary,
    unavailableText: String = "Not available",
    unavailableColor: Color =
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
    fontWeight: FontWeight = FontWeight.Medium,
    unavailableFontWeight: FontWeight = FontWeight.Normal
) {
    val phoneDialer = rememberPhoneDialer()

    // isBlank counts "" and whitespace-only input such as "  " as unavailable. A non-blank but
    // malformed number is still shown and passed to dial as is.
    val isUnavailable =
        phoneNumber.isBlank()

    // Remembering keyed on both values keeps one lambda across recompositions and rebuilds it when
    // the number or dialer changes.
    val handleClick = remember(phoneDialer, phoneNumber) {
        action@{
            phoneDialer.dial(phoneNumber)
        }
    }

    // When unavailable, clickable is disabled, so handleClick never runs with a blank number.
    Text(
        text = if (isUnavailable) unavailableText else phoneNumber,
        modifier = modifier.clickable(
            enabled = !isUnavailable,
            onClick = handleClick
        ),
        color = if (isUnavailable) unavailableColor else color,
        fontWeight = if (isUnavailable) unavailableFontWeight else fontWeight,
        style = style
    )
}
