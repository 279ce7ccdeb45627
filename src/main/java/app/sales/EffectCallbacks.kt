/*
 * Bundles several Compose effect and modifier callbacks into one function object that takes a
 * single argument. The constructor fixes the target, the enabled flag and the kind, and each
 * invoke branches on kind and casts target and p1 to the types that branch expects. A wrong
 * pairing of kind and target fails with a ClassCastException at call time.
 */
package app.sales

import android.app.Activity
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.support.DisposableEffectHandle

/**
 * Several small single-argument callbacks sharing one class; [kind] selects which one runs.
 */
class EffectCallbacks(
    private val enabled: Boolean,
    private val target: Any?,
    private val kind: Int   // 0 = graphics layer rotation, 1 = keep screen on, 2 = slider semantics, 3 and others = lifecycle start/stop
) : (Any?) -> Any? {

    /**
     * Takes the same three values with target first and passes them on in the primary
     * constructor's order.
     */
    constructor(target: Any?, enabled: Boolean, kind: Int) : this(enabled, target, kind)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val rotation = target as State<*>
                val scope = p1 as GraphicsLayerScope
                // When disabled, the layer's rotation is reset to zero instead of being left at
                // its last value.
                scope.rotationZ = if (enabled) (rotation.value as Number).toFloat() else 0f
                Unit
            }
            1 -> {
                val context = target as Context
                // A context that is not an Activity yields a null window, so both flag calls are
                // skipped by the safe call.
                val activity = context as? Activity
                val window: Window? = activity?.window
                if (enabled) {
                    window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                // This branch returns a DisposableEffectHandle built from the window, possibly
                // null, and the constant 3.
                DisposableEffectHandle(window, 3)
            }
            2 -> SliderKt.b(enabled, target as SliderState, p1 as SemanticsPropertyReceiver)
            3 -> {
                val owner = target as androidx.activity.compose.ComposeBackHandler
                val scope = p1 as LifecycleStartStopEffectScope
                owner.isBackEnabled = enabled
                // Enabled on start, then forced off when the lifecycle stops or the effect is
                // disposed.
                scope.onStopOrDispose { owner.isBackEnabled = false }
            }
            else -> {
                // Any kind other than 0 to 3 reaches this branch.
                val handler = target as androidx.activity.compose.PredictiveBackHandlerCallback
                val scope = p1 as LifecycleStartStopEffectScope
                handler.setIsEnabled(enabled)
                scope.onStopOrDispose { handler.setIsEnabled(false) }
            }
        }
    }
}
