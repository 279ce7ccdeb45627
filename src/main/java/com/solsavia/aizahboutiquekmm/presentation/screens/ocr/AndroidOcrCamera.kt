/*
 * Shows a full-screen camera preview with tap-to-focus and a close button in the top-right corner.
 * Whenever isVisible changes, a LaunchedEffect passes the remembered PreviewView, the config, the
 * known SKUs and the recognition callback to bindPreviewCamera, whose callback stores the
 * resulting Camera in state. Once a Camera is stored, a transparent overlay handles taps. Each tap
 * records its position, shows a yellow ring there and starts focus and metering at that point. The
 * ring is hidden when the focus future completes. The close button only calls onDismiss.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens.ocr

import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ocr.CameraConfig
import kotlin.math.roundToInt

/**
 * Composable preview using CameraX.
 * @param onSkuRecognized callback invoked when a recognized SKU has been validated.
 * @param onDismiss callback to close camera action.
 * @param isVisible whether the camera preview is active
 * @param config camera configuration options
 * @param knownSkus set of known SKUs for validation
 */
@Composable
fun AndroidCameraPreview(
    onSkuRecognized: (String) -> Unit,
    onDismiss: () -> Unit,
    isVisible: Boolean = false,
    config: CameraConfig = CameraConfig(),
    knownSkus: Set<String> = mutableSetOf(),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembered so that the same view instance survives recomposition. It is both the view that
    // AndroidView shows and the view handed to bindPreviewCamera.
    val previewView = remember { PreviewView(context) }
    // Stays null until bindPreviewCamera reports a Camera through its callback. While it is null,
    // no tap overlay exists, so taps cannot start focusing.
    var camera by remember { mutableStateOf<Camera?>(null) }
    var showFocusIndicator by remember { mutableStateOf(false) }
    // Tap coordinates in pixels, relative to the enclosing Box, as given by detectTapGestures.
    var focusX by remember { mutableStateOf(0f) }
    var focusY by remember { mutableStateOf(0f) }

    // Keyed only on isVisible, so the effect restarts (cancelling the previous run) just when
    // visibility flips. Changes to config, knownSkus or onSkuRecognized alone do not re-run it.
    LaunchedEffect(isVisible) {
        bindPreviewCamera(context,previewView,isVisible,config,knownSkus,onSkuRecognized, cameraCallBack = { cameraInstance ->
            camera = cameraInstance
        })
    }

    Box(modifier = modifier.fillMaxSize()) {
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )
        // The pointerInput key is the camera, so gesture detection restarts with a fresh handler
        // whenever a different Camera instance is stored.
        if (camera != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(camera) {
                        // Tap to focus: remember the tap position for the indicator and meter at that point
                        detectTapGestures(
                            onTap = { offset ->
                                focusX = offset.x
                                focusY = offset.y
                                showFocusIndicator = true
                                val point = previewView.meteringPointFactory.createPoint(offset.x, offset.y)
                                camera?.cameraControl?.startFocusAndMetering(
                                    FocusMeteringAction.Builder(point).build()
                                )?.addListener({ showFocusIndicator = false }, ContextCompat.getMainExecutor(context))
                            }
                        )
                    }
            )
        }
        // The offset puts the ring's top-left corner, not its centre, at the tap point. A tap at
        // (200, 300) therefore draws the 50dp ring starting at pixel (200, 300) and extending down
        // and right.
        if (showFocusIndicator) {
            Box(
                modifier = Modifier
                    .offset { IntOffset(focusX.roundToInt(), focusY.roundToInt()) }
                    .size(50.dp)
                    .border(2.dp, Color.Yellow, CircleShape)
            )
        }
        // Declared last, so it is drawn above the preview, the tap overlay and the ring. End
        // alignment plus 6dp padding places the button at the top-right.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
            horizontalAlignment = Alignment.End
        ) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.background(
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
                    shape = CircleShape
                )
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close camera",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
