package app.sales

import androidx.compose.material3.SheetState

/** Shows the sheet and then expands it. */
suspend fun reveal(sheetState: SheetState) {
    // show() suspends until its animation settles, which may be a partial height; expand() then
    // opens it fully.
    sheetState.show()
    sheetState.expand()
}
