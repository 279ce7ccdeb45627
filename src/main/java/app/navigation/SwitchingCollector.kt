/*
 * A single flow collector whose emit runs one of eight behaviours, chosen by kind. Receiver and
 * target carry the objects that behaviour needs. The behaviours are: a trial-access check;
 * interaction tracking into bit flags; exception recording; skipping the first value; taking the
 * first match and aborting; two offset animators; and a ripple state-layer handler for every other
 * kind. State that must survive between emissions lives in the lists, Ref holders and nodes passed
 * in, not in the collector. So each value sees what earlier values left behind.
 */
package app.navigation

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import app.session.TrialAccess
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * Kinds 0 to 6 have their own branches, and every other kind, negative ones included, takes the
 * ripple branch. Receiver and target must have the types that branch casts them to, or the first
 * emitted value throws ClassCastException.
 */
class SwitchingCollector(
    private val kind: Int,
    private val receiver: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Recomputed from the user held in receiver at the time of each config, so a user
                // change is seen only when the next config arrives.
                val newTrialExpired = !TrialAccess.isAccessAllowed(
                    (receiver as MutableState<User?>).value,
                    value as AppConfig
                )
                // Written only on a real change, so repeated configs with the same outcome cause
                // no state write and no log line.
                val state = target as MutableState<Boolean>
                if (newTrialExpired != state.value) {
                    state.value = newTrialExpired
                    println("[TrialScreenCheck] 🔄 Config changed - isTrialExpired updated: ${state.value}")
                }
            }

            1 -> {
                val interaction = value as Interaction
                val holder = target as androidx.compose.foundation.text.LinkStateInteractionSourceObserver
                val interactions = receiver as MutableObjectList<Interaction>
                // Start events (Enter, Focus, Press) are added. Their matching end events remove
                // the start they refer to. Any other interaction changes the list in no way, yet
                // the flags are still recomputed.
                if (interaction !is HoverInteraction.Enter &&
                    interaction !is FocusInteraction.Focus &&
                    interaction !is PressInteraction.Press
                ) {
                    when (interaction) {
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is PressInteraction.Release -> interactions.remove(interaction.press)
                        is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    }
                } else {
                    interactions.add(interaction)
                }
                // Bit flags: 1 = focused, 2 = hovered, 4 = pressed
                var flags = 0
                // Rebuilt from the whole list on every value, so overlapping states combine. For
                // example, Hover.Enter plus Press gives 2 or 4 = 6, and after Release only 2 is
                // left.
                interactions.forEach {
                    when (it) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                // The full flag set is written on every emission, even when it has not changed.
                holder.b.intValue = flags
            }

            2 -> {
                // Records an exception thrown downstream before rethrowing it
                try {
                    (receiver as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing means the collection still fails. The ObjectRef only keeps a copy
                    // of the exception that passed through this collector.
                    throw e
                }
            }

            3 -> {
                // Skips the first value, forwards the rest
                val skipped = receiver as Ref.IntRef
                // Starting from an IntRef of 0, the first value raises it to 1 and is dropped, and
                // every later value is forwarded. An IntRef that starts at 1 or more skips
                // nothing.
                if (skipped.element >= 1) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element++
                }
            }

            4 -> {
                // Stores the first value matching the predicate and aborts the collection
                if ((receiver as suspend (Any?) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, which lets the collecting
                    // code recognise its own abort once the match has been stored.
                    throw kotlinx.coroutines.flow.internal.AbortFlowException(this)
                }
            }

            5 -> {
                // Only a change in y animates. Moving from (10, 20) to (40, 20) snaps, but moving
                // to (10, 30) animates. If either offset is unspecified, the value snaps.
                val targetValue = value as Offset
                val node = receiver as androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
                val animatable = node.f
                // Animates vertical moves, snaps otherwise
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (target as CoroutineScope).launch(
                        block = { node.animatable.animateTo(targetValue, androidx.compose.foundation.text.selection.MagnifierSpringSpec) }
                    )
                } else {
                    // snapTo suspends emit itself, while animateTo runs in a coroutine launched in
                    // target, so emit does not wait for the spring to finish.
                    animatable.snapTo(targetValue)
                }
            }

            6 -> {
                val targetValue = value as Offset
                // Same rule as kind 5, except the Animatable comes directly in receiver rather
                // than from a node.
                val animatable = receiver as Animatable<Offset, AnimationVector2D>
                // Animates vertical moves, snaps otherwise
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (target as CoroutineScope).launch(
                        block = { animatable.animateTo(targetValue, androidx.compose.foundation.text.selection.MagnifierSpringSpec) }
                    )
                } else {
                    animatable.snapTo(targetValue)
                }
            }

            else -> {
                val interaction = value as Interaction
                val node = receiver as androidx.compose.material.ripple.RippleNode
                // Every PressInteraction subtype (Press, Release, Cancel) goes this way, depending
                // on node.l, and never touches the state layer below.
                if (interaction is PressInteraction) {
                    if (node.l) {
                        node.d(interaction)
                    } else {
                        node.m.add(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    var stateLayer = node.f
                    // Built once, on the first non-press interaction. It is filled from node.b and
                    // node.e, an Animatable starting at 0 and an empty list, and then stored on
                    // node.f for later emissions.
                    if (stateLayer == null) {
                        stateLayer = b4.j0()
                        stateLayer.a = node.b
                        stateLayer.b = node.e
                        stateLayer.c = Animatable(0f)
                        stateLayer.d = ArrayList<Interaction>()
                        node.invalidateDraw()
                        node.f = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    // Interaction types not listed return from emit early, leaving the list, the
                    // current interaction and the animation as they were.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The newest start wins. After Hover.Enter then Focus.Focus, focus is shown at
                    // alpha 0.1. After Unfocus, the list falls back to the hover at 0.08.
                    val newInteraction = interactions.lastOrNull()
                    // stateLayer.e holds the interaction currently shown, and an animation starts
                    // only when it changes.
                    if (stateLayer.e != newInteraction) {
                        if (newInteraction != null) {
                            (stateLayer.b as () -> Any).invoke()
                            // Target alpha of the state layer per interaction type
                            val targetAlpha = when (newInteraction) {
                                is HoverInteraction.Enter -> 0.08f
                                is FocusInteraction.Focus -> 0.1f
                                is DragInteraction.Start -> 0.16f
                                else -> 0f
                            }
                            // Focus and drag fade in over 45 ms linearly. Hover uses the spec in
                            // RippleKt.a.
                            val incomingSpec = when (newInteraction) {
                                is FocusInteraction.Focus, is DragInteraction.Start ->
                                    TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                                else -> RippleKt.a
                            }
                            scope.launch(
                                block = { stateLayer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
                            )
                        } else {
                            // The fade-out spec depends on what is being removed: the end of a
                            // drag fades over 150 ms linearly, and everything else uses
                            // RippleKt.a.
                            val previous = stateLayer.e as Interaction?
                            val outgoingSpec = if (previous is DragInteraction.Start) {
                                TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                            } else {
                                RippleKt.a
                            }
                            scope.launch(
                                block = { stateLayer.animatedAlpha.animateTo(0f, outgoingSpec) }
                            )
                        }
                        // Stored after the animation is launched, so the next emission compares
                        // against it.
                        stateLayer.e = newInteraction
                    }
                }
            }
        }
    }
}
