/*
 * Exports the selected data type as a PDF and hands the resulting URI to a share chooser typed
 * application/pdf. The instance runs as a suspending coroutine body whose steps are strictly
 * sequential. The loading flag is set, the export is awaited, and the flag is cleared. Then
 * exactly one outcome follows: a chooser with a toast, a share-failure toast, a no-URI toast, or
 * the export's failure message.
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

class ExportPdfAction(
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
     * Ignores the scope and forwards to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        loadingState.setSelectedFlag(true)

        // A null selection throws NullPointerException here, so an export type must be set before
        // launch.
        val exportType = exportTypeState.value!!

        val result = exportManager.exportData(
            exportType = exportType,
            format = ExportFormat.PDF
        )

        // setSelectedFlag(false) runs right after exportData returns and before any share or
        // toast, whether the export succeeded or not.
        loadingState.setSelectedFlag(false)

        if (result.success) {
            val fileUri = result.fileUri
            if (fileUri != null) {
                try {
                    Log.d("ExportShare", "=== Starting PDF Share ===")

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // Grants the receiving app read access to the content URI for this share.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    val chooser = Intent.createChooser(shareIntent, "Share PDF File")
                    context.startActivity(chooser)

                    Toast.makeText(context, "PDF file saved to Downloads!", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Log.e("ExportShare", "Share error", e)
                    Toast.makeText(context, "File saved but share failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            } else {
                // Reached when the export reports success but returns no file URI, so there is
                // nothing to share.
                Toast.makeText(context, "Export successful but no URI", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
