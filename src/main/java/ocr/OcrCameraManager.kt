package ocr

import android.content.Context
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.compose.interop.LambdaDispatcher
import app.presentation.effects.StateUpdater
import app.sales.FunctionAdapter

/**
 * Extracts an SKU or barcode pattern from the device's scanned text.
 * Uses a pattern that captures codes like "AB-123" or "XY-001".
 *
 * Usage sample:
 * val code = extractSku(input = "AB-123")
 *
 * @param input Raw scanned string text
 * @return Extracted SKU string, or null if no pattern is found
 */
fun extractSku(input: String): String? {
    // 1. Capture sequences of alphanumeric, hyphen, underscore, or slash
    val skuPattern = Regex("[A-Za-z0-9]+(?:[-_/][A-Za-z0-9]+)*")
    
    // 2. Select the first match that contains a separator, else the first at least 3 characters long
    val matches = skuPattern.findAll(input).map { it.value }.toList()
    return matches.firstOrNull { it.contains("-") || it.contains("_") || it.contains("/") }
        ?: matches.firstOrNull { it.length >= 3 }
}

/**
 * Initializes CameraX and binds a PreviewView to a LifecycleOwner to start Text Recognition.
 * Automatically filters scanned text block bounding boxes so that only texts located
 * inside the center scan region are processed.
 *
 * Usage sample:
 * startTextRecognition(context = this, previewView = previewView, useFrontCamera = false, scanRegion = scanRegion, onTextDetected = onTextDetected, onError = onError, onCameraBound = onCameraBound)
 *
 * @param context Context that must implement LifecycleOwner
 * @param previewView CameraX PreviewView view container
 * @param useFrontCamera True to use the front camera, false for the back camera
 * @param scanRegion Scanning region configuration
 * @param onTextDetected Callback triggered as soon as a valid SKU code is found
 * @param onError Callback triggered when camera setup or text recognition fails
 * @param onCameraBound Callback triggered when the camera has been bound
 * @return Unit
 */
fun startTextRecognition(
    context: Context,
    previewView: PreviewView,
    useFrontCamera: Boolean,
    scanRegion: CameraConfig,
    onTextDetected: LambdaDispatcher, // Callback passing the successfully scanned SKU
    onError: FunctionAdapter,
    onCameraBound: StateUpdater
) {
    try {
        // This returns a future; binding happens later in CameraBindingTask once it completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The task runs on the main thread after this function returns, so its errors are reported
        // there and not caught by this try.
        cameraProviderFuture.addListener(
            CameraBindingTask(
                cameraProviderFuture = cameraProviderFuture,
                context = context,
                useFrontCamera = useFrontCamera,
                onCameraBound = onCameraBound,
                onError = onError,
                onTextDetected = onTextDetected,
                scanRegion = scanRegion,
                previewView = previewView
            ),
            ContextCompat.getMainExecutor(context)
        )
    } catch (e: Exception) {
        // Only failures raised while requesting the provider or registering the listener reach
        // this handler.
        Log.e("OcrCameraManager", "Error starting text recognition", e)
        // A fallback text is used when the exception has no message.
        onError(e.message ?: "Failed to start text recognition")
    }
}
