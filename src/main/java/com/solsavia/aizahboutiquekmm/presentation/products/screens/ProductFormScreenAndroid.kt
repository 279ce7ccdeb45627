package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import android.content.Context
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.device.ImageStorageManager
import app.presentation.effects.MessageSnackbar
import app.presentation.effects.ProductAddedSnackbar
import app.product.ClearError
import kotlinx.coroutines.launch
import app.presentation.effects.ShowNameErrorEffect
import app.presentation.effects.ShowRestockEffect
import app.product.ProductEditViewModel

@Composable
fun ProductFormScreenAndroid(
    productId: Long? = null,
    sku: String? = null,
    onBackClick: () -> Unit,
    onProductSaved: () -> Unit
) {
    val context = LocalContext.current
    // The Application context, not the Activity, is passed on, so the view model and image manager
    // never hold the Activity. The cast fails if the application context is not an Application.
    val application = context.applicationContext as android.app.Application
    // remember keeps one view model across recompositions only; leaving and re-entering
    // composition builds a new one with fresh state.
    val viewModel = remember { ProductEditViewModel(application) }
    val state = viewModel.state.collectAsState()
    
    val imageStorageManager = remember { ImageStorageManager(application) }

    val snackbarHostState = remember { SnackbarHostState() }
    // Jobs launched in this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Handle edit product or prefill barcode on first load
    LaunchedEffect(productId) {
        ShowRestockEffect(productId, viewModel, null).invokeSuspend(Unit)
    }

    LaunchedEffect(sku) {
        ShowNameErrorEffect(sku, viewModel, null).invokeSuspend(Unit)
    }

    // Show success message
    LaunchedEffect(state.value.isSaved) {
        if (state.value.isSaved) scope.launch { ProductAddedSnackbar(snackbarHostState)() }
    }

    // Show error message
    LaunchedEffect(state.value.error) {
        // An error equal to the previous one does not restart this effect.
        state.value.error?.takeIf { it.isNotBlank() }?.let { scope.launch { MessageSnackbar(snackbarHostState, it)() }; viewModel.handleEvent(ClearError.INSTANCE) }
    }

    Scaffold(
        snackbarHost = { snackbarHostContent(snackbarHostState) }
    ) { paddingValues ->
        productFormContent(viewModel, onBackClick, onProductSaved, state, imageStorageManager, scope, context, snackbarHostState, paddingValues)
    }
}

/**
 * The form under the screen's scaffold: [viewModel]'s form, which leaves through [onBackClick] or
 * once saved ([onProductSaved]); a picked picture is stored by [imageStorageManager] under the
 * product of [state], and Generate SKU runs in [scope] with [context]. Its messages reach
 * [snackbarHostState] through the view model's state; the form has its own scaffold, so [padding]
 * is left to it.
 */
@Composable
fun productFormContent(
    viewModel: ProductEditViewModel,
    onBackClick: () -> Unit,
    onProductSaved: () -> Unit,
    state: State<ProductFormState>,
    imageStorageManager: ImageStorageManager,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues,
): Any =
    ProductFormScreen(
        viewModel = viewModel,
        onBackClick = onBackClick,
        onProductSaved = onProductSaved,
        onUploadImage = { bytes, _, onSuccess, onError -> saveFormImage(imageStorageManager, state.value.id, state.value, bytes, onSuccess, onError) },
        onGenerateSkuClick = { generateFormSku(context, scope, state.value, viewModel) }
    )

/** The form's messages (saved, errors): snackbars on the app's black, in the theme's text colour. */
@Composable
fun snackbarHostContent(snackbarHostState: SnackbarHostState): Any =
    SnackbarHost(hostState = snackbarHostState, snackbar = `ComposableSingletons$ProductFormScreenAndroidKt`::buildSnackbar)
