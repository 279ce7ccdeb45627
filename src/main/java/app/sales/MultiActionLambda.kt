/*
 * Bundles many small UI and serialization actions into one no-argument function object whose
 * branch is chosen by an integer kind. Each branch casts target and payload to the types that
 * branch expects, so a caller must pair each kind with matching objects, or a ClassCastException
 * is thrown. Some branches act only for their side effects and return Unit. Others return a value:
 * a focus code, a cursor offset, or whatever a delegated helper returns. Kinds 0 to 20 have their
 * own branches, and every other kind falls through to the pinnable-container lookup.
 */
package app.sales

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntSize
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import callbacks.BinaryCallbackNode
import callbacks.CallbackNode
import channels.BufferedPort
import channels.SendPort
import collection.ObservedValueSet
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import modifier.FocusHolderNode
import modifier.OutlineCacheNode
import selection.FieldSelectionManager
import sqlite.DatabaseHandle
import textfield.TextFieldNode
import textfield.WindowFocusNode
import textinput.FocusTracker
import textlayout.DragHandle

/**
 * Runs one of several small actions, chosen by [kind], on [target] and [payload].
 */
class MultiActionLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : () -> Any? {

    /**
     * The arguments are swapped on the way in: the pager state becomes the target and the list
     * state becomes the payload, which is the layout that kind 3 reads.
     */
    constructor(listState: State<*>, pager: MutableState<*>) : this(3, pager, listState)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A load is requested only while the UI state held in the payload says more pages
                // can be loaded, so calling this again at the end of the list does nothing.
                val vm = target as PagingViewModel
                val state = payload as State<*>

                if ((state.value as PagingUiState).pagingState.canLoadMore) {
                    vm.onAction(PagingAction.LoadMore)
                }

