package app.compose.interop

class StateCollectingCoroutine(val source: C.k1) {
    /**
     * scope is unused; the result depends only on source.e.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = T4.B_2.l(C.a1_2(source.e, null))
}
