package app.sales

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Tells that no more of [item] can go in the cart: the toast in [toastState] gives how many are in
 * stock ([StockWarningCoroutine]).
 */
suspend fun stockWarningCoroutine(item: CartItem, toastState: MutableState<*>) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (StockWarningCoroutine(item, toastState, null) as suspend CoroutineScope.() -> Unit)(this)
}
