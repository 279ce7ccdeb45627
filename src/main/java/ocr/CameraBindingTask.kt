/*
 * Sets up camera text scanning once the camera provider future has completed, since
 * startTextRecognition adds it as that future's listener on the main executor. First it builds a
 * frame analysis use case with an ML Kit text recognizer, a preview wired to the PreviewView, and
 * then unbinds any earlier use cases. Second it binds both use cases to the context's lifecycle on
 * the chosen camera. A failure in either phase is logged and reported through onError; on success
 * the bound Camera goes to onCameraBound.
 */
package ocr

import android.content.Context
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.compose.interop.LambdaDispatcher
import app.presentation.effects.SkuFrameAnalyzer
import app.presentation.effects.StateUpdater
import app.sales.FunctionAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.jvm.internal.Ref

/**
 * A Runnable task that binds the camera preview and text analysis use cases
 * to the lifecycle of the given context once the camera provider is available.
 */
class CameraBindingTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val context: Context,
    private val useFrontCamera: Boolean,
    private val onCameraBound: StateUpdater,
    private val onError: FunctionAdapter,
    private val onTextDetected: LambdaDispatcher,
    private val scanRegion: CameraConfig,
    private val previewView: androidx.camera.view.PreviewView
) : Runnable {
    /**
     * The first try returns early on failure, so the second only runs once every val it uses has
     * been assigned.
     */
    override fun run() {
        val cameraProvider: ProcessCameraProvider
        val imageAnalysis: ImageAnalysis
        val preview: Preview
        try {
            cameraProvider = cameraProviderFuture.get()

            imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

            // State shared with the frame analyzer; the flag marks a frame still being processed
            val analyzerState = Ref.LongRef()
            val isProcessing = Ref.BooleanRef()

            // The analyzer runs on the main thread, sharing both Ref objects created above.
            imageAnalysis.setAnalyzer(
                ContextCompat.getMainExecutor(context),
                SkuFrameAnalyzer(analyzerState, isProcessing, recognizer, onTextDetected, scanRegion),
            )

            preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

            // This clears use cases bound earlier to this provider, so the bind below starts from
            // none.
            cameraProvider.unbindAll()
        } catch (e: Exception) {
            Log.e("OcrCameraManager", "Camera setup error", e)
            onError(e.message ?: "Camera initialization failed")
            return
        }

        try {
            // Select front or back camera
            val cameraSelector = if (useFrontCamera) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }

            // If the context is not a LifecycleOwner, this cast throws, and the catch below
            // reports it through onError.
            val camera = cameraProvider.bindToLifecycle(
                context as androidx.lifecycle.LifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis
            )
            onCameraBound(camera)
        } catch (e: Exception) {
            Log.e("OcrCameraManager", "Camera setup error", e)
            onError(e.message ?: "Camera initialization failed")
        }
    }
}
