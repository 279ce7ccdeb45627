/*
 * A two-state suspend lambda that, when started on a CoroutineScope, calls collect on the
 * StateCollectingCoroutine it was built with and returns Unit once that call finishes, either
 * directly or after a resume.
 */
package app.compose.interop

/**
 * Suspend lambda that runs [StateCollectingCoroutine.collect] on [source].
 */
class WaitAndCollectCoroutine(
    @JvmField val source: StateCollectingCoroutine,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.Continuation<Any?> =
        WaitAndCollectCoroutine(source, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as WaitAndCollectCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 0 sets label to 1 before calling collect, so a resume lands in the second branch,
        // which only rethrows a failed result. Any other label throws.
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                if (source.collect(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
