/*
 * Wraps one upstream source and one helper in a single Flow whose collect behaviour is picked by
 * kind. It can map preferences into SessionDetails, pass upstream failures to a handler, forward a
 * channel source with per-call state, stop early through an abort owned by the collector, or
 * combine an array of flows. The fields first and second are cast according to kind, so whoever
 * builds the flow must pair each kind with matching types, or collect fails with
 * ClassCastException.
 */
package app.firebase.registry

import app.compose.flow.CombineTransform
import app.compose.interop.CombineFunction
import app.compose.interop.ForwardingCollector
import app.flow.ArrayFactory
import app.flow.CombineLambdaAdapter
import app.flow.ConditionalCollector
import app.flow.FlowCatch
import app.flow.FlowState
import app.flow.internal.ChannelSourceFlow
import app.flow.internal.FlowAbortException
import app.flow.internal.FlowCombine
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChainedFlow(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Flow<Any?> {
    /**
     * An array of flows with a lambda maps to kind 5, which collect reaches through its else
     * branch and combines with CombineLambdaAdapter.
     */
    constructor(flows: Array<Flow<Any?>>, transform: Function<*>) : this(5, flows, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Session path: a kind 0 MappingCollector turns each preferences snapshot from the
            // inner flow into SessionDetails before it reaches collector.
            0 -> {
                (first as ChainedFlow).collect(MappingCollector(collector, second as SessionDatastore))
            }
            1 -> {
                // Collect upstream and hand any caught failure to the error handler.
                val error = FlowCatch.collectCatching(first as Flow<Any?>, collector)
                if (error != null) {
                    (second as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, error)
                }
            }
            2 -> {
                // The holder is created inside each collect call, so two collections of this flow
                // never share the state given to ForwardingCollector.
                val pendingEventKind = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                (first as ChannelSourceFlow).collect(ForwardingCollector(pendingEventKind, collector, second as FlowState))
            }
            3 -> {
                val resultMapper = second as Function2<Any?, Any?, Any?>
                val conditionalCollector = ConditionalCollector(resultMapper, collector)
                try {
                    (first as Flow<Any?>).collect(conditionalCollector)
                } catch (e: FlowAbortException) {
                    // Only the abort raised by this collector ends collection quietly.
                    if (e.owner !== conditionalCollector) {
                        throw e
                    }
                    // The abort is not a cancellation, so this check still throws if the coroutine
                    // was cancelled while the abort unwound.
                    coroutineContext.ensureActive()
                }
            }
            4 -> {
                val combiner = second as CombineFunction
                // Combines the flows in first through combiner wrapped in CombineTransform, and
                // collector receives each combined result.
                FlowCombine.combine(ArrayFactory, CombineTransform(null, combiner, 3), collector, first as Array<Flow<Any?>>)
            }
            else -> {
                FlowCombine.combine(ArrayFactory, CombineLambdaAdapter(null, second as Function<*>), collector, first as Array<Flow<Any?>>)
            }
        }
    }
}
