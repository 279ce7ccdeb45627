/*
 * Hands out epoch-millisecond timestamps that keep strictly increasing across both functions,
 * because they share lastTimestamp under one mutex; when the clock lags or repeats, values step up
 * by one past the last one issued.
 */
package app.device

import kotlin.time.Clock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TimestampGenerator {
    private var lastTimestamp = 0L
    private val mutex = Mutex()

    suspend fun nextTimestamp(): Long = mutex.withLock {
        // Epoch milliseconds, strictly increasing across calls
        lastTimestamp = maxOf(Clock.System.now().toEpochMilliseconds(), lastTimestamp + 1)
        lastTimestamp
    }

    /**
     * Generates [count] unique, strictly increasing timestamps in one shot.
     */
    suspend fun generateTimestamps(count: Int): List<Long> {
        require(count >= 0) { "count must be >= 0" }
        if (count == 0) return emptyList()

        return mutex.withLock {
            val now = Clock.System.now().toEpochMilliseconds()
            // For example, with lastTimestamp 1000 and now 995, a count of 3 yields 1001, 1002 and
            // 1003 and stores 1003.
            val startTimestamp = if (now <= lastTimestamp) lastTimestamp + 1 else now

            List(count) { startTimestamp + it }
                .also { lastTimestamp = it.last() }
        }
    }
}
