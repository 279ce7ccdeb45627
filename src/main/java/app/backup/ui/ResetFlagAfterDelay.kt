/*
 * Clears a Compose loading flag after two seconds.
 */
package app.backup.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(loadingState: MutableState<Boolean>) {
    delay(2000)
    loadingState.value = false
}
