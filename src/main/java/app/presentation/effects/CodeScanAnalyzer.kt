/*
 * Supplies three callbacks for camera and configuration pipelines. CodeScanAnalyzer copies each
 * frame's luminance plane into a packed array, rotates it upright and asks the ZXing reader for a
 * barcode, skipping frames while the shared handled flag is set. OcrFrameAnalyzer paces frames and
 * hands the media image to an ML Kit text recognizer, guarded by a shared busy flag.
 * ConfigFetchContinuation runs once the installation ID and token tasks finish, fetches
 * configuration and, on status 0, writes the configs to the cache before chaining later steps.
 */
package app.presentation.effects

import android.media.Image
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import chain.CacheUpdateStep
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import configerrors.ConfigClientException
import configerrors.ConfigException
import configfetch.ConfigFetcher
import installations.TokenResult
import kotlin.jvm.internal.Ref
import ocr.FrameCompletionListener
import ocr.OcrCameraManager
import ocr.RecognitionFailureListener
import ocr.RecognizedTextHandler
import recognition.RecognitionSink
import results.FetchResultStep
import tasks.ListenerAdapter
import java.util.Date
import java.util.HashMap

internal class CodeScanAnalyzer(
    private val handled: Ref.BooleanRef,
    scope: DisposableEffectScope,
    private val reader: MultiFormatReader,
    private val onCodeDetected: (String) -> Unit,
    private val errorMessage: ((Exception) -> Unit)?,
    private val infoMessage: MutableState<String?>
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        if (handled.element) {
            imageProxy.close()
            return
        }

        val width = imageProxy.width
        val height = imageProxy.height
        val yPlane = imageProxy.planes[0]
        val rowStride = yPlane.rowStride
        val pixelStride = yPlane.pixelStride
        val buffer = yPlane.buffer
        buffer.rewind()

        // The packed copy holds one byte per pixel with row padding dropped: with width 640 and
        // rowStride 704, each row keeps its first 640 bytes. A buffer that ends early stops the
        // copy and leaves the remaining entries zero.
        val data = ByteArray(width * height)
        var position = 0
        val rowBuffer = ByteArray(rowStride)
        for (row in 0 until height) {
            val offset = row * rowStride
            if (offset >= buffer.limit()) break
            buffer.position(offset)
            val available = minOf(rowStride, buffer.remaining())
            buffer.get(rowBuffer, 0, available)
            var col = 0
            while (col < width) {
                // pixelStride skips interleaved bytes: with pixelStride 2, column 3 reads byte 6
                // of the row.
                val pixelOffset = col * pixelStride
                if (pixelOffset >= available) break
                data[position++] = rowBuffer[pixelOffset]
                col++
            }
        }

        val rotation = imageProxy.imageInfo.rotationDegrees
        val rotatedData: ByteArray
        val finalWidth: Int
        val finalHeight: Int
        // Rotation by rotationDegrees turns the image upright; any other value, including 0,
        // leaves data as is.
        when (rotation) {
            90 -> {
                rotatedData = ByteArray(width * height)
                var index = 0
                // Clockwise turn: each output row is one input column read bottom to top. For a
                // 4x2 input, index 0 takes data[1*4+0], the bottom-left pixel, and the result is 2
                // wide and 4 tall.
                for (x in 0 until width) {
                    for (y in height - 1 downTo 0) {
                        rotatedData[index++] = data[y * width + x]
                    }
                }
                finalWidth = height
                finalHeight = width
            }
            180 -> {
                rotatedData = ByteArray(width * height)
                var index = 0
                // Half turn: pixels are read in reverse, so the last input pixel becomes index 0.
                for (y in height - 1 downTo 0) {
                    for (x in width - 1 downTo 0) {
                        rotatedData[index++] = data[y * width + x]
                    }
                }
                finalWidth = width
                finalHeight = height
            }
            270 -> {
                rotatedData = ByteArray(width * height)
                var index = 0
                // Counterclockwise turn: output rows are input columns starting from the
                // rightmost, each read top to bottom.
                for (x in width - 1 downTo 0) {
                    for (y in 0 until height) {
                        rotatedData[index++] = data[y * width + x]
                    }
                }
                finalWidth = height
                finalHeight = width
            }
            else -> {
                rotatedData = data
                finalWidth = width
                finalHeight = height
            }
        }

        val source = PlanarYUVLuminanceSource(
            rotatedData,
            finalWidth,
            finalHeight,
            0,
            0,
            finalWidth,
            finalHeight,
            false
        )
        try {
            // HybridBinarizer goes first; only when it finds nothing is GlobalHistogramBinarizer
            // tried on the same source. A NotFoundException from that second attempt falls to the
            // outer catch and is ignored.
            val result = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (_: NotFoundException) {
                reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            }
            // Setting the flag before the callback makes every later frame close unread.
            handled.element = true
            onCodeDetected(result.text)
        } catch (_: NotFoundException) {
            // Ignore when no code is present
        } catch (error: Exception) {
            // Other decoder failures, such as checksum or format errors, go to the optional
            // callback and their message to infoMessage.
            errorMessage?.invoke(error)
            infoMessage.value = error.localizedMessage
        } finally {
            // decodeWithState keeps reader state between calls, so it is reset after every frame;
            // closing the proxy returns the frame to CameraX so later frames can arrive.
            reader.reset()
            imageProxy.close()
        }
    }
}

