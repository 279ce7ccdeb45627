package app.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// The cart list's item contents that the first commit's dispatchers draw (ModernSalesListContent).

/** The sale's actions item ([app.ui.callbacks.ScreenSectionContent], the sales home's saleItemContent). */
@Composable
fun LazyItemScope.ScreenSectionContent(onItemClick: () -> Unit, onCheckout: () -> Unit, columns: Int, onDismiss: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (app.ui.callbacks.ScreenSectionContent(onItemClick, onCheckout, columns, onDismiss) as (LazyItemScope, Composer, Int) -> Any?)(this, currentComposer, 0)
}

/** The list item [index] of [app.navigation.LazyItemRouter] (14: the sales home's modernSalesListItem). */
@Composable
fun LazyItemScope.LazyItemRouter(index: Int, content: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (app.navigation.LazyItemRouter(index, content) as (Any?, Composer, Int) -> Any?)(this, currentComposer, 0)
}
