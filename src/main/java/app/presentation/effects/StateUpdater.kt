/*
 * Writes an incoming callback value into one shared MutableState, with the kind fixed at
 * construction choosing the cast applied first. Two kinds instead treat the value as a lazy list
 * scope and add items that render from the same state.
 */
package app.presentation.effects

import androidx.camera.core.Camera
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import app.navigation.ScreenRenderer
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod

class StateUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Non-null casts such as String or Boolean throw on null or on a value of another type;
        // the nullable casts (PaymentBreakdown?, Int?, LayoutCoordinates?, Camera?) also accept
        // null and store it.
        when (kind) {
            28 -> state.value = p1 as String
            27 -> state.value = p1 as String
            26 -> state.value = p1 as MovementType
            25 -> state.value = p1 as String
            24 -> state.value = p1 as String
            23 -> state.value = p1 as String
            22 -> state.value = p1 as DiscountType
            21 -> state.value = p1 as String
            20 -> state.value = p1 as String
            19 -> state.value = p1 as String
            18 -> state.value = p1 as PaymentBreakdown?
            17 -> state.value = p1 as PaymentMethod
            16 -> state.value = p1 as Int?
            15 -> state.value = p1 as Boolean
            // The cast still checks that a String arrived, but the state always becomes false
            // whatever its text is.
            14 -> state.value = (p1 as String).let { false }
            13 -> state.value = p1 as String
            12 -> state.value = p1 as Int?
            11 -> state.value = p1 as Boolean
            10 -> state.value = p1 as PaymentBreakdown?
            9 -> state.value = p1 as PaymentMethod
            8 -> state.value = p1 as SubscriptionPlan
            7 -> state.value = p1 as String
            6 -> (p1 as String).let {
                    // Strings longer than 160 characters are dropped without changing the state,
                    // so a 161-character input leaves the previous value in place.
                    if (it.length <= 160) state.value = it
                }
            // Here the value must be a LazyListScope; five items are appended, each drawn by a
            // ScreenRenderer with its own kind (11 to 15) and the same state, which this branch
            // itself never writes.
            4 -> p1.let {
                    val setter = state
                    val scope = it as LazyListScope
                    scope.item(content = composableLambdaInstance(-2123116506, true, ScreenRenderer(11, setter)))
                    scope.item(content = composableLambdaInstance(168504413, true, ScreenRenderer(12, setter)))
                    scope.item(content = composableLambdaInstance(-290131106, true, ScreenRenderer(13, setter)))
                    scope.item(content = composableLambdaInstance(-748766625, true, ScreenRenderer(14, setter)))
                    scope.item(content = composableLambdaInstance(-1207402144, true, ScreenRenderer(15, setter)))
                }
            // Same pattern with four items and renderer kinds 16 to 19.
            5 -> p1.let {
                    val setter = state
                    val scope = it as LazyListScope
                    scope.item(content = composableLambdaInstance(1930153477, true, ScreenRenderer(16, setter)))
                    scope.item(content = composableLambdaInstance(-73192900, true, ScreenRenderer(17, setter)))
                    scope.item(content = composableLambdaInstance(-531828419, true, ScreenRenderer(18, setter)))
                    scope.item(content = composableLambdaInstance(-990463938, true, ScreenRenderer(19, setter)))
                }
            3 -> state.value = p1 as LayoutCoordinates?
            2 -> state.value = p1 as LayoutCoordinates?
            1 -> state.value = p1 as Boolean
            // Kinds 0 to 28 are all listed; any other kind treats the value as a nullable Camera.
            0 -> state.value = p1 as Boolean
            else -> state.value = p1 as Camera?
        }
    }
}
