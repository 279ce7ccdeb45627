/*
 * Suspends while collecting the owner's sessionFlow, storing each emitted SessionDetails into
 * owner.currentSession through a kind 0 SessionCollector until the flow ends.
 */
package app.firebase.registry

import kotlinx.coroutines.CoroutineScope

class SessionCollectContinuation(
    private val owner: SessionDatastore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = owner
        val flow = source.sessionFlow
        val collector = SessionCollector(source, 0)
        flow.collect(collector)
    }
}