internal class OcrFrameAnalyzer(
    private val lastAnalyzedAt: Ref.LongRef,
    private val busy: Ref.BooleanRef,
    private val recognizer: TextRecognizer,
    private val sink: RecognitionSink,
    private val manager: OcrCameraManager
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        val now = System.currentTimeMillis()
        // Analyze at most one frame every 500 ms
        if (now - lastAnalyzedAt.element < 500L) {
            imageProxy.close()
            return
        }
        // The timestamp moves before the busy check, so a frame dropped as busy still starts a new
        // 500 ms window: if a frame at 600 ms is dropped as busy, any frame before 1100 ms is
        // dropped by time.
        lastAnalyzedAt.element = now
        if (busy.element) {
            imageProxy.close()
            return
        }

        var image: Image? = null
        try {
            // Read the underlying media image reflectively
            val candidate = imageProxy.javaClass.getMethod("getImage").invoke(imageProxy)
            if (candidate is Image) {
                image = candidate
            }
        } catch (_: Exception) {
        }

        try {
            if (image != null) {
                val width = image.width
                val height = image.height
                val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
                busy.element = true
                val task = recognizer.process(inputImage)
                val onRecognized = RecognizedTextHandler(sink, width, height, manager)
                // On this path the proxy is not closed here; it and busy go to
                // FrameCompletionListener, a complete listener that runs after either success or
                // failure.
                task.addOnSuccessListener(ListenerAdapter(onRecognized, 4))
                    .addOnFailureListener(RecognitionFailureListener(0))
                    .addOnCompleteListener(FrameCompletionListener(0, busy, imageProxy))
            } else {
                imageProxy.close()
            }
        } catch (error: Exception) {
            Log.e("OcrCameraManager", "Image analysis error", error)
            imageProxy.close()
        }
    }
}

internal class ConfigFetchContinuation(
    private val fetcher: ConfigFetcher,
    private val installationIdTask: Task<*>,
    private val installationTokenTask: Task<*>,
    private val fetchTime: Date,
    private val customHeaders: HashMap<*, *>
) : Continuation<Any?, Task<*>> {
    override fun then(task: Task<Any?>): Task<*> {
        // Each failed installation task ends the chain with a ConfigClientException wrapping that
        // task's exception; the ID task is checked first, and the incoming task is never read.
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(
                ConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        }
        if (!installationTokenTask.isSuccessful) {
            return Tasks.forException<Any>(
                ConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        }
        val installationId = installationIdTask.result as String
        val authToken = (installationTokenTask.result as TokenResult).token
        try {
            val response = fetcher.fetch(installationId, authToken, fetchTime, customHeaders)
            if (response.status != 0) {
                return Tasks.forResult(response)
            }
            val cache = fetcher.configCache
            val configs = response.configs
            val executor = cache.executor
            // On status 0 the configs are written to storage on the cache executor, then
            // CacheUpdateStep runs there and FetchResultStep on the fetcher's executor, each only
            // after the previous step succeeds; a non-zero status returns the response without
            // touching the cache.
            return Tasks.call(executor, java.util.concurrent.Callable { cache.storageClient.write(configs) })
                .onSuccessTask(executor, CacheUpdateStep(7, cache, configs))
                .onSuccessTask(fetcher.executor, FetchResultStep(response, 26))
        } catch (error: ConfigException) {
            // A ConfigException from fetch becomes a failed task; other exceptions are not caught
            // here.
            return Tasks.forException<Any>(error)
        }
    }
}
