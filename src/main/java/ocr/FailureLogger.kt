package ocr

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.solsavia.aizahboutiquekmm.data.FirebaseProductsSyncRepository

/**
 * Failure listener that either logs a text recognition failure or forwards
 * the exception to one of the repository's failure handlers, chosen by logType.
 *
 * Usage sample:
 * val logger = FailureLogger(logType = 1)
 * logger.onFailure(exception)
 *
 * @param logType Identifier of the failure handler to invoke
 */
class FailureLogger(
    private val logType: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Only 0 logs locally. Values 1 to 4 pick a specific repository handler. Any other value,
        // including negatives, goes to onSyncFailure.
        when (logType) {
            0 -> Log.e("OcrCameraManager", "Text recognition failed", e)
            1 -> FirebaseProductsSyncRepository.onUploadFailure(e)
            2 -> FirebaseProductsSyncRepository.onDeleteFailure(e)
            3 -> FirebaseProductsSyncRepository.onFetchFailure(e)
            4 -> FirebaseProductsSyncRepository.onUpdateFailure(e)
            else -> FirebaseProductsSyncRepository.onSyncFailure(e)
        }
    }
}
