/*
 * Scrolls a ScrollState to its end with a default spring animation.
 */
package app.sales

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun rangeActionCoroutine(counter: ScrollState) {
    val maximum = counter.maxValue
    // Gives the remaining distance, for example maxValue 800 and value 300 scroll by 500.
    val dx = maximum - counter.value
    val delta = dx
    counter.animateScrollBy(delta.toFloat(), SpringSpec())
}
