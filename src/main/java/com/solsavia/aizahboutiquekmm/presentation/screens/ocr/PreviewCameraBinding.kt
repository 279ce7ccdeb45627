package com.solsavia.aizahboutiquekmm.presentation.screens.ocr

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ocr.CameraConfig

private var activeRecognizer: TextRecognizer? = null

/**
 * Binds the camera preview and text recognition to the screen's lifecycle (the context's) while
 * [isVisible], and unbinds them when it is not. A recognised word that is one of [knownSkus]
 * (ignoring case) goes to [onSkuRecognized] as the known SKU; the bound camera goes to
 * [cameraCallBack].
 */
@OptIn(ExperimentalGetImage::class)
suspend fun bindPreviewCamera(
    context: Context,
    previewView: PreviewView,
    isVisible: Boolean,
    config: CameraConfig,
    knownSkus: Set<String>,
    onSkuRecognized: (String) -> Unit,
    cameraCallBack: (Camera) -> Unit
) {
    val cameraProvider = ProcessCameraProvider.getInstance(context).await()
    cameraProvider.unbindAll()
    activeRecognizer?.close()
    activeRecognizer = null
    if (!isVisible) return

    val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    activeRecognizer = recognizer
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { imageProxy ->
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return@setAnalyzer
        }
        recognizer.process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { text ->
                val sku = text.textBlocks.asSequence()
                    .flatMap { it.lines }
                    .flatMap { it.elements }
                    .firstNotNullOfOrNull { element -> knownSkus.firstOrNull { it.equals(element.text.trim(), ignoreCase = true) } }
                if (sku != null) onSkuRecognized(sku)
            }
            // The frame is closed on success and failure alike, so analysis goes on to the next.
            .addOnCompleteListener { imageProxy.close() }
    }

    val cameraSelector = if (config.useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    val camera = cameraProvider.bindToLifecycle(context as LifecycleOwner, cameraSelector, preview, imageAnalysis)
    cameraCallBack(camera)
}
