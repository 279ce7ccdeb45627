/*
 * Adapts a suspend callback with no arguments to a task that receives a coroutine scope, which it
 * ignores.
 */
package app.sales

import kotlinx.coroutines.CoroutineScope

internal class InvokeCallbackSequence(
    private val onDone: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone.invoke()
    }
}
