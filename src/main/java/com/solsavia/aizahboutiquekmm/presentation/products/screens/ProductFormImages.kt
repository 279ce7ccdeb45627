package com.solsavia.aizahboutiquekmm.presentation.products.screens

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.device.ImageStorageManager
import app.presentation.effects.GenerateSkuAction
import app.product.ProductEditViewModel
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Clock

/** A picture stored inline as Base64 text (ProductImageSection's fallback); null when it isn't a picture. */
fun decodeBase64Image(base64Image: String): ImageBitmap? = try {
    val bytes = Base64.decode(base64Image, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
} catch (e: IllegalArgumentException) {
    null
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
