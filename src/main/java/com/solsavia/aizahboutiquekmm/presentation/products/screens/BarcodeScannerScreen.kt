/*
 * Shows a live back-camera preview and sends each frame to an ML Kit barcode scanner, passing the
 * first decoded value to onBarcodeScanned. Camera permission drives the screen: a check at launch,
 * or the system request, sets hasCamPermission. That flag switches the layout from the permission
 * prompt to the preview, and it also re-keys the effect that binds the camera. The effect waits
 * for the camera provider, binds the preview and the analyzer to the current lifecycle owner, and
 * on disposal unbinds them and closes the scanner. Setup failures are shown on screen and passed
 * to onError.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

@OptIn(ExperimentalGetImage::class)
@Composable
fun BarcodeScannerScreen(
    onBarcodeScanned: (String) -> Unit,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
    onError: ((String) -> Unit)?
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The provider future is requested once per composition and is shared by the binding effect
    // and its onDispose.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // The same view instance feeds the Preview's surface provider and the AndroidView factory, so
    // the frames bound in the effect are drawn into the view on screen.
    val previewView = remember { PreviewView(context) }
    // Null means no error text is drawn; a denied permission or a failed bind sets it.
    val errorState = remember { mutableStateOf<String?>(null) }
    val hasCamPermission = remember { mutableStateOf(false) }
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasCamPermission.value = isGranted
        if (!isGranted) {
            // A denial only records the message; the fallback column still offers a button to ask
            // again.
            errorState.value = "Camera permission is required to scan barcodes."
        }
    }

    // Use the camera right away if permission was already granted, otherwise ask for it
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            hasCamPermission.value = true
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Binds the preview and the barcode analyzer to the lifecycle once permission is granted
    DisposableEffect(hasCamPermission.value) {
        // The listener captures this flag, so if the effect is disposed before the future
        // completes, the listener returns without binding a camera for a run that has already
        // ended.
        var disposed = false
        // A new client is created on every run of the effect, even without permission, and that
        // run's onDispose closes it.
        val scanner = BarcodeScanning.getClient()
        if (hasCamPermission.value) {
            cameraProviderFuture.addListener({
                if (disposed) return@addListener
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy,
                    // so slow scans do not build up a queue of stale images.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { imageProxy ->
                        val mediaImage = imageProxy.image
                        if (mediaImage != null) {
                            // The rotation tells ML Kit how the sensor image is turned relative to
                            // upright.
                            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                            // Each frame must be closed exactly once or CameraX stops delivering
                            // frames. The complete listener closes it after success or failure,
                            // and the else branch closes frames that have no media image. Only the
                            // first barcode of a frame is reported, and it is reported again for
                            // every frame it appears in.
                            scanner.process(image)
                                .addOnSuccessListener { barcodes ->
                                    barcodes.firstOrNull()?.rawValue?.let { onBarcodeScanned(it) }
                                }
                                .addOnCompleteListener { imageProxy.close() }
                        } else {
                            imageProxy.close()
                        }
                    }
                    // Clearing earlier bindings first means a rerun of the effect does not leave
                    // the old preview and analyzer bound beside the new ones.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    // If the exception has no message, the text ends in "null".
                    val message = "Camera initialization failed: ${e.message}"
                    errorState.value = message
                    onError?.invoke(message)
                }
            }, ContextCompat.getMainExecutor(context))
        }
        onDispose {
            disposed = true
            // get() would block on a pending future; if the future is not done, nothing was bound
            // yet and there is nothing to unbind.
            if (cameraProviderFuture.isDone) {
                cameraProviderFuture.get().unbindAll()
            }
            scanner.close()
        }
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (hasCamPermission.value) {
            AndroidView(
                factory = { previewView },
                modifier = Modifier.fillMaxSize()
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Camera permission is required to scan barcodes.", color = MaterialTheme.colorScheme.onSurface)
                Button(
                    onClick = {
                        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    },
                    content = `ComposableSingletons$BarcodeScannerScreenKt`::buildGrantPermissionButton
                )
            }
        }
        // The caller's content is drawn after the preview or prompt, so it overlays them, and the
        // error text is drawn last, at the top start.
        content?.invoke()
        errorState.value?.let {
            Text(it, color = MaterialTheme.colorScheme.error)
        }
    }
}
