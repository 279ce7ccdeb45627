package app.navigation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.google.firebase.storage.UploadTask
import com.solsavia.aizahboutiquekmm.data.FirebaseProductsSyncRepository

/**
 * A `(Any?) -> Any?` callback whose behaviour is chosen by [kind]; [text] is the string it works
 * with (a route, an image URL, an upload's name or a content description).
 */
internal class MixedCallback(
    private val text: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // A null text leaves the options untouched. Otherwise every entry up to and including
            // the text route is popped.
            0 -> if (text != null) (arg as NavOptionsBuilder).popUpTo(text) { inclusive = true }
            1 -> println("ProductImageSection: Successfully loaded image from URL: $text")
            // Only this kind hands a result back. The other kinds end with Unit.
            2 -> return FirebaseProductsSyncRepository.handleUploadSnapshot(text, arg as UploadTask.TaskSnapshot)
            else -> (arg as SemanticsPropertyReceiver).apply {
                // Throws on a null text, unlike kind 0, which tolerates it.
                contentDescription = text!!
                role = Role.Image
            }
        }
        return Unit
    }
}
