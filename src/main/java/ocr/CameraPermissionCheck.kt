package ocr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/**
 * Checks if camera permission is currently granted.
 * Updates permission state and invokes callbacks accordingly.
 *
 * Usage sample:
 * If camera permission is already granted, calls onPermissionGranted.
 * Otherwise, launches the permission request through permissionLauncher.
 *
 * @param appContext Application or activity context
 * @param cameraPermissionGranted Mutable state tracking whether permission is granted
 * @param onPermissionGranted Callback to invoke when permission is granted
 * @param onPermissionDenied Launcher used to request permission when it is not yet granted
 * @return Unit
 */
suspend fun checkCameraPermission(
    appContext: Context,
    cameraPermissionGranted: MutableState<Boolean>,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: ActivityResultLauncher<String>
) {
    // The granted constant is compared against the current permission check result, so the first
    // branch runs only when the camera permission is already held.
    when (PackageManager.PERMISSION_GRANTED) {
        ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.CAMERA
        ) -> {
            // The state is set before the callback runs, so the callback already sees true.
            cameraPermissionGranted.value = true
            onPermissionGranted()
        }

        else -> {
            // The state is not changed on this path; the launcher's result callback receives the
            // user's answer.
            onPermissionDenied.launch(Manifest.permission.CAMERA)
        }
    }
}
