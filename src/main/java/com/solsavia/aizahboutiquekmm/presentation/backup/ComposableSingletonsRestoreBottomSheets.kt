package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * RowScope receivers fit button content slots.
 */
internal val outlinedCancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
/**
 * Both Restore labels use fixed black rather than a theme colour.
 */
internal val restoreOutlinedText: @Composable RowScope.() -> Unit = {
    Text("Restore", color = Color.Black)
}
internal val restoreFilledButtonText: @Composable RowScope.() -> Unit = {
    Text("Restore", color = Color.Black)
}
internal val sheetCancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
