package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.interop.composeWith
import app.product.ProductEditViewModel
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import product.ProductFormEvent

// The product form's pieces that its top bar and picture carousel draw, as plain functions with the
// composer of their caller (the form, and ScreenComposableAdapter).

/**
 * The form's Save: sends Save to [viewModel] and then counts the attempt in [stockCountState] (the
 * scroll to the first error runs on that count); off while the form ([formState]) is busy.
 */
@Suppress("UNCHECKED_CAST")
fun topBarActionButton(
    scope: CoroutineScope,
    formState: State<*>,
    viewModel: ProductEditViewModel,
    stockCountState: MutableState<*>,
    rowScope: RowScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    val uiState by formState as State<ProductFormState>
    var stockCount by stockCountState as MutableState<Int>
    IconButton(
        onClick = {
            scope.launch {
                // Save is sent before the counter is bumped, so the restarted
                // scroll effect never runs ahead of the Save event.
                viewModel.handleEvent(ProductFormEvent.Save)
                stockCount++
            }
        },
        enabled = !uiState.isLoading,
        content = `ComposableSingletons$ProductFormScreenKt`::formSaveButtonContent
    )
}

/**
 * The carousel card's content: the pages of [pagerState] (each picture of [imageUrls], removable
 * through [onRemoveImage], then the add page calling [onAddImage]) and a dot for each picture.
 */
@Suppress("UNCHECKED_CAST")
fun carouselCardContent(
    pagerState: PagerState,
    imageUrls: List<*>,
    onRemoveImage: (Int) -> Unit,
    onAddImage: () -> Unit,
    cardScope: ColumnScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    val totalPages = pagerState.pageCount
    imageUrls as List<String>
    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page -> carouselPageContent(imageUrls, onRemoveImage, onAddImage, this, page) }
        // Dot indicator
        if (imageUrls.isNotEmpty() || totalPages > 1) {
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Row(modifier = Modifier.clip(RoundedCornerShape(50.dp)).background(Color.Black.copy(alpha = 0.7f)).padding(2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // One dot per image and none for the add page, so no dot is highlighted
                    // while the add page is shown.
                    for (i in 0 until imageUrls.size) {
                        val isSelected = pagerState.currentPage == i
                        val dotSize = (if (isSelected) 8 else 6).dp
                        val dotColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                        Box(modifier = Modifier.padding(1.dp).size(dotSize).clip(CircleShape).background(dotColor))
                    }
                }
                // Lifts the dot row 4dp above the card's bottom edge.
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}
