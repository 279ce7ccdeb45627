package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to the given address (help-line email).
 */
class EmailLauncher(private val context: Context) {

    fun launch(email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: "").trim())).apply {
            // The context may not be an activity, so the mail app starts in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
