/*
 * Validates a typed SKU and starts the add-by-SKU coroutine, or fills a lazy row or a lazy column,
 * depending on which constructor built the instance. Each constructor fixes kind and stores its
 * arguments in the shared untyped fields scopeOrState, source and payload. invoke casts those
 * fields back to the types that kind implies. A field's meaning is therefore valid only together
 * with the kind set by the same constructor, and a reorder in one constructor must be matched in
 * the cast for that kind.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.common.PagingItemKey
import app.inventory.InventoryMovementItem
import app.paging.PagingFooterItem
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One function object for three lambdas; kind selects SKU entry (0), the LazyRow content (1)
// or the LazyColumn content (2).
@Suppress("UNCHECKED_CAST")
internal class SalesListContent : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0, 1 or 2, so the else branch of invoke handles exactly
     * kind 2.
     */
    private val kind: Int
    /**
     * Holds a CoroutineScope for kinds 0 and 2, and the fifth MutableState for kind 1.
     */
    private val scopeOrState: Any
    private val firstState: MutableState<Any?>
    /**
     * Holds a ProductRepository for kind 0, the paging State for kind 2, and the sixth
     * MutableState for kind 1.
     */
    private val source: Any
    /**
     * Holds the SnapshotStateList of items for kind 0, an InventoryMovementRepository for kind 2,
     * and the seventh MutableState for kind 1.
     */
    private val payload: Any
    private val secondState: MutableState<Any?>
    private val thirdState: MutableState<Any?>
    private val fourthState: MutableState<Any?>

    /**
     * Builds kind 0; firstState receives the blank-SKU message here and is also handed to
     * AddProductBySkuAction.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<Any?>, repository: ProductRepository, items: SnapshotStateList<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>) : super() {
        this.kind = 0
        this.scopeOrState = scope
        this.firstState = firstState
        this.source = repository
        this.payload = items
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    /**
     * Returns a Boolean for kind 0 and Unit otherwise; value must be a String for kind 0 and a
     * LazyListScope for kinds 1 and 2, or the cast throws ClassCastException.
     */
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> run {
                val scope = scopeOrState as CoroutineScope
                val repository = source as ProductRepository
                val items = payload as SnapshotStateList<Any?>
                val sku = value as String
                // Surrounding whitespace is dropped, e.g. "  AB12 " becomes "AB12", and an
                // all-space input becomes empty and is rejected below.
                val trimmedSku = sku.trim()
                if (trimmedSku.isEmpty()) {
                    firstState.value = "Please enter a valid SKU"
                    false
                } else {
                    // launch returns at once, so true means only that the lookup was started, not
                    // that a product was added.
                    scope.launch {
                        AddProductBySkuAction(repository, trimmedSku, items, secondState, thirdState, firstState, fourthState).invoke()
                    }
                    true
                }
            }
            1 -> {
                rowContent(value as LazyListScope)
                Unit
            }
            else -> {
                columnContent(value as LazyListScope)
                Unit
            }
        }
    }

    /**
     * Builds kind 2; unlike kind 0, the paging state goes into source and the repository into
     * payload.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, pagingState: State<PagingState<*>>, repository: InventoryMovementRepository) : super() {
        this.kind = 2
        this.scopeOrState = scope
        this.firstState = firstState
        this.source = pagingState
        this.payload = repository
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    /**
     * Emits six row items in fixed order: the leading item gets all seven states, then one
     * StateRowItem each for the first five states with the numbers 7 to 11; the sixth and seventh
     * states reach only the leading item.
     */
    private fun rowContent(row: LazyListScope) {
        val fifthState = scopeOrState as MutableState<Any?>
        val sixthState = source as MutableState<Any?>
        val seventhState = payload as MutableState<Any?>
        row.item {
            LeadingRowItem(1, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState)
        }
        row.item {
            StateRowItem(firstState, 7)
        }
        row.item {
            StateRowItem(secondState, 8)
        }
        row.item {
            StateRowItem(thirdState, 9)
        }
        row.item {
            StateRowItem(fourthState, 10)
        }
        row.item {
            StateRowItem(fifthState, 11)
        }
    }

    /**
     * Builds kind 1, where all three untyped fields carry MutableStates.
     */
    constructor(firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, fifthState: MutableState<Any?>, sixthState: MutableState<Any?>, seventhState: MutableState<Any?>) : super() {
        this.kind = 1
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.scopeOrState = fifthState
        this.source = sixthState
        this.payload = seventhState
    }

    /**
     * The item count comes from the paging snapshot current at each call, and the footer is always
     * appended last, so with zero items only the footer is emitted.
     */
    private fun columnContent(column: LazyListScope) {
        val pagingState = source as State<PagingState<*>>
        val scope = scopeOrState as CoroutineScope
        val repository = payload as InventoryMovementRepository
        column.items(pagingState.value.items.size, key = PagingItemKey(pagingState, 4)) { index ->
            InventoryMovementItem(scope, firstState, secondState, thirdState, fourthState, pagingState, repository, index)
        }
        column.item {
            PagingFooterItem(pagingState, 10)
        }
    }
}
