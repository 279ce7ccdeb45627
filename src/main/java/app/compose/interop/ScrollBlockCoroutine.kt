package app.compose.interop

/** Remembers the current scroll scope and runs [block] in the dispatching scope. */
internal suspend fun scrollBlockCoroutine(
    scrollState: NestedScrollLogic,
    value: ScrollDelta,
    block: suspend DispatchScrollScope.() -> Unit
) {
    // Stored before the block runs, replacing any earlier delta.
    scrollState.scrollDelta = value
    block(scrollState.scrollScope)
}
