/*
 * Checks the CAMERA runtime permission once when this composable enters composition and reports
 * the outcome through the two callbacks. If the permission is already held, onPermissionGranted
 * runs directly. Otherwise the system request is launched, and the launcher's result callback
 * routes the answer to one of the callbacks.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens.ocr

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun RequestCameraPermission(onPermissionGranted: () -> Unit, onPermissionDenied: (Boolean) -> Unit) {
    val context = LocalContext.current
    var cameraPermissionGranted by remember { mutableStateOf(false) }
    // The launcher is registered during composition, so it already exists when the effect below
    // calls launch on it.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            cameraPermissionGranted = isGranted
            if (isGranted) {
                onPermissionGranted()
            } else {
                // Only reached when isGranted is false, so this callback always receives false.
                onPermissionDenied(isGranted)
            }
        })
    // The Unit key means the check runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Ask for the camera permission only when it has not been granted yet
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionGranted = true
            onPermissionGranted()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
