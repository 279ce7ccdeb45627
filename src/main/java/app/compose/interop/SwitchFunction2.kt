// Reaches internal coroutine members for the flow invariant check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.interop

import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.compose.editing.PasteHooks
import app.compose.textfield.DragHandler
import app.compose.textinput.ClipboardPasteHandler
import app.compose.textinput.TextEditOps
import app.presentation.ReportSummary
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.presentation.auth.subscriptionImageContent
import com.solsavia.aizahboutiquekmm.presentation.screens.detailSlotContent
import com.solsavia.aizahboutiquekmm.presentation.screens.movementRowContent
import com.solsavia.aizahboutiquekmm.presentation.screens.reportSummaryContent
import com.solsavia.aizahboutiquekmm.presentation.screens.saleItemContent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

/** Two-argument function whose behaviour is chosen by [kind]; [captured] is the value it works on. */
class SwitchFunction2 : (Any?, Any?) -> Any? {
    /**
     * Receiver of the selected branch; its required type depends on kind.
     */
    val captured: Any?
    val kind: Int

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val node = captured as ScrollNode
                val x = p1 as Float
                val y = p2 as Float
                // The scroll is launched on the node's scope and true is returned at once, before
                // the scroll has run.
                node.coroutineScope.launch {
                    node.scrollBy(x, y)
                }
                return true
            }
            1 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligns a zero-size box inside size, which gives the position of the alignment
                // point within that area for the given layout direction.
                return alignment.align(IntSize.Zero, size, direction)
            }
            2 -> {
                // Branches 2 and 5 to 8 pass the captured value to a content function together
                // with the Composer and the Int argument, and return its result.
                return subscriptionImageContent(captured as ImageBitmap, p1 as Composer, p2 as Int)
            }
            3 -> {
                val handler = captured as DragHandler
                // Only the offset in p2 is used; p1 is ignored.
                handler.onDrag(p2 as Offset)
                return Unit
            }
            4 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first delimiter at or after startIndex, case-sensitive. It returns the
                // index paired with 1, one character, or null when none is left. For example,
                // delimiters [','] in "a,b" from index 0 give (1, 1).
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                val range: Pair<Int, Int>?
                if (index < 0) {
                    range = null
                } else {
                    range = Pair(index, 1)
                }
                return range
            }
            5 -> {
                return reportSummaryContent(captured as ReportSummary, p1 as Composer, p2 as Int)
            }
            6 -> {
                return detailSlotContent(captured as (Composer, Int) -> Unit, p1 as Composer, p2 as Int)
            }
            7 -> {
                return saleItemContent(captured as SaleItem, p1 as Composer, p2 as Int)
            }
            8 -> {
                return movementRowContent(captured as InventoryMovement, p1 as Composer, p2 as Int)
            }
            9 -> {
                // Counts, element by element, how well the emitting context matches the
                // collector's context. Matching elements add one. Any other non-Job element that
                // differs sets the count to Int.MIN_VALUE, which marks a mismatch.
                val collector = captured as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // Walk up through scoped coroutines until the collector's job or a foreign job is reached.
                    while (true) {
                        var parentJob: Job? = null
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        val handle = emissionParentJob.parentHandle
                        if (handle != null) {
                            parentJob = handle.parent
                        }
                        emissionParentJob = parentJob
                    }
                    // The walk must end exactly at the collector's own job. Otherwise the emission
                    // came from a different coroutine, and this throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element is counted only when the collector's context has a job as
                    // well.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            10 -> {
                val pasteHandler = captured as ClipboardPasteHandler
                val entry = p1 as ClipEntry
                // Composition is finished and the history committed before the clip is read.
                pasteHandler.finishComposition()
                pasteHandler.history.commit()
                // The first pass only checks whether any item holds text; clips with no text
                // produce no edit.
                val itemCount = entry.clipData.itemCount
                var hasText = false
                for (i in 0 until itemCount) {
                    hasText = hasText || entry.clipData.getItemAt(i).text != null
                }
                val text: String?
                if (hasText) {
                    // Join the text of all items, one per line.
                    val builder = StringBuilder()
                    // For example, items "a", no text and "b" join into "a\nb"; items without text
                    // add no separator.
                    val textItemCount = entry.clipData.itemCount
                    var appended = false
                    for (i in 0 until textItemCount) {
                        val itemText = entry.clipData.getItemAt(i).text
                        if (itemText != null) {
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(itemText)
                            appended = true
                        }
                    }
                    text = builder.toString()
                } else {
                    text = null
                }
                // Runs before the edit is made, and also when there is no text to paste.
                PasteHooks.beforePaste(pasteHandler)
                if (text != null) {
                    TextEditOps.replaceSelection(pasteHandler.fieldState, text)
                }
                // Returns true whether or not the clip held text.
                return true
            }
            11 -> {
                // Branches 11 to 13 pass the captured value and both arguments on unchanged and
                // return that result.
                return SnapshotStateObserver.a(captured as SnapshotStateObserver, p1 as Set<Any?>, p2 as Snapshot)
            }
            12 -> {
                return AndroidParagraph.a(captured as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            }
            13 -> {
                return SavedStateHandleSaverKt.b(captured as Saver<Any?, Any>, p1 as SaverScope, p2 as MutableState<Any?>)
            }
            else -> {
                val lastOffset = captured as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Consumes the pointer change and keeps only the latest offset, as its packed Long
                // value, in the shared ref.
                change.consume()
                lastOffset.element = offset.packedValue
                return Unit
            }
        }
    }
}
