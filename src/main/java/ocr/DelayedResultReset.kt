package ocr

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits one second and then resets the given state back to false.
 *
 * @param resultVisible State that is set to false after the delay.
 */
suspend fun resetResultAfterDelay(resultVisible: MutableState<Boolean>) {
    // If the calling coroutine is cancelled during the wait, no reset happens.
    delay(1000) // Wait one second before resetting
    resultVisible.value = false
}
