/*
 * Shows a fixed snackbar hint about selecting or creating a customer. The class wraps the same
 * call as a suspend function of a CoroutineScope so it can serve as a coroutine body.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState

suspend fun showSelectCustomerHint(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Navigate to select/create a customer")
}

/** [showSelectCustomerHint] as a coroutine body of its own (CustomerActionCallback). */
class ShowSelectCustomerHint(private val snackbarHostState: SnackbarHostState) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the call suspends until the snackbar is dismissed.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showSelectCustomerHint(snackbarHostState)
}
