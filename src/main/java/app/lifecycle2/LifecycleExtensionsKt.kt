package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle has reached at least [Lifecycle.State.STARTED].
 * The observer is always removed again, also when the wait is cancelled.
 */
suspend fun Lifecycle.whenStarted() {
    // Already at STARTED or later, so return without registering an observer.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    // A destroyed lifecycle never starts again, so the wait is cancelled.
    if (currentState == Lifecycle.State.DESTROYED) {
        throw CancellationException("Lifecycle is destroyed")
    }
    var lifecycleObserver: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine { cancellableContinuation ->
            lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: androidx.lifecycle.Lifecycle.Event
                ) {
                    // ON_START resumes and ON_DESTROY cancels; other events leave the coroutine suspended.
                    if (event == Lifecycle.Event.ON_START) {
                        // The observer removes itself first, so it fires at most once.
                        source.lifecycle.removeObserver(this)
                        cancellableContinuation.resume(Unit)
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        cancellableContinuation.cancel()
                    }
                }
            }
            addObserver(lifecycleObserver!!)
        }
    } finally {
        // Also runs on cancellation; removing an observer that is already gone does nothing.
        lifecycleObserver?.let { removeObserver(it) }
    }
}
