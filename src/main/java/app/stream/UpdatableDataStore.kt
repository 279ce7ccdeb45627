/*
 * Runs transforms on a shared value under a mutex until the shared initializerInvoked flag is set,
 * after which updateData throws IllegalStateException.
 */
package app.stream

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UpdatableDataStore<T : Any>(
    private val initTasksMutex: Mutex,
    private val initializerInvoked: Ref.BooleanRef,
    private val currentData: Ref.ObjectRef<T>,
    private val storageConnection: ProfileSyncTask<T>
) {
    suspend fun updateData(
        transform: suspend (t: T) -> T
    ): T = initTasksMutex.withLock {
        if (initializerInvoked.element) {
            throw IllegalStateException(
                "InitializerApi.updateData should not be " +
                    "called after initialization is complete."
            )
        }

        val data = currentData.element
        val newData = transform(data)
        // A transform that returns an equal value skips the write. The write runs before the
        // cached value is replaced, so a failing write leaves currentData unchanged.
        if (newData != data) {
            storageConnection.writeData(newData)
            currentData.element = newData
        }
        currentData.element
    }
}
