/*
 * Shows a product picture from a URL, a content URI or a file path, falls back to a base64-encoded
 * image, and finally shows a placeholder icon. ProductImageSection first checks whether imageUrl
 * is usable, then takes exactly one branch: load it with Coil, show the placeholder for an
 * unusable URL, decode the base64 string, or show the placeholder. A failed async load sets a flag
 * remembered per imageUrl, and the recomposition that follows falls through to the later branches.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * A primary-tinted icon centred horizontally in the space it is given, shown for an unusable URL,
 * a failed decode, or no source at all.
 */
@Composable
private fun PlaceholderImageSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.Image,
            contentDescription = "Add Photo",
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
fun ProductImageSection(
    imageUrl: String?,
    base64Image: String? = null,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // State to track if image failed to load; a new imageUrl starts unfailed
    var imageLoadFailed by remember(imageUrl) { mutableStateOf(false) }
    
    // Check if imageUrl is a valid file path or URL
    val isValidImageSource = remember(imageUrl) {
        // Prefix checks come before the file check, so URLs never touch the file system, and
        // "http" also matches "https". For example, "/data/x.jpg" counts as valid only if that
        // file exists, and "  " reaches isBlank and is rejected.
        when {
            imageUrl.isNullOrEmpty() -> false
            imageUrl.startsWith("http") -> true  // Remote URL
            imageUrl.startsWith("content:") -> true  // Content URI
            imageUrl.isBlank() -> false
            else -> {
                // Any exception thrown while checking the path counts as invalid.
                try {
                    // Check if it's a valid file path
                    java.io.File(imageUrl).exists()
                } catch (e: Exception) {
                    false
                }
            }
        }
    }

    when {
        // Priority 1: Try to load imageUrl if it's valid and hasn't failed
        !imageUrl.isNullOrEmpty() && isValidImageSource && !imageLoadFailed -> {
            // onError sets imageLoadFailed, so the next recomposition skips this branch. Because
            // the flag is keyed on imageUrl, a new URL gets a fresh attempt.
            AsyncImage(
                model = imageUrl,
                contentDescription = "Product Image",
                modifier = modifier.fillMaxSize(),
                onSuccess = {
                    println("ProductImageSection: Successfully loaded image from $imageUrl")
                },
                onError = {
                    println("ProductImageSection: Failed to load image from $imageUrl")
                    imageLoadFailed = true
                },
                contentScale = ContentScale.Crop
            )
        }

        // An invalid imageUrl shows the placeholder directly
        !imageUrl.isNullOrEmpty() && !isValidImageSource -> {
            // This branch comes before the base64 branch, so an unusable URL shows the placeholder
            // even when base64Image is set.
            PlaceholderImageSection()
        }
        
        // Priority 2: Fall back to base64Image if imageUrl is missing or failed to load
        !base64Image.isNullOrEmpty() -> {
            // The bitmap is remembered per base64 string, so decoding runs once per value rather
            // than on every recomposition.
            val decodedBitmap = remember(base64Image) {
                decodeBase64Image(base64Image)
            }
            
            // A null result is treated as a decode failure.
            if (decodedBitmap != null) {
                println("ProductImageSection: Successfully loaded image from base64")
                Image(
                    bitmap = decodedBitmap,
                    contentDescription = "Product Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                println("ProductImageSection: Failed to decode base64 image")
                PlaceholderImageSection()
            }
        }
        
        // Show placeholder if both sources are unavailable
        else -> {
            // Also reached when the URL load failed and base64Image is empty, even though the log
            // text says both are empty.
            println("ProductImageSection: No image available (imageUrl and base64Image both empty)")
            
            PlaceholderImageSection()
        }
    }
}
