/*
 * A suspend lambda, written out as an explicit state machine, moves a DeltaScrollScope toward the
 * float in target; create and invoke start it, and invokeSuspend resumes it. Each pass either
 * dispatches the whole remaining distance and calls ScrollDelta.await with 50, or dispatches one
 * tolerance-sized step. In the second case it runs a linear tween on the state in animatable,
 * capped at 100, and then awaits the rest of the 50. The shared runningFlag, replaced by each
 * await result and also handed to AnimationCancelCheck, decides whether another pass runs. The
 * label and fields hold what must survive each suspension.
 */
package app.compose.interop

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.roundToInt
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.animateTo

/**
 * Suspend lambda that moves the animation state in [animatable] toward [target]. Large distances
 * are animated in steps of [tolerance]; small or immediate deltas are dispatched directly. After
 * each step it waits for further deltas and repeats while more arrive.
 */
class ScrollToTargetCoroutine(
    @JvmField val target: Ref.FloatRef,
    @JvmField val animatable: Ref.ObjectRef<Any?>,
    @JvmField val dragState: Ref.ObjectRef<Any?>,
    @JvmField val tolerance: Float,
    @JvmField val controller: ScrollDelta,
    @JvmField val stepSize: Float,
    @JvmField val config: ScrollState,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * running carries the flag across the animation suspension (label 2), and runningRef carries
     * it across both await suspensions (labels 1 and 3). steps keeps durationMillis so the
     * remaining wait can be computed after resuming.
     */
    @JvmField var running: Ref.BooleanRef? = null
    @JvmField var runningRef: Ref.BooleanRef? = null
    @JvmField var steps: Int = 0
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    /**
     * Builds a fresh instance from the same constructor values and keeps the given value as the
     * scope, so each invocation starts from label 0.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.Continuation<Any?> {
        val coroutine = ScrollToTargetCoroutine(target, animatable, dragState, tolerance, controller, stepSize, config, completion)
        coroutine.scope = value
        return coroutine
    }

    /**
     * The new instance is run at once with Unit. The first return is either Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as DeltaScrollScope, p2 as kotlin.coroutines.Continuation<Any?>) as ScrollToTargetCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val currentScope: DeltaScrollScope
        val runningFlag: Ref.BooleanRef
        var durationMillis = 0
        var resumed: Any? = null
        // 0: loop head, 1: after the animation, 2: after waiting following the animation,
        // 3: after waiting following a direct dispatch
        var step: Int
        // Each label restores the locals saved before its suspension, rethrows a failed result,
        // and maps to the loop step that follows that suspension. Label 2 also restores
        // durationMillis from steps.
        when (label) {
            0 -> {
                result.throwOnFailure()
                currentScope = scope as DeltaScrollScope
                runningFlag = Ref.BooleanRef()
                runningFlag.element = true
                step = 0
            }
            1 -> {
                runningFlag = runningRef!!
                currentScope = scope as DeltaScrollScope
                result.throwOnFailure()
                resumed = result
                step = 3
            }
            2 -> {
                durationMillis = steps
                runningFlag = running!!
                currentScope = scope as DeltaScrollScope
                result.throwOnFailure()
                step = 1
            }
            3 -> {
                runningFlag = runningRef!!
                currentScope = scope as DeltaScrollScope
                result.throwOnFailure()
                resumed = result
                step = 2
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            when (step) {
                2 -> {
                    runningFlag.element = resumed as Boolean
                    step = 0
                }
                0 -> {
                    if (!runningFlag.element) {
                        return Unit
                    }
                    runningFlag.element = false
                    val distance = target.element - ((animatable.element as androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>).value as Number).toFloat()
                    val immediate = (dragState.element as PendingScrollDelta).applyImmediately
                    // The animated path runs only when not told to apply immediately and the
                    // distance is at least tolerance. With tolerance 20 and distance -75,
                    // deltaStep is -20, and that first step is dispatched before any animation
                    // starts.
                    if (!immediate && !(abs(distance) < tolerance)) {
                        val deltaStep = sign(distance) * tolerance
                        controller.scrollBy(currentScope, deltaStep)
                        val current = animatable.element as androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>
                        val stepped = current.copy(value = (current.value as Number).toFloat() + deltaStep)
                        animatable.element = stepped
                        // The duration is the remaining distance divided by stepSize, rounded and
                        // capped at 100. For example, 300 left at stepSize 10 gives 30, so the
                        // later await receives 20.
                        durationMillis = (abs(target.element - (stepped.value as Number).toFloat()) / stepSize).roundToInt()
                        if (durationMillis > 100) {
                            durationMillis = 100
                        }
                        val animationState = animatable.element as androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>
                        val targetValue = target.element
                        val cancelCheck = AnimationCancelCheck(controller, dragState, target, config, runningFlag, 0)
                        // Locals that must outlive the suspension go into fields, and label
                        // becomes 2 before animateTo is called, because a suspension returns
                        // straight out of this method.
                        this.scope = currentScope
                        running = runningFlag
                        runningRef = null
                        steps = durationMillis
                        label = 2
                        val lastValue = Ref.FloatRef()
                        lastValue.element = (animationState.value as Number).toFloat()
                        val spec = androidx.compose.animation.core.tween<Float>(durationMillis, easing = androidx.compose.animation.core.LinearEasing)
                        val block = AnimationStepBlock(lastValue, controller, currentScope, cancelCheck, 0)
                        // Any result that is not a suspension is replaced by Unit. Only
                        // COROUTINE_SUSPENDED leaves the method, and resumption re-enters at label
                        // 2.
                        var animationResult = animationState.animateTo(targetValue, spec, true, block)
                        if (animationResult !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            animationResult = Unit
                        }
                        if (animationResult === suspended) {
                            return suspended
                        }
                        step = 1
                    } else {
                        controller.scrollBy(currentScope, distance)
                        this.scope = currentScope
                        running = runningFlag
                        runningRef = runningFlag
                        label = 1
                        val more = ScrollDelta.await(controller, dragState, target, config, animatable, 50L, this)
                        if (more === suspended) {
                            return suspended
                        }
                        resumed = more
                        step = 3
                    }
                }
                1 -> {
                    // After an animation, a set flag loops straight back to the next pass. A
                    // cleared flag instead awaits what is left of 50 after durationMillis, and
                    // that Boolean result decides whether another pass runs.
                    if (!runningFlag.element) {
                        this.scope = currentScope
                        running = runningFlag
                        runningRef = runningFlag
                        label = 3
                        val more = ScrollDelta.await(controller, dragState, target, config, animatable, 50L - durationMillis, this)
                        if (more === suspended) {
                            return suspended
                        }
                        resumed = more
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    runningFlag.element = resumed as Boolean
                    step = 0
                }
            }
        }
    }
}
