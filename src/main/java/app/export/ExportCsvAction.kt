/*
 * Exports data of the currently selected type as CSV, then offers the produced file to other apps
 * through the system share sheet. The object is itself a suspend (CoroutineScope) -> Unit, so it
 * can be handed to a coroutine launcher, and both invoke overloads run the same no-argument body.
 * setSelectedFlag is called on the loading state with true before the export call and with false
 * as soon as it returns. Only then does the result pick a share attempt or one of three toasts.
 */
package app.export

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.export.DataExportManager
import com.solsavia.aizahboutiquekmm.data.export.ExportFormat
import com.solsavia.aizahboutiquekmm.data.export.ExportType
import com.solsavia.aizahboutiquekmm.presentation.export.setSelectedFlag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExportCsvAction(
    private val exportManager: DataExportManager,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val exportTypeState: MutableState<ExportType?>
) : suspend (CoroutineScope) -> Unit {
    /** As the coroutine body ExportActionHandler launches, built with its continuation last (always null there). */
    constructor(
        exportManager: DataExportManager, context: Context, loadingState: MutableState<Boolean>,
        exportTypeState: MutableState<ExportType?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(exportManager, context, loadingState, exportTypeState)

    /**
     * The launching scope is unused; this overload only satisfies the function type and forwards
     * to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        loadingState.setSelectedFlag(true)

        // Callers must select an export type first, since a null value throws NullPointerException
        // here before any export starts.
        val exportType = exportTypeState.value!!

        val result = exportManager.exportData(
            exportType = exportType,
            format = ExportFormat.CSV
        )

        loadingState.setSelectedFlag(false)

        if (result.success) {
            val fileUri = result.fileUri
            if (fileUri != null) {
                try {
                    Log.d("ExportShare", "=== Starting Share ===")
                    Log.d("ExportShare", "URI: $fileUri")

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/csv"
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // Lets the app picked in the chooser read the content URI it receives.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    val chooser = Intent.createChooser(shareIntent, "Share CSV File")
                    context.startActivity(chooser)
                    Log.d("ExportShare", "✅ Share started")

                    // Show message that file is saved in Downloads
                    Toast.makeText(
                        context,
                        "File saved to Downloads!",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    // Exceptions from building or starting the chooser are caught here, so a share
                    // failure becomes a long toast rather than escaping the coroutine.
                    Log.e("ExportShare", "Share error", e)
                    Toast.makeText(
                        context,
                        "File saved but share failed: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(context, "Export successful but no URI", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
