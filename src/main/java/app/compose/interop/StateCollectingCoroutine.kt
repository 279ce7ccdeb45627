package app.compose.interop

class StateCollectingCoroutine(val source: androidx.compose.foundation.gestures.MouseWheelScrollingLogic) {
    /**
     * scope is unused; the result depends only on source.channel.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = with(source) { source.channel.busyReceive() }
}
