/*
 * Holds the fixed text and icon pieces for a screen that offers logout and exit: a logout
 * confirmation message, Logout and Cancel dialog buttons, Logout and Exit App action buttons, and
 * a logout icon and label. The first four lambdas take their blocks from one dispatcher type and
 * the last three from another. Each dispatcher is built with a distinct index. The RowScope
 * extensions are meant to be placed inside a button's row content.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import app.sales.ComposableSingletonLambda
import app.sales.SingletonContentDispatcherC

/**
 * Each lambda is created once with tracked = false, and every key in this file is distinct, so
 * their composition groups stay separate.
 */
val logoutButtonLambda: ComposableLambda = composableLambdaInstance(
    key = 42202319,
    tracked = false,
    block = SingletonContentDispatcherC(i = 13),
)

val exitAppButtonLambda: ComposableLambda = composableLambdaInstance(
    key = 390690445,
    tracked = false,
    block = SingletonContentDispatcherC(i = 14),
)

val logoutTextButtonLambda: ComposableLambda = composableLambdaInstance(
    key = 686799273,
    tracked = false,
    block = SingletonContentDispatcherC(i = 15),
)

val cancelTextButtonLambda: ComposableLambda = composableLambdaInstance(
    key = 1335392043,
    tracked = false,
    block = SingletonContentDispatcherC(i = 16),
)

val logoutIconLambda: ComposableLambda = composableLambdaInstance(
    key = 2141830831,
    tracked = false,
    block = ComposableSingletonLambda(i = 17),
)

@Composable
fun logoutIconContent() {
    // Tinted with the theme's error colour, matching the confirmation text's warning that local
    // data is cleared.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Logout,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error,
    )
}

val logoutLabelLambda: ComposableLambda = composableLambdaInstance(
    key = 318643568,
    tracked = false,
    block = ComposableSingletonLambda(i = 18),
)

@Composable
fun logoutLabelContent() {
    Text(
        text = "Logout",
    )
}

val logoutConfirmTextLambda: ComposableLambda = composableLambdaInstance(
    key = -1504543695,
    tracked = false,
    block = ComposableSingletonLambda(i = 19),
)

@Composable
fun logoutConfirmTextContent() {
    // The newline splits the message into two lines: the question first, then the warning about
    // local data.
    Text(
        text = "Are you sure you want to logout?\nAll local data will be cleared from this device.",
    )
}

@Composable
fun RowScope.logoutTextButtonContent() {
    Text(
        text = "Logout",
    )
}

@Composable
fun RowScope.cancelTextButtonContent() {
    Text(
        text = "Cancel",
    )
}

@Composable
fun RowScope.logoutButtonContent() {
    // The theme's labelLarge style is copied with colour, size and weight overridden, so the rest
    // of the style still follows the theme; onPrimary is the theme colour for content drawn on
    // primary surfaces.
    Text(
        text = "Logout",
        style = MaterialTheme.typography.labelLarge.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    )
}

@Composable
fun RowScope.exitAppButtonContent() {
    // Uses the same size and weight as the Logout button, but with primary instead of onPrimary as
    // its colour.
    Text(
        text = "Exit App",
        style = MaterialTheme.typography.labelLarge.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    )
}
