package com.solsavia.aizahboutiquekmm.presentation.products.screens

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.device.ImageStorageManager
import app.presentation.effects.GenerateSkuAction
import app.product.ProductEditViewModel
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Clock

/**
 * The product form's image slot: decodes a saved image file or content Uri with the platform's
 * BitmapFactory (coil is not in the build); an image that can't be read leaves the slot empty.
 */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val context = LocalContext.current
    val bitmap = remember(model) {
        val source = model?.toString().orEmpty()
        runCatching {
            if (source.startsWith("content:")) context.contentResolver.openInputStream(android.net.Uri.parse(source))?.use { BitmapFactory.decodeStream(it) }
            else BitmapFactory.decodeFile(source)
        }.getOrNull()
    }
    if (bitmap != null) Image(bitmap.asImageBitmap(), contentDescription, modifier, contentScale = contentScale) else Box(modifier)
}

/**
 * Stores a picked image with ImageStorageManager under the product's id (a new product: the current
 * time) and the next image index, and reports its path, or the failure's message.
 */
fun saveFormImage(
    imageStorageManager: ImageStorageManager,
    productId: Long?,
    state: ProductFormState,
    imageBytes: ByteArray,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    try {
        onSuccess(imageStorageManager.saveProductImage(imageBytes, productId?.takeIf { it > 0 } ?: Clock.System.now().toEpochMilliseconds(), state.imageUrls.size))
    } catch (e: Exception) {
        onError("Failed to save image to folder: ${e.message}")
    }
}

/** The SKU button: only for a new product, and only once name, category and size are given. */
fun generateFormSku(context: Context, scope: CoroutineScope, state: ProductFormState, viewModel: ProductEditViewModel) {
    if (state.id != null) return
    if (state.name.isBlank() || state.category?.let { it.isBlank() } != false || state.size.isBlank()) {
        Toast.makeText(context, "Product name, category, and size are required to generate SKU.", Toast.LENGTH_SHORT).show()
    } else {
        scope.launch { GenerateSkuAction(viewModel, context).invoke() }
    }
}
