package app.sales

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** A coroutine body that tells, in the snackbar, that a customer has to be picked first. */
class ShowSelectCustomerHint(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Please select a customer first")
    }
}
