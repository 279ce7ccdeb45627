package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Phone dialer: opens the dial pad with the given number filled in (help line, customer phone).
 */
class ActionSink(private val context: Context) {

    fun dial(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: "").trim())).apply {
            // The context may not be an activity, so the dialer starts in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
