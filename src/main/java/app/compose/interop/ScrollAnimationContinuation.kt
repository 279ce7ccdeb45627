package app.compose.interop

import kotlin.jvm.internal.Ref

/**
 * Continuation holding the suspended state of [ScrollDelta.await].
 */
class ScrollAnimationContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var owner: ScrollDelta? = null
    /**
     * These fields keep the state of await between suspension and resumption.
     */
    @JvmField var launch: Ref.ObjectRef<Any?>? = null
    @JvmField var dispatcher: Ref.FloatRef? = null
    @JvmField var block: ScrollState? = null
    @JvmField var coroutineContext: Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells await that it is being resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // Nulls and 0 are passed because the resumed call works from this continuation's fields.
        return ScrollDelta.await(null, null, null, null, null, 0L, this)
    }
}