                Unit
            }

            1 -> {
                // The two callbacks run in order, first then second. If the first throws, the
                // second never runs.
                val first = target as () -> Any?
                val second = payload as () -> Any?

                first.invoke()
                second.invoke()

                Unit
            }

            2 -> {
                val onChange = target as (Any?) -> Any?
                val selectedIds = payload as SnapshotStateList<*>
                // toList passes the callback a plain copy of the selected ids, not the live
                // snapshot list, so later edits to the selection do not change what the callback
                // received.
                onChange.invoke(selectedIds.toList())
                Unit
            }

            3 -> {
                val listState = payload as State<*>
                val pagerState = target as MutableState<*>

                // The list state must hold a PagingState. A null pager in the pager state just
                // skips the load.
                val state = listState.value as PagingState

                if (state.canLoadMore) {
                    val pager = pagerState.value as Pager?
                    pager?.loadMore()
                }

                Unit
            }

            4 -> {
                val node = target as WindowFocusNode
                val hasFocusChanged = payload as Ref.IntRef

                node.animation.reset()

                // 1 while the window is focused, 2 otherwise; the sign alternates on every call
                val isFocused = if (
                    node.isAttached &&
                    node.currentValueOf(LocalWindowInfo).isWindowFocused
                ) {
                    1
                } else {
                    2
                }

                val prevFocusState = hasFocusChanged.element
                // The stored value flips sign on each call and the old value goes into the
                // product. For example, starting at 1 with the window focused, this call returns 1
                // and stores -1, and the next call returns -1 if still focused or -2 if not. A
                // start value of 0 always gives 0.
                hasFocusChanged.element = prevFocusState * -1

                isFocused * prevFocusState
            }

            5 -> {
                val node = target as FocusTracker
                val currentContentState = payload as TextFieldNode

                // Focus is requested only when the tracker is not already focused and the field's
                // focus holder is still attached, so a detached node is never asked for focus.
                if (!node.isFocused) {
                    val focusNode = currentContentState.focusHolder

                    if (focusNode.isAttached) {
                        focusNode.focusTarget.requestFocus()
                    }
                }

                Unit
            }

            // Kinds 6 to 10 only cast the target and payload to the expected types and return
            // whatever the static helper on that type gives back.
            6 -> {
                val composer = target as ComposerImpl
                val reference = payload as MovableContentStateReference

                ComposerImpl.a(composer, reference)
            }

            7 -> {
                val recomposer = target as ObservedValueSet
                val composition = payload as ControlledComposition

                Recomposer.d(recomposer, composition)
            }

            8 -> {
                val contextHolder = target as CompositionErrorContextImpl
                val value = payload

                CompositionErrorContextImpl.b(contextHolder, value)
            }

            9 -> {
                val driver = target as AndroidSqliteDriver
                val database = payload as DatabaseHandle

                AndroidSqliteDriver.a(driver, database)
            }

            10 -> {
                val driver = target as AndroidSqliteDriver
                val target = payload as String

                AndroidSqliteDriver.b(driver, target)
            }

            11 -> {
                // Works out where to draw the drag cursor: the dragged handle's text offset gives
                // the line, the drag position gives x clamped to that line's horizontal extent,
                // and y is the line's vertical centre. Any missing piece gives Offset.Unspecified.
                val prepareCursor = target as FieldSelectionManager
                val contentSize = payload as MutableState<*>

                val size = contentSize.value as IntSize
                val rawCursorPosition = prepareCursor.currentDragPosition()

                val result = if (rawCursorPosition != null) run cursor@{
                    val pos = rawCursorPosition
                    val annotatedText = prepareCursor.transformedText()

                    if (annotatedText == null || annotatedText.isEmpty()) {
                        null
                    } else {
                        val textLayoutResultProxy =
                            prepareCursor.draggingHandle.value as DragHandle?

                        val index: Int
                        // With no handle being dragged, the result is null. The cursor and the
                        // selection start both use the selection's start, and the selection end
                        // uses its end.
                        when (textLayoutResultProxy) {
                            null -> return@cursor null
                            DragHandle.Cursor, DragHandle.SelectionStart -> {
                                val transformedSelectionStart =
                                    prepareCursor.fieldValue().selection

                                index = transformedSelectionStart.start
                            }

                            DragHandle.SelectionEnd -> {
                                val transformedSelectionEnd =
                                    prepareCursor.fieldValue().selection

                                index = transformedSelectionEnd.end
                            }

                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }

                        val textLayoutState = prepareCursor.state ?: return@cursor null
                        val layoutResult = textLayoutState.layoutResult() ?: return@cursor null

                        val transformedText =
                            prepareCursor.state?.run { delegate.text } ?: return@cursor null

                        // The index is in original text, so it is mapped into transformed text and
                        // clamped to its length before the line lookup, which keeps
                        // getLineForOffset in range.
                        val transformedOffset = prepareCursor.offsetMapping.originalToTransformed(index)
                        val offset =
                            transformedOffset.coerceIn(0, transformedText.length)

                        val cursorAbsoluteX = layoutResult.toInnerCoordinates(pos).x

                        val textLayoutCursor = layoutResult.value
                        val lineIndex = textLayoutCursor.getLineForOffset(offset)

                        val lineStart = textLayoutCursor.getLineLeft(lineIndex)
                        val lineEnd = textLayoutCursor.getLineRight(lineIndex)

                        // For example, with a line spanning x 0 to 220, a drag at x 350 clamps to
                        // 220, a distance of 130. In a container 200 wide, half is 100, so the
                        // cursor is hidden. A zero container size skips this check, and the
                        // integer halving turns a width of 201 into 100.
                        val clampedX =
                            cursorAbsoluteX.coerceIn(
                                minOf(lineStart, lineEnd),
                                maxOf(lineStart, lineEnd)
                            )

                        val isContainerWidthValid = size != IntSize.Zero
                        val halfContainerWidth = size.width / 2

                        val distance =
                            kotlin.math.abs(cursorAbsoluteX - clampedX)

                        if (isContainerWidthValid &&
                            distance > halfContainerWidth
                        ) {
                            return@cursor null
                        }

                        val highlightTopY =
                            textLayoutCursor.getLineTop(lineIndex)

                        val highlightBottomY =
                            textLayoutCursor.getLineBottom(lineIndex)

                        // y is the line's vertical midpoint, for example 20 for a line from 10 to
                        // 30.
                        val centeredY =
                            highlightTopY + (highlightBottomY - highlightTopY) / 2f

                        Offset(clampedX, centeredY)
                    }
                } else {
                    null
                }

                // Every null path, including no drag position or empty text, ends as
                // Offset.Unspecified, never null.
                result ?: Offset.Unspecified
            }

            12 -> {
                val node = target as CallbackNode
                val onHover = payload as () -> Any?
                node.onEvent = onHover
                Unit
            }

            13 -> {
                val node = target as BinaryCallbackNode
                val onHover = payload as (Any?, Any?) -> Any?

                node.onEvent = onHover
                Unit
            }

            // Kinds 14 to 18 cast the pair and return what the static helper returns. Note that
            // some of these branches take the serial name or descriptor from the target and others
            // from the payload.
            14 -> {
                val serialName = target as String
                val serializer = payload as SealedClassSerializer<*>

                SealedClassSerializer.c(serialName, serializer)
            }

            15 -> {
                val serializer = target as EnumSerializer<*>
                val serialName = payload as String
                EnumSerializer.a(serializer, serialName)
            }

            16 -> {
                val serialName = target as String
                val serializerName = payload as ObjectSerializer<*>

                ObjectSerializer.b(serialName, serializerName)
            }

            17 -> {
                val json = payload as Json
                val descriptor = target as SerialDescriptor

                JsonNamesMapKt.a(descriptor, json)
            }

            18 -> {
                val namingStrategy = payload as JsonNamingStrategy
                val descriptor = target as SerialDescriptor

                JsonNamesMapKt.b(descriptor, namingStrategy)
            }

            19 -> {
                val activeAnimateToProgressEnd: SendPort = target as BufferedPort

                // The payload is pushed whatever its type, including null.
                activeAnimateToProgressEnd.push(payload)

                Unit
            }

            20 -> {
                val fillRangeAgainstModifier = target as OutlineCacheNode
                val scope = payload as ContentDrawScope

                val size = scope.size

                // The outline is rebuilt for the current draw size and layout direction, with the
                // draw scope passed as the density.
                fillRangeAgainstModifier.outline =
                    fillRangeAgainstModifier.shape.createOutline(
                        size,
                        scope.layoutDirection,
                        scope
                    )

                Unit
            }

            else -> {
                // This branch handles kind 21, any larger kind and any negative kind. It stores
                // the node's current LocalPinnableContainer value into the shared ref for the
                // caller to read.
                val containerValueResult = target as Ref.ObjectRef<Any?>
                val pinnableContainer = payload as FocusHolderNode

                containerValueResult.element = pinnableContainer.currentValueOf(
                    LocalPinnableContainer
                )

                Unit
            }
        }
    }
}
