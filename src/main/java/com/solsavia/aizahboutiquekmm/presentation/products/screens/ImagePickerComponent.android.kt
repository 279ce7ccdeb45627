package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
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
