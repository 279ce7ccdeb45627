/*
 * Keeps the registration form's field labels, the mobile hint and the leading icons as top-level
 * composable lambdas, and wraps each one in a named function. The file-level JvmName puts every
 * top-level member of this file on one JVM class under that name. Each wrapper's JvmName gives it
 * a JVM method name that differs from its Kotlin name. The lambdas and wrappers can only be called
 * from composable code.
 */
@file:JvmName("ComposableSingletons\$RegisterScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Label / helper lambdas ----------------------------------------------------

val displayNameLabel: @Composable () -> Unit = {
    Text("Display Name", color = Color(0xFFB0B0B0))
}

/**
 * Only the shop name, address and mobile labels end with an asterisk; this label and the
 * display-name label do not.
 */
val emailLabel: @Composable () -> Unit = {
    Text("Email / Username", color = Color(0xFFB0B0B0))
}

val shopNameLabel: @Composable () -> Unit = {
    Text("Shop Name *", color = Color(0xFFB0B0B0))
}

val shopAddressLabel: @Composable () -> Unit = {
    Text("Shop Address *", color = Color(0xFFB0B0B0))
}

val mobileNumberLabel: @Composable () -> Unit = {
    Text("Mobile Number *", color = Color(0xFFB0B0B0))
}

/**
 * This text only describes the accepted formats; nothing in this file checks the number. Its size
 * comes from the labelSmall style of whatever MaterialTheme is in scope.
 */
val mobileNumberHint: @Composable () -> Unit = {
    Text(
        "Use 10-digit mobile (optionally prefix 0 or 91)",
        color = Color(0xFFB0B0B0),
        style = MaterialTheme.typography.labelSmall
    )
}

// Icon lambdas --------------------------------------------------------------

val emailIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Email, null, tint = Color(0xFFD4AF37))
}

/**
 * Each icon here passes null as its content description, so accessibility services do not announce
 * it.
 */
val displayNameIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Business, null, tint = Color(0xFFD4AF37))
}

val mobileIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Call, null, tint = Color(0xFFD4AF37))
}

val addressIcon: @Composable () -> Unit = {
    Icon(Icons.Default.LocationOn, null, tint = Color(0xFFD4AF37))
}

/**
 * The shop name icon uses the same Business glyph as the display-name icon.
 */
val shopNameIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Business, null, tint = Color(0xFFD4AF37))
}

// The labels and icons above under the names app.ui.callbacks.SingletonComposableLambda calls; each
// draws its part and hands back Unit.

@Composable @JvmName("displayNameLabelContent") fun registerDisplayNameLabel(): Any = displayNameLabel()
/**
 * Each wrapper calls its lambda and returns the resulting Unit typed as Any. Kotlin code calls the
 * register name, and JVM callers use the JvmName.
 */
@Composable @JvmName("emailLabelContent") fun registerEmailLabel(): Any = emailLabel()
@Composable @JvmName("shopNameLabelContent") fun registerShopNameLabel(): Any = shopNameLabel()
@Composable @JvmName("shopAddressLabelContent") fun registerShopAddressLabel(): Any = shopAddressLabel()
@Composable @JvmName("mobileNumberLabelContent") fun registerMobileNumberLabel(): Any = mobileNumberLabel()
@Composable @JvmName("phoneHelperTextContent") fun registerMobileNumberHint(): Any = mobileNumberHint()
@Composable @JvmName("emailIconContent") fun registerEmailIcon(): Any = emailIcon()
@Composable @JvmName("displayNameIconContent") fun registerDisplayNameIcon(): Any = displayNameIcon()
@Composable @JvmName("mobileIconContent") fun registerMobileIcon(): Any = mobileIcon()
@Composable @JvmName("addressIconContent") fun registerAddressIcon(): Any = addressIcon()
@Composable @JvmName("shopNameIconContent") fun registerShopNameIcon(): Any = shopNameIcon()
