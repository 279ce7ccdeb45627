package app.presentation.effects

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlin.jvm.internal.Ref

/**
 * Decodes a barcode from the Y plane of each frame with ZXing. A new code goes into
 * [lastScannedBarcode], which its creator holds, and [onScanningStatusChanged] hears true; a code
 * equal to the last one is not reported again. Every frame is closed.
 */
class BarcodeAnalyzer(
    private val lastScannedBarcode: Ref.ObjectRef<String>,
    scope: DisposableEffectScope,
    private val reader: MultiFormatReader,
    private val onScanningStatusChanged: (Boolean) -> Unit,
    private val onError: ((Exception) -> Unit)?,
    private val scannerError: MutableState<String?>
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        try {
            val plane = imageProxy.planes[0]
            val buffer = plane.buffer.also { it.rewind() }
            val data = ByteArray(imageProxy.width * imageProxy.height)
            for (row in 0 until imageProxy.height) {
                for (col in 0 until imageProxy.width) {
                    data[row * imageProxy.width + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
                }
            }
            val source = PlanarYUVLuminanceSource(data, imageProxy.width, imageProxy.height, 0, 0, imageProxy.width, imageProxy.height, false)
            val text = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            if (text != lastScannedBarcode.element) {
                lastScannedBarcode.element = text
                onScanningStatusChanged(true)
            }
        } catch (_: NotFoundException) {
            // no code in this frame
        } catch (error: Exception) {
            onError?.invoke(error)
            scannerError.value = error.localizedMessage
        } finally {
            reader.reset()
            imageProxy.close()
        }
    }
}
