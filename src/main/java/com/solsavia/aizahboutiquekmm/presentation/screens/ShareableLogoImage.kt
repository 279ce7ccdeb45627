/*
 * Android actual: loads LogoResources.logoData() through a Coil request and shows it scaled to the
 * modifier's full width.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import resources.LogoResources

@Composable
actual fun ShareableLogoImage(modifier: Modifier) {
    val context = LocalContext.current
    // Hardware bitmaps are off so the decoded pixels stay in ordinary memory and can be drawn to a
    // software canvas.
    val imageRequest = ImageRequest.Builder(context)
        .data(LogoResources.logoData())
        .allowHardware(false)
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = "Aizah Boutique Logo",
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}
