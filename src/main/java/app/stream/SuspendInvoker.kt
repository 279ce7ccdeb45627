package app.stream

import kotlinx.coroutines.CoroutineScope

/** Returns a coroutine block that calls [block] with [value] and yields its result. */
internal fun <T, R> suspendInvoker(
    block: suspend (T) -> R,
    value: T
): suspend CoroutineScope.() -> R = { block(value) }
