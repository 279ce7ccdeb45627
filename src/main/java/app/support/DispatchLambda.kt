/*
 * Runs one of several small single-argument actions, chosen by classId, each casting the stored
 * receiver and the argument to the types its branch expects. The branches store layout
 * coordinates, fill a matrix with a transform to the root, open a share chooser for a zip file,
 * read a list element, match cart items and resume a continuation. Any classId outside 0 to 4
 * reaches the continuation branch.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.sales.CartItem
import kotlinx.coroutines.CancellableContinuation

class DispatchLambda(val receiver: Any?, val classId: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val coordinates = obj as LayoutCoordinates
                val layoutResult = (receiver as TextFieldUiState).layoutResult
                // When no layout result is held, the coordinates are discarded.
                if (layoutResult != null) {
                    layoutResult.coordinates = coordinates
                }
                return Unit
            }
            1 -> {
                val matrix = obj as Matrix
                val layoutCoordinates = receiver as LayoutCoordinates
                // Only attached coordinates are transformed; otherwise the matrix is left as it
                // was passed in.
                if (layoutCoordinates.isAttached) {
                    layoutCoordinates.findRootCoordinates().transformFrom(layoutCoordinates, matrix)
                }
                return Unit
            }
            2 -> {
                val uri = obj as Uri
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.setType("application/zip")
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                // read the shared URI.
                intent.setFlags(1)
                (receiver as Context).startActivity(Intent.createChooser(intent, "Share Backup"))
                return Unit
            }
            3 -> {
                val intValue = (obj as Number).toInt()
                (receiver as ArrayList<*>).get(intValue)
                return null
            }
            4 -> {
                val it = obj as CartItem
                // Items match by product id alone, so two items of the same product count as equal
                // even when their other fields differ.
                return it.product.id == (receiver as CartItem).product.id
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
        }
    }
}
