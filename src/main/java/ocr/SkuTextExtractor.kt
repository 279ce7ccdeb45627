package ocr

import android.util.Log
import app.compose.interop.LambdaDispatcher
import com.google.mlkit.vision.text.Text

/**
 * Callback class that processes the raw text results from the ML Kit Text Recognizer.
 * If an SKU pattern is found, it triggers the success callback.
 *
 * @param onSkuFound Callback invoked when an SKU is successfully found
 * @param width Frame width used to normalize text block positions
 * @param height Frame height used to normalize text block positions
 * @param scanRegion Scanning region configuration
 */
class SkuTextExtractor(
    private val onSkuFound: LambdaDispatcher,
    private val width: Int,
    private val height: Int,
    private val scanRegion: CameraConfig
) : (Text) -> Unit {
    override fun invoke(visionResult: Text) {
        try {
            // Collect all text blocks whose center lies inside the scanning region
            val boxTextList = visionResult.textBlocks.mapNotNull { block ->
                val boundingBox = block.boundingBox
                // Blocks without a bounding box are dropped.
                if (boundingBox != null) {
                    // Extract text block center coordinates and normalize them (0.0 to 1.0)
                    val normalizedCenterX = ((boundingBox.left.toFloat() / width) + (boundingBox.right.toFloat() / width)) / 2f
                    val normalizedCenterY = ((boundingBox.top.toFloat() / height) + (boundingBox.bottom.toFloat() / height)) / 2f

                    // Box inner boundaries (5% horizontal / 30% vertical padding)
                    val isXInside = normalizedCenterX >= 0.05f && normalizedCenterX <= 0.95f
                    // Bounds are inclusive. A centre Y of 0.48 (top 400, bottom 560, height 1000)
                    // passes.
                    val isYInside = normalizedCenterY >= 0.30f && normalizedCenterY <= 0.70f

                    if (isXInside && isYInside) {
                        block
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Join the texts of the collected blocks, separated by spaces
            val scannedTextString = boxTextList.joinToString(" ") { it.text }.trim()
            // Blocks keep recognizer order and the first match is taken, so an earlier block wins
            // over a later one. Empty text yields null.
            val detectedSku = extractSku(scannedTextString)

            if (detectedSku != null) {
                Log.d("OcrCameraManager", "Detected SKU in scan region: $detectedSku")
                onSkuFound(detectedSku)
            } else {
                Log.d("OcrCameraManager", "No SKU match in scan region. Text found: $scannedTextString")
            }
        } catch (e: Exception) {
            // Failures are only logged; onSkuFound is not called.
            Log.e("OcrCameraManager", "Text extraction error", e)
        }
    }
}
