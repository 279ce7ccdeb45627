@file:JvmName("ComposableSingletons\$ForceUpdateScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// The force-update screen's button label (ForceUpdateScreen draws it), in a file of its own so that
// it stands under the class app.sales.SingletonComposableRouter calls, ComposableSingletons$ForceUpdateScreenKt.

/** Update Now's label. */
@Composable @JvmName("scopeContent")
fun forceUpdateButtonContent(scope: RowScope): Any {
    // The label uses the button's content color, the same dark tone as the screen
    // background, on the gold container.
    Text("Update Now", fontWeight = FontWeight.Bold)
    return Unit
}

internal val forceUpdateButtonLambda: @Composable RowScope.() -> Unit = { forceUpdateButtonContent(this) }
