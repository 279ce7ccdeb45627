/*
 * Defines reusable composable content for a subscription payment screen: button labels, an
 * instruction note, a loading card, an unavailable-details card, a close icon and confirmation
 * notes. Each is a top-level value typed with the scope it must run in, so RowScope labels fit
 * row-based slots such as button content and ColumnScope blocks fit column-based slots. The object
 * below exposes every lambda again as a static composable function that takes the scope explicitly
 * and invokes the lambda with it as receiver. None of them hold state; each call emits fixed text
 * and layout.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shares its style, titleMedium overridden to 16sp SemiBold, with continueLabel; the two labels
 * stay identical in size and weight only while both copies match.
 */
val payViaUpiLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Pay via UPI",
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    )
}

val continueLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Continue",
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    )
}

/**
 * The 12dp padding sits on the Text itself, so the inset comes from here rather than from the
 * enclosing column.
 */
val paymentInstructionsContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Make payment on the above QR code or UPI ID and send screenshot to support number. Your subscription will be activated shortly.",
        modifier = Modifier.padding(12.dp),
        color = Color(0xFFD4AF37),
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Nests its own full-width Column inside the caller's column, so the spinner and message are
 * centered and spaced 12dp apart whatever the parent's alignment is.
 */
val loadingCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = Color(0xFFD4AF37))
        Text(
            text = "Loading subscription details...",
            color = Color(0xFFB0B0B0),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Unlike the loading card, content is start-aligned with tighter 8dp spacing and 16dp padding; the
 * hint uses the secondary color also used by the loading text and the close icon.
 */
val unavailableCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Subscription details not available",
            color = Color(0xFFD4AF37),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = "Please try again later or contact support.",
            color = Color(0xFFB0B0B0),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Has no scope receiver, so it fits any plain composable slot; contentDescription gives
 * accessibility services the label Close.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        tint = Color(0xFFB0B0B0),
    )
}

/**
 * Both lines share the same leading escaped symbol, color and bodySmall style, so they read as one
 * uniform list.
 */
val confirmationNotesContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "\u2713 Your account will be activated shortly after payment",
            color = Color(0xFFD4AF37),
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = "\u2713 You will receive a confirmation via email",
            color = Color(0xFFD4AF37),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Uses the theme's default text style, unlike the other two labels.
 */
val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

/**
 * The contents above under the names the first commit's singleton dispatchers call
 * (app.navigation.SingletonComposableLambda, app.ui.callbacks.SingletonComposableLambda); each
 * draws its lambda.
 */
@Suppress("ClassName")
object `ComposableSingletons$SubscriptionScreenKt` {
    /**
     * Invoking a receiver lambda with the scope as first argument runs it with that scope as
     * receiver; the Unit result is returned typed as Any.
     */
    @JvmStatic @Composable fun payViaUpiLabelContent(scope: RowScope): Any = payViaUpiLabel(scope)

    @JvmStatic @Composable fun continueLabelContent(scope: RowScope): Any = continueLabel(scope)

    @JvmStatic @Composable fun cancelLabelContent(scope: RowScope): Any = cancelLabel(scope)

    /**
     * The only wrapper without a parameter, matching closeIcon's receiver-less type.
     */
    @JvmStatic @Composable fun closeIconContent(): Any = closeIcon()

    /**
     * Fully qualified because this member shares the top-level value's name; unqualified, the call
     * inside the object would resolve to this function itself and recurse.
     */
    @JvmStatic @Composable fun paymentInstructionsContent(scope: ColumnScope): Any =
        com.solsavia.aizahboutiquekmm.presentation.auth.paymentInstructionsContent(scope)

    @JvmStatic @Composable fun loadingCardContent(scope: ColumnScope): Any =
        com.solsavia.aizahboutiquekmm.presentation.auth.loadingCardContent(scope)

    @JvmStatic @Composable fun unavailableCardContent(scope: ColumnScope): Any =
        com.solsavia.aizahboutiquekmm.presentation.auth.unavailableCardContent(scope)

    @JvmStatic @Composable fun confirmationNotesContent(scope: ColumnScope): Any =
        com.solsavia.aizahboutiquekmm.presentation.auth.confirmationNotesContent(scope)
}
