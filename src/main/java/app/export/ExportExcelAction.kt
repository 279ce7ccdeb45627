/*
 * Runs the export-then-share flow with ExportFormat.EXCEL and shares the result as an .xlsx
 * spreadsheet. Launched as a coroutine body, it calls setSelectedFlag(true), awaits the export,
 * and calls setSelectedFlag(false). It then shares the returned URI, or shows a toast for a
 * missing URI or for a failed export using the result's own message.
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

class ExportExcelAction(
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
     * Delegates to the no-argument invoke, so launching from any scope runs the same steps.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        loadingState.setSelectedFlag(true)

        // Null here means no export type was chosen; the !! then throws before the export manager
        // is called.
        val exportType = exportTypeState.value!!

        val result = exportManager.exportData(
            exportType = exportType,
            format = ExportFormat.EXCEL
        )

        loadingState.setSelectedFlag(false)

        if (result.success) {
            val fileUri = result.fileUri
            if (fileUri != null) {
                try {
                    Log.d("ExportShare", "=== Starting Excel Share ===")

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        // The Office Open XML spreadsheet MIME type, which lets the chooser offer
                        // apps that handle .xlsx files.
                        type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    val chooser = Intent.createChooser(shareIntent, "Share Excel File")
                    context.startActivity(chooser)

                    Toast.makeText(context, "Excel file saved to Downloads!", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Log.e("ExportShare", "Share error", e)
                    Toast.makeText(context, "File saved but share failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(context, "Export successful but no URI", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Failure text is result.message unchanged, so what the user reads is decided by
            // DataExportManager.
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
