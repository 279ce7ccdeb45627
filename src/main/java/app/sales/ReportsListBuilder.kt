/*
 * Fills a lazy list for the reports screen in one of three modes picked by filterMode: 0, 1, or
 * any other value. Every mode adds a header item first, then exactly one body. That body is a
 * loading item while salesLoading is true, an empty-state item when reportItems is empty, or one
 * row per entry of pageItems followed by page controls when there are several pages. The modes
 * differ only in the constants they pass to the content builders and in which prebuilt items they
 * show.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons_ReportsScreen

class ReportsListBuilder(
    private val reportItems: List<*>,
    private val pageItems: List<*>,
    private val totalPages: Int,
    private val headerState: MutableState<Any?>,
    private val salesLoading: MutableState<Boolean>,
    private val pageSize: Int,
    private val currentPage: MutableState<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val filterMode: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        when (filterMode) {

            0 -> {
                lazyListScope.item(content = ReportsHeaderContent(headerState, 6))
                // Loading is checked before emptiness, so an empty list still shows the loading
                // item while salesLoading is true.
                if (salesLoading.value) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_2)
                } else if (reportItems.isEmpty()) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_6)
                } else {
                    lazyListScope.items(
                        count = pageItems.size,
                        itemContent = ReportsLazyItemContent(pageItems, pageSize, currentPage, onItemClick, 2)
                    )
                    // Page controls only when there is more than one page
                    if (totalPages > 1) {
                        lazyListScope.item(content = ReportsStatusContent(totalPages, currentPage, 2))
                    }
                }
            }

            1 -> {
                lazyListScope.item(content = ReportsHeaderContent(headerState, 5))
                if (salesLoading.value) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_3)
                } else if (reportItems.isEmpty()) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_7)
                } else {
                    lazyListScope.items(
                        count = pageItems.size,
                        itemContent = ReportsLazyItemContent(pageItems, pageSize, currentPage, onItemClick, 1)
                    )
                    // For example, a totalPages of 1 adds no status item, while 2 or more adds one
                    // after the rows.
                    if (totalPages > 1) {
                        lazyListScope.item(content = ReportsStatusContent(totalPages, currentPage, 1))
                    }
                }
            }

            else -> {
                // Reached for any filterMode other than 0 or 1.
                lazyListScope.item(content = ReportsHeaderContent(headerState, 1))
                if (salesLoading.value) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_8)
                } else if (reportItems.isEmpty()) {
                    lazyListScope.item(content = ComposableSingletons_ReportsScreen.lambda_9)
                } else {
                    lazyListScope.items(
                        count = pageItems.size,
                        itemContent = ReportsLazyItemContent(pageItems, pageSize, currentPage, onItemClick, 0)
                    )
                    if (totalPages > 1) {
                        lazyListScope.item(content = ReportsStatusContent(totalPages, currentPage, 0))
                    }
                }
            }
        }
    }
}
