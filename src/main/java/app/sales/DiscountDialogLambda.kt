/*
 * Packs several callback bodies into one function-object class: each constructor stores its
 * arguments in the shared untyped fields and sets kind, and invoke casts those fields back
 * according to kind. Kinds 0 and 1 apply a DiscountInfo to one cart item, reset the dialog states
 * and launch a confirmation coroutine. Kind 2 adds LazyListScope items, one per captured state.
 * Any other kind, such as 3 from the date constructor, forwards a TextFieldValue to the date input
 * handler. The constructor used must match kind, because the casts in invoke throw
 * ClassCastException otherwise.
 */
package app.sales

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One lambda class shared by several call sites; [kind] selects which body runs
 * and how the captured values are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class DiscountDialogLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Two constructors fix it at 2 and 3, while the cart constructor
     * takes it from its caller, and only 0 and 1 have cart branches.
     */
    val kind: Int
    /**
     * Cleared to null once a discount is applied; in kind 2 it is passed to every item.
     */
    val primaryState: MutableState<Any?>
    /**
     * Cart list position replaced in kinds 0 and 1; otherwise it goes to IndexedStateItem or to
     * the date function.
     */
    val index: Int
    /**
     * Set to false once a discount is applied.
     */
    val secondaryState: MutableState<Any?>
    /**
     * This field and the three below hold values whose type depends on kind. In kinds 0 and 1,
     * auxiliary is the pending state, subject the cart item, container the list, context the
     * scope, and target a SnackbarHostState (kind 0) or a MutableState for a message (kind 1).
     */
    val auxiliary: Any?
    val subject: Any?
    val container: Any?
    val context: Any?
    val target: Any?

    constructor(
        index: Int,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        auxiliary: MutableState<*>,
        subject: MutableState<*>,
        container: MutableState<*>,
        context: MutableState<*>,
        target: MutableState<*>
    ) {
        // All seven states are kept so invoke can emit one item per state.
        kind = 2
        this.primaryState = primaryState as MutableState<Any?>
        this.index = index
        this.secondaryState = secondaryState as MutableState<Any?>
        this.auxiliary = auxiliary
        this.subject = subject
        this.container = container
        this.context = context
        this.target = target
    }

    constructor(
        cartItem: CartItem,
        cartItems: SnapshotStateList<CartItem>,
        index: Int,
        coroutineScope: CoroutineScope,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        auxiliary: MutableState<*>,
        target: Any?,
        kind: Int
    ) {
        // Target must be a SnackbarHostState for kind 0 and a MutableState for kind 1, because
        // invoke casts it that way.
        this.kind = kind
        subject = cartItem
        container = cartItems
        this.index = index
        context = coroutineScope
        this.primaryState = primaryState as MutableState<Any?>
        this.secondaryState = secondaryState as MutableState<Any?>
        this.auxiliary = auxiliary
        this.target = target
    }

    constructor(
        dateInputFormat: DateInputFormat,
        primaryState: MutableState<*>,
        onDateSelectionChange: (Long?) -> Unit,
        calendarModel: CalendarModel,
        locale: Locale,
        dateInputValidator: DateInputValidator,
        index: Int,
        secondaryState: MutableState<*>
    ) {
        // Kind 3 has no branch of its own and reaches the else branch in invoke.
        kind = 3
        subject = dateInputFormat
        this.primaryState = primaryState as MutableState<Any?>
        container = onDateSelectionChange
        context = calendarModel
        auxiliary = locale
        target = dateInputValidator
        this.index = index
        this.secondaryState = secondaryState as MutableState<Any?>
    }

    /**
     * The argument is a DiscountInfo for kinds 0 and 1, a LazyListScope for kind 2 and a
     * TextFieldValue otherwise. Every branch returns Unit except the date branch, which returns
     * the delegated result.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val cartItem = subject as CartItem
                val cartItems = container as SnapshotStateList<CartItem>
                val coroutineScope = context as CoroutineScope
                val pendingState = auxiliary as MutableState<Any?>
                val snackbarHostState = target as SnackbarHostState
                val discountInfo = argument as DiscountInfo
                // The discount is based on the line total, for example price 250 and quantity 2
                // give 500 as the amount passed to calculateDiscount.
                val updated = cartItem.copy(
                    discount = discountInfo.calculateDiscount(cartItem.product.price * cartItem.quantity),
                    discountInfo = discountInfo
                )
                // Assigning into the SnapshotStateList replaces the element so readers of the list
                // see the change; an index outside the list throws IndexOutOfBoundsException.
                cartItems[index] = updated
                // The dialog states are reset only after the item is stored.
                primaryState.value = null
                secondaryState.value = false
                pendingState.value = null
                // Launched rather than awaited, so invoke returns before the snackbar finishes.
                coroutineScope.launch { showDiscountAppliedSnackbar(snackbarHostState, discountInfo) }
                return Unit
            }
            1 -> {
                val cartItem = subject as CartItem
                val cartItems = container as SnapshotStateList<CartItem>
                val coroutineScope = context as CoroutineScope
                val pendingState = auxiliary as MutableState<Any?>
                val messageState = target as MutableState<Any?>
                val discountInfo = argument as DiscountInfo
                val updated = cartItem.copy(
                    discount = discountInfo.calculateDiscount(cartItem.product.price * cartItem.quantity),
                    discountInfo = discountInfo
                )
                cartItems[index] = updated
                primaryState.value = null
                secondaryState.value = false
                pendingState.value = null
                // Same flow as kind 0, but the confirmation goes to messageState instead of a
                // snackbar.
                coroutineScope.launch { showDiscountApplied(discountInfo, messageState) }
                return Unit
            }
            2 -> {
                // LazyRow content: one item per captured state
                val scope = argument as LazyListScope
                // The first item gets the index; the next six each pair primaryState with one
                // other captured state and a fixed number from 13 to 18.
                scope.item { IndexedStateItem(primaryState, index) }
                scope.item { StateItem(13, primaryState, secondaryState) }
                scope.item { StateItem(14, primaryState, auxiliary as MutableState<*>) }
                scope.item { StateItem(15, primaryState, subject as MutableState<*>) }
                scope.item { StateItem(16, primaryState, container as MutableState<*>) }
                scope.item { StateItem(17, primaryState, context as MutableState<*>) }
                scope.item { StateItem(18, primaryState, target as MutableState<*>) }
                return Unit
            }
            else -> {
                val dateInputFormat = subject as DateInputFormat
                val onDateSelectionChange = container as (Long?) -> Unit
                val calendarModel = context as CalendarModel
                val locale = auxiliary as Locale
                val dateInputValidator = target as DateInputValidator
                val value = argument as TextFieldValue
                // Passes the captured values in constructor order followed by the new text value,
                // and returns the function's result.
                return androidx.compose.material3.DateInputKt.`DateInputTextField_xJ3Ic0Y$lambda$12$lambda$11`(
                    dateInputFormat,
                    primaryState,
                    onDateSelectionChange,
                    calendarModel,
                    locale,
                    dateInputValidator,
                    index,
                    secondaryState,
                    value
                )
            }
        }
    }
}
