package app.ui.callbacks

import androidx.compose.material3.SheetState

/** Expands the given bottom sheet. */
suspend fun expandSheetCoroutine(sheetState: SheetState) {
    // Suspends until the expand animation ends. It throws CancellationException if that is
    // interrupted.
    sheetState.expand()
}
