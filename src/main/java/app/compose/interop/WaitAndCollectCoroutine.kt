package app.compose.interop

/**
 * Suspend lambda that runs [StateCollectingCoroutine.collect] on [source].
 */
class WaitAndCollectCoroutine(
    @JvmField val source: StateCollectingCoroutine,
    completion: w4.e_2?,
) : y4.i_2(2, completion), H4.p_2 {
    @JvmField var label = 0

    override fun create(value: Any?, completion: w4.e_2?): w4.e_2 =
        WaitAndCollectCoroutine(source, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as T4.z_2, p2 as w4.e_2) as WaitAndCollectCoroutine).invokeSuspend(s4.L_2.a)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = x4.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                s4.t_2.x(result)
                // Set before collect is called, so a later resume enters the second branch.
                label = 1
                if (source.collect(this) === suspended) {
                    return suspended
                }
            }
            1 -> s4.t_2.x(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collect's result is dropped; the lambda always completes with Unit.
        return s4.L_2.a
    }
}
