/*
 * Routes each emitted value to a target whose type depends on kind. It can record the current
 * session, send into a producer channel, capture one value and then abort, start stylus
 * handwriting, restart input, or forward cursor anchor info to the input method manager. Kinds 3
 * and 4 ignore the value.
 */
package app.firebase.registry

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.channels.ProducerSendScope
import app.channels.SendingCoroutine
import app.flow.internal.FlowAbortException
import app.flow.internal.FlowCombine
import app.text.input.CursorAnchorInfoForwarder
import app.text.input.InputMethodController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(
    private val target: Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val provider = target as SessionDatastore
                // Each emission overwrites the previous one, so currentSession always holds the
                // latest session.
                provider.currentSession.set(value as SessionDetails?)
            }
            1 -> {
                val scope = target as ProducerSendScope
                // A null value is sent as FlowCombine.NULL_VALUE instead.
                val node = value ?: FlowCombine.NULL_VALUE
                (scope as SendingCoroutine).channel.send(node)
            }
            2 -> {
                val resultHolder = target as Ref.ObjectRef<Any?>
                resultHolder.element = value
                // The abort is tagged with this collector, so the caller can tell its own early
                // stop from other aborts, as ChainedFlow kind 3 does by comparing owner.
                throw FlowAbortException(this)
            }
            3 -> {
                val controller = target as InputMethodController
                // Below API 34 nothing happens for this kind.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.inputMethodManager().startStylusHandwriting(controller.view as View)
                }
            }
            4 -> {
                (target as InputMethodController).restartInput()
            }
            else -> {
                val info = value as CursorAnchorInfo
                val controller = (target as CursorAnchorInfoForwarder).controller
                controller.cursorInputMethodManager().updateCursorAnchorInfo(controller.view as View, info)
            }
        }
    }
}
