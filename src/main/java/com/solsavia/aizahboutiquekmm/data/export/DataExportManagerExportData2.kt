package com.solsavia.aizahboutiquekmm.data.export

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DataExportManager.exportDataStep(
    exportType: ExportType,
    format: ExportFormat
): ExportResult {
    // Building the content and writing through MediaStore both block, so they run off the caller's
    // thread.
    return withContext(Dispatchers.IO) {
        try {
            Log.d("DataExport", "=== Starting Export: $exportType as $format ===")
            
            // Seconds keep names distinct, but two exports of the same type and format within one
            // second get the same name.
            val timestamp = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.getDefault()).format(Date())
            val typeStr = exportType.name.lowercase()
            val fileName = when (format) {
                ExportFormat.CSV -> "${typeStr}_export_$timestamp.csv"
                ExportFormat.EXCEL -> "${typeStr}_export_$timestamp.xls"
                ExportFormat.PDF -> "${typeStr}_export_$timestamp.pdf"
            }

            // Generate content
            val content: ByteArray = when (format) {
                // Kotlin's toByteArray encodes as UTF-8.
                ExportFormat.CSV -> exportToCSV(exportType).toByteArray()
                ExportFormat.EXCEL -> exportToExcel(exportType)
                ExportFormat.PDF -> exportToPDF(exportType)
            }

            // Save using MediaStore
            val uri = saveViaMediaStore(fileName, content, format)
                ?: throw Exception("Failed to save file")

            Log.d("DataExport", "✅ Export successful: $fileName")
            ExportResult(
                success = true,
                fileUri = uri,
                filePath = uri.toString(),
                message = "Export successful: $fileName"
            )

        } catch (e: Exception) {
            // Every exception, including a null save URI, ends as a failed result; callers never
            // see a throw.
            Log.e("DataExport", "Export failed", e)
            ExportResult(
                success = false,
                message = "Export failed: ${e.message}"
            )
        }
    }
}
