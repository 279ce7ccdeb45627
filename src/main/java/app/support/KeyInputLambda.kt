/*
 * Runs a single-argument callback chosen by classId, casting the receiver bound to the function
 * reference for each branch. Branch 0 turns a key event into a text edit and returns whether the
 * event was consumed: a typed character becomes a commit command, and any other key-down is mapped
 * to a command run against a prepared selection. Other branches cancel a continuation, launch
 * pointer-event dispatch at an offset, append a function to a hub's pending actions, and handle
 * focus changes on a clickable node.
 */
package app.support

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.CommitTextCommand
import app.clickable.ClickableNode
import app.clickable.FinishPressSuspend
import app.compose.interop.InteropLambda
import app.gesture.DispatchPointerEventSuspend
import app.gesture.PointerEventCallback
import app.gesture.PointerEventNode
import app.registry.ListenerHub
import app.pointer.LocalPointerEventHandler
import app.pointer.PointerEventHandler
import app.textselection.PreparedTextSelection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * classId is fixed at construction, and any value above 3 reaches the focus branch.
 */
class KeyInputLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val event = obj as KeyEvent
                val handler = receiver as TextKeyInputHandler
                val selectionMemory = handler.selectionMemory
                val editable = handler.editable
                var consumed = true
                // Only typed events are resolved to a code point; any other event gets null and
                // falls through to the key-down mapping.
                val codePoint = if (isTypedEvent(event)) handler.codePointResolver.resolve(event) else null
                val command = if (codePoint != null) {
                    // appendCodePoint gives two UTF-16 chars for a supplementary character, and
                    // newCursorPosition 1 places the cursor right after the inserted text.
                    CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
                if (command != null) {
                    if (editable) {
                        handler.applyCommands(listOf(command))
                        selectionMemory.cachedOffset = null
                    } else {
                        // A typed character on a field that is not editable is reported as
                        // unconsumed, so the event can propagate.
                        consumed = false
                    }
                } else if (event.type == KeyEventType.KeyDown) {
                    val keyCommand = handler.keyMapping.map(event)
                    // Commands that edit text run only when the field is editable, while commands
                    // with editsText false run on read-only fields too.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // The command lambda may set handled to false, and that value becomes the
                        // return value.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val commandAction = InteropLambda(keyCommand, handler, handled, 8)
                        val value = handler.value
                        val preparedSelection = PreparedTextSelection(
                            value,
                            handler.offsetMapping,
                            handler.state.layoutResult,
                            selectionMemory
                        )
                        commandAction.invoke(preparedSelection)
                        // onValueChange fires only when the command changed the selection or the
                        // text, so a command that changes nothing causes no callback.
                        if (preparedSelection.selection != value.selection ||
                            preparedSelection.annotatedString != value.annotatedString
                        ) {
                            handler.onValueChange.invoke(
                                preparedSelection.initialValue.copy(
                                    annotatedString = preparedSelection.annotatedString,
                                    selection = preparedSelection.selection
                                )
                            )
                        }
                        val editHistory = handler.editHistory
                        if (editHistory != null) {
                            // forceNextSnapshot is set for every command that runs, including one
                            // that changed nothing.
                            editHistory.forceNextSnapshot = true
                        }
                        consumed = handled.element
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                return consumed
            }
            1 -> {
                (receiver as kotlinx.coroutines.CancellableContinuation<*>).cancel(obj as Throwable?)
                return Unit
            }
            2 -> {
                val offset = obj as Offset
                val node = receiver as PointerEventNode
                // Without a provided handler, the offset is ignored.
                val pointerEventHandler = node.currentValueOf(LocalPointerEventHandler) as PointerEventHandler?
                if (pointerEventHandler != null) {
                    val callback = PointerEventCallback(node, offset)
                    // Dispatch runs in the node's scope, so this branch returns without waiting
                    // for it.
                    node.coroutineScope.launch {
                        DispatchPointerEventSuspend(node, pointerEventHandler, callback)
                    }
                }
                return Unit
            }
            3 -> {
                (receiver as ListenerHub).pendingActions.add(obj as Function1<*, *>)
                return Unit
            }
            else -> {
                val focused = obj as Boolean
                val node = receiver as ClickableNode
                val keyPressInteractions = node.keyPressInteractions
                if (focused) {
                    node.onFocused()
                } else {
                    if (node.interactionSource != null) {
                        // Each pending key press is finished in its own coroutine, and only when
                        // an interaction source exists to receive it.
                        keyPressInteractions.forEachValue { press ->
                            node.coroutineScope.launch {
                                FinishPressSuspend(node, press)
                            }
                        }
                    }
                    // The map is cleared at once, before the launched coroutines run; each
                    // coroutine already holds its own press.
                    keyPressInteractions.clear()
                    node.onUnfocused()
                }
                return Unit
            }
        }
    }
}
