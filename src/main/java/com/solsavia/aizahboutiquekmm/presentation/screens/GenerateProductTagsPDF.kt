/*
 * Starts product-tag PDF generation as a side effect of composition and draws no UI. It passes the
 * tags and both callbacks to ProductTagsPdfCoroutine and runs the result inside the LaunchedEffect
 * coroutine scope.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import app.sales.ProductTagsPdfCoroutine
import app.sales.TagData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

@Composable
fun GenerateProductTagsPDF(
    tags: List<TagData>,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    val context = LocalContext.current
    // Keyed on tags: a new list cancels the running job and restarts it, while recomposing with an
    // equal list does not.
    LaunchedEffect(tags) {
        (ProductTagsPdfCoroutine(
            context,
            tags,
            onSuccess,
            onError, null
        ) as suspend CoroutineScope.() -> Unit)(this)
    }
}
