/*
 * Builds the lazy-list content of a purchase history screen as a function that adds items to a
 * LazyListScope. The items come in a fixed order: top bar, header, spending row, items row, a
 * span-configured block, an optional most-purchased section, the order-history header, then the
 * orders. All statistics arrive precomputed through the constructor. Two lists feed it: purchases
 * drives the most-purchased section, and purchasesState drives the order list.
 */
package app.sales

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each order row receives selectedItem and onSelect. headerState is handed only to the top bar.
 */
class PurchaseHistoryListContent(
    private val purchases: List<Purchase>,
    private val headerState: MutableState<LazyListState>,
    private val orderCount: Int,
    private val totalSpent: Double,
    private val averageSpent: Double,
    private val itemCount: Int,
    private val rowSpan: Int,
    private val columnSpan: Int,
    private val padding: Int,
    private val onItemClick: (Purchase) -> Unit,
    private val purchasesState: MutableState<List<Purchase>>,
    private val onSelect: (Purchase) -> Unit,
    private val selectedItem: MutableState<Purchase?>
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the list in exactly the order they are added here.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PurchaseHistoryTopBar(headerState)
        }
        scope.item {
            // ===== HEADER =====
            PurchaseHistoryHeader()
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Overview stats cards: 4 cards in 2 rows
        scope.item {
            // The totals shown are constructor values and are not recomputed from purchases.
            SpendingOverviewRow(
                totalSpent = totalSpent,
                totalOrders = orderCount
            )
        }
        scope.item {
            ItemsOverviewRow(
                itemsPurchased = itemCount,
                avgOrderValue = averageSpent
            )
        }
        scope.item {
            PurchaseHistoryLambda(
                rowSpan = rowSpan,
                columnSpan = columnSpan,
                padding = padding
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
        // Most Purchased Items
        if (purchases.isNotEmpty()) {
            scope.item {
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                ) {
                    Text("\uD83D\uDD25", fontSize = 18.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("Your Most Purchased Items", fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
                }
            }
            scope.item { MostPurchasedItems(onItemClick, purchases) }
        }
        scope.item {
            OrderHistoryHeader(orderCount)
        }
        // purchasesState is read once per invoke, so rows reflect its value at that moment.
        if (purchasesState.value.isEmpty()) {
            scope.item { EmptyPurchaseHistory() }
        } else {
            // Sorting returns a new list, newest first, leaving the state's list untouched.
            // Purchases with equal dates keep their relative order.
            val sortedPurchases = purchasesState.value.sortedByDescending { it.date }
            scope.items(sortedPurchases) { purchase ->
                PurchaseHistoryItem(
                    purchase = purchase,
                    onSelect = onSelect,
                    selectedItem = selectedItem
                )
            }
        }
    }
}
