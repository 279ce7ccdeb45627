/*
 * Binds the back camera to a lifecycle with a preview surface and a barcode-decoding analysis
 * stream. As a Runnable it builds the preview, the frame analyzer and a ZXing reader limited to
 * nine formats, then replaces every existing binding with the new one. Binding failures go to the
 * error callback and the shared error state.
 */
package app.presentation.effects

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import kotlin.jvm.internal.Ref
import java.util.concurrent.ExecutorService

class CameraBarcodeBinder(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val cameraExecutor: ExecutorService,
    val lifecycleOwner: LifecycleOwner,
    val onBarcodeScanned: ((Exception) -> Unit)?,
    val previewView: PreviewView,
    val scope: DisposableEffectScope,
    val onScanningStatusChanged: (Boolean) -> Unit,
    val scannerError: androidx.compose.runtime.MutableState<String?>,
) : Runnable {
    override fun run() {
        // When this runs as the future's listener, get() returns the finished provider without
        // waiting; a failed future makes get() throw before anything is bound.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
        val preview =
            Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so decoding always
        // works on the newest frame; 1280x720 is only a target, and CameraX may pick the closest
        // supported size.
        val imageAnalysis =
            ImageAnalysis.Builder()
                .setTargetResolution(Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
        // This holder is shared with the analyzer, so its value outlives any single frame.
        val lastScannedBarcode = Ref.ObjectRef<String>()
        val reader = MultiFormatReader()
        val formats = listOf(
            BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX
        )
        // TRY_HARDER trades speed for accuracy, and POSSIBLE_FORMATS stops the reader from trying
        // other symbologies.
        val hints = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to formats
        )
        reader.setHints(hints)

        imageAnalysis.setAnalyzer(cameraExecutor, BarcodeAnalyzer(lastScannedBarcode, scope, reader, onScanningStatusChanged, onBarcodeScanned, scannerError))
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Clearing earlier bindings first lets a rerun bind without the new use cases clashing
            // with ones that are still bound.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
            )
        } catch (e: Exception) {
            onBarcodeScanned?.invoke(e)
            scannerError.value = e.localizedMessage
        }
    }
}
