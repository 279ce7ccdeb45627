package ui

import android.view.Window
import androidx.core.view.WindowCompat

object WindowHelper {
    /**
     * Lets the app draw behind the status and navigation bars (edge to edge); MainActivity then
     * makes both bars transparent.
     */
    fun setupWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
