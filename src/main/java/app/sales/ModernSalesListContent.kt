/*
 * Builds a lazy list's content from values fixed at construction, where the object itself is the
 * content function and invoking it adds items in a set order. Four items always come first, each
 * built from its own subset of the constructor values. The cart decides the rest. An empty cart
 * adds one empty-state card. Otherwise the list gets one row per cart item followed by a footer.
 * cartItems is read each time the content is built, so the rows follow the cart's current
 * contents.
 */
package app.sales

import com.solsavia.aizahboutiquekmm.presentation.screens.lazyFooterContent
import com.solsavia.aizahboutiquekmm.presentation.screens.lazyItemContent
import com.solsavia.aizahboutiquekmm.presentation.screens.lazyListItem
import com.solsavia.aizahboutiquekmm.presentation.screens.showEmptyStateCard
import com.solsavia.aizahboutiquekmm.presentation.screens.statCardContent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp

/**
 * Being a (LazyListScope) -> Unit, an instance can be passed wherever a lazy list expects its
 * content block.
 */
class ModernSalesListContent(
    private val cartItems: SnapshotStateList<CartItem>,
    private val isCompact: Boolean,
    private val title: String,
    private val total: Double,
    private val colors: AuthRepository,
    private val searchQuery: MutableState<String>,
    private val selectedProduct: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val amount: Double,
    private val items: List<Any>,
    private val maxPrice: Float?,
    private val sortMode: Int,
    private val minPrice: Float?,
    private val onSearch: () -> Unit,
    private val layoutSpec: Pair<Float, Dp>,
    private val itemContent: (String) -> Unit,
    private val onItemClick: () -> Unit,
    private val onCheckout: () -> Unit,
    private val columns: Int,
    private val onDismiss: () -> Unit,
    private val labels: Map<String, String>,
    private val footerContent: (CartItem) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items are registered in call order, which is the order they appear in the list.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
                    lazyColumn.item {
                        statCardContent(
                            isCompact,
                            title,
                            total,
                            colors,
                            searchQuery,
                            selectedProduct,
                            showDialog
                        )
                    }
            
                    lazyColumn.item {
                        lazyListItem(
                            amount,
                            items,
                            maxPrice,
                            sortMode,
                            minPrice,
                            onSearch,
                            layoutSpec,
                            itemContent
                        )
                    }
            
                    lazyColumn.item {
                        ScreenSectionContent(
                            onItemClick,
                            onCheckout,
                            columns,
                            onDismiss
                        )
                    }
            
                    lazyColumn.item {
                        LazyItemRouter(14, onSearch)
                    }
            
                    // For example, an empty cart gives five items in all, while two cart items
                    // give the four fixed items, two rows and a footer.
                    if (cartItems.isEmpty()) {
                        lazyColumn.item {
                            showEmptyStateCard()
                        }
                    } else {
                        // Keys come from the product id, so each product may appear only once in
                        // the cart, and a row keeps its state when items shift.
                        lazyColumn.items(
                            cartItems,
                            key = { cartItem -> cartItem.product.id.toString() }
                        ) { cartItem ->
                            lazyItemContent(
                                cartItem,
                                labels,
                                footerContent
                            )
                        }
            
                        // Footer
                        lazyColumn.item {
                            lazyFooterContent()
                        }
                    }
                }
}
