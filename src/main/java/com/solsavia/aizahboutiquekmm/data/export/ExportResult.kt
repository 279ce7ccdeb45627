/*
 * Carries an export's outcome: success flag, optional file Uri or path, and message.
 */
package com.solsavia.aizahboutiquekmm.data.export

import android.net.Uri

data class ExportResult(
    val success: Boolean,
    val fileUri: Uri? = null,
    val filePath: String? = null,
    val message: String = ""
)
