package com.solsavia.aizahboutiquekmm.presentation.products.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.device.PhotoUriProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Picks a product image with the host's gallery picker and hands back its bytes; closing the
 * picker without an image (or an image that can't be read) dismisses.
 */
@Composable
fun ImagePickerDialog(onImageSelected: (ByteArray) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bytes = uri?.let { runCatching { context.contentResolver.openInputStream(it)?.use { s -> s.readBytes() } }.getOrNull() }
        if (bytes != null) onImageSelected(bytes) else onDismiss()
    }
    LaunchedEffect(Unit) { launcher.launch("image/*") }
}

/** Sets a Boolean state of the image picker (error, rationale); the picker's Java pieces set their flags through it. */
fun setStateFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Opens the gallery through [launcher] (a GetContent launcher) for one picture. */
fun launchGalleryPicker(launcher: androidx.activity.result.ActivityResultLauncher<String>) {
    launcher.launch("image/*")
}

private val singletons = `ComposableSingletons$ImagePickerComponent_androidKt`

/**
 * The picker's choices, in a card: Pick from Gallery opens [galleryLauncher] once the pictures may
 * be read (else it asks for it, through [readImagesLauncher] from Android 13, [readStorageLauncher]
 * before); Take Photo has [cameraLauncher] write a new picture at a place [uriProvider] makes (kept
 * in [photoUri]) once the camera may be used (else it asks through [cameraPermissionLauncher]).
 */
@Composable
fun cardContent(
    context: Context,
    galleryLauncher: ActivityResultLauncher<String>,
    readImagesLauncher: ActivityResultLauncher<String>,
    readStorageLauncher: ActivityResultLauncher<String>,
    uriProvider: PhotoUriProvider,
    cameraLauncher: ActivityResultLauncher<Uri>,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    photoUri: MutableState<Uri?>,
    scope: ColumnScope,
): Any =
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            when {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> launchGalleryPicker(galleryLauncher)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> readImagesLauncher.launch(permission)
                else -> readStorageLauncher.launch(permission)
            }
        }, modifier = Modifier.fillMaxWidth(), content = singletons::buildPickFromGalleryButton)
        OutlinedButton(onClick = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                val uri = uriProvider.createImageUri()
                photoUri.value = uri
                cameraLauncher.launch(uri)
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }, modifier = Modifier.fillMaxWidth(), content = singletons::buildTakePhotoButton)
    }

/** Why the picker can't go on: the permission it was refused, or a picture it couldn't read ([imageFailed]). */
@Composable
fun dialogText(imageFailed: MutableState<Boolean>): Any =
    Text(if (imageFailed.value) "The picture could not be read. Please pick another." else "Allow access to your photos and camera to add product pictures.")

/** OK, which closes the picker's message ([visible]). */
@Composable
fun dismissButton(visible: MutableState<Boolean>): Any = TextButton(onClick = { visible.value = false }, content = singletons::buildOkButton)
