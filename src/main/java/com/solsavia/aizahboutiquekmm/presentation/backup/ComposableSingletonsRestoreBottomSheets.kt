/*
 * Holds the Cancel and Restore labels of the restore bottom sheets as shared composable lambdas.
 * Each one is exposed through a function that runs it in the caller's RowScope.
 */
@file:JvmName("ComposableSingletons\$RestoreBottomSheetsKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val outlinedCancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
internal val restoreOutlinedText: @Composable RowScope.() -> Unit = {
    Text("Restore", color = Color.Black)
}
internal val restoreFilledButtonText: @Composable RowScope.() -> Unit = {
    Text("Restore", color = Color.Black)
}
internal val sheetCancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

// The labels above under the names app.backup.ui.ComposableSingletonAccessor3 calls; each draws its
// label and hands back Unit.

@Composable @JvmName("lambda1") fun restoreSheetsOutlinedCancelText(scope: RowScope): Any = outlinedCancelText.invoke(scope)
/**
 * These JVM names repeat the lambda names in the cloud backup file. They do not clash because each
 * file's JvmName gives its functions a separate class.
 */
@Composable @JvmName("lambda2") fun restoreSheetsRestoreOutlinedText(scope: RowScope): Any = restoreOutlinedText.invoke(scope)
/**
 * This draws the same as the outlined Restore label, but it stays a separate lambda instance.
 */
@Composable @JvmName("lambda3") fun restoreSheetsRestoreFilledButtonText(scope: RowScope): Any = restoreFilledButtonText.invoke(scope)
@Composable @JvmName("lambda4") fun restoreSheetsSheetCancelText(scope: RowScope): Any = sheetCancelText.invoke(scope)
