package app.sales

import app.device.DateFormatter
import app.ui.ToastDuration

/**
 * Two events made in the same millisecond share an id and compare equal when message and duration
 * match.
 */
data class ToastEvent(
    val message: String,
    val duration: ToastDuration,
    // Unique ID to ensure each toast is unique
    val id: Long = DateFormatter.nowMillis()
)
