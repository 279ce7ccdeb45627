/*
 * Packs many small callbacks into one function type: kind selects a branch in invoke, and that
 * branch casts captured and the argument to the types it expects, so a wrong pairing fails with
 * ClassCastException only when invoke runs. The branches cover scroll bookkeeping for pager and
 * list states, text-field handles, focus and scrolling, context-menu building, drag-and-drop MIME
 * checks, view-model search events and Koin startup. Most branches return Unit. The two drag
 * branches return the negated consumed delta, and a few build and return a new object.
 */
package app.compose.interop

import android.graphics.drawable.Drawable
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import app.cache.JournalCache
import app.compose.checks.Errors
import app.compose.contextmenu.MenuBuildNode
import app.compose.contextmenu.MenuDataNode
import app.compose.lazylist.ListItemKeys
import app.compose.lazylist.ListLayoutResult
import app.compose.lazylist.ListScrollState
import app.compose.menu.MenuBuilder
import app.compose.mime.MimeKind
import app.compose.pager.PageLayoutResult
import app.compose.pager.PagerLayoutContent
import app.compose.pager.PagerScrollState
import app.compose.selection.CursorHandleState
import app.compose.selection.HandleAnchor
import app.compose.selection.HandleInfo
import app.compose.selection.HandleSemantics
import app.compose.textfield.DisposeAction
import app.compose.textfield.FocusedFieldState
import app.compose.textfield.HandleKind
import app.compose.textfield.TextScrollState
import app.compose.textfield.TraverseMarker
import app.compose.textinput.EditCommandSink
import app.compose.textinput.MimeTypesProvider
import app.compose.textinput.TextMenuAnchor
import app.di.AppModules
import app.presentation.QueryEntered
import app.presentation.ScreenEventHandler
import app.products.ProductListViewModel
import app.products.SearchChanged
import app.strings.GroupList
import app.viewmodel.LeadsViewModel
import app.viewmodel.SalesViewModel
import com.solsavia.aizahboutiquekmm.AizahBoutiqueApp
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import kotlin.math.roundToInt

/** One-argument function whose behaviour is chosen by [kind]; [captured] is the value it works on. */
class SwitchFunction1 : (Any?) -> Any? {
    /**
     * Receiver of the selected branch; its required type depends on kind and is checked only by
     * the cast in invoke.
     */
    val captured: Any?
    val kind: Int

    /**
     * Always selects branch 23, which runs the captured SwitchFunction1 on the payload of each
     * menu data node it visits.
     */
    constructor(captured: SwitchFunction1, marker: TraverseMarker?) {
        this.kind = 23
        this.captured = captured
    }

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Stores the new coordinates first, so the visibility check below uses the current
            // layout. A scroll starts only when a child was being tracked and its bounds fall
            // outside the viewport.
            0 -> {
                val node = captured as ScrollNode
                val coordinates = p1 as LayoutCoordinates
                val tracker = node.viewTracker
                tracker.coordinates = coordinates
                if (tracker.trackingChild) {
                    val bounds = tracker.childBounds()
                    if (bounds != null && !tracker.isVisible(bounds, tracker.viewportSize)) {
                        tracker.scrollRequested = true
                        tracker.startScroll()
                    }
                }
                // Cleared on every call, so one tracking request leads to at most one visibility
                // check.
                tracker.trackingChild = false
                return Unit
            }
            1 -> {
                val transformer = captured as DragOffsetTransformer
                val offset = p1 as Offset
                // The source and target come from the transformer itself, so only the offset
                // changes from call to call.
                return transformer.transform(transformer.source, offset, transformer.target)
            }
            2 -> {
                val info = p1 as InspectorInfo
                // Records the captured padding values as inspector metadata under the name
                // padding.
                info.name = "padding"
                info.properties["paddingValues"] = captured
                return Unit
            }
            3 -> {
                (captured as JournalCache).hasErrors = true
                return Unit
            }
            4 -> {
                val app = captured as AizahBoutiqueApp
                val application = p1 as KoinApplication
                // Order of Koin setup: an ERROR-level logger, then the Android context of the
                // captured app, then every module in AppModules.all.
                application.androidLogger(Level.ERROR)
                application.androidContext(app)
                application.modules(AppModules.all)
                return Unit
            }
            5 -> {
                val content: androidx.compose.foundation.lazy.LazyListIntervalContent = captured as PagerLayoutContent
                // p1 must be an Int index, and the result is returned unchanged.
                return content.f(p1 as Int, content.d)
            }
            6 -> {
                // Drag handler for the pager. The sign of the delta is flipped on the way in and
                // again on the way out, so callers pass and get back deltas in the opposite sense
                // to the pager's scroll. A delta toward an edge the pager cannot scroll past is
                // refused, and 0 is returned.
                val pagerState = captured as PagerScrollState
                var delta = -(p1 as Float)
                var consumed = 0f
                if ((!(delta < 0f) || pagerState.canScrollForward) && (!(delta > 0f) || pagerState.canScrollBackward)) {
                    // A new drag may only begin once the previous pending delta is settled to
                    // within half a pixel.
                    if (!(Math.abs(pagerState.pendingScrollDelta) <= 0.5f)) {
                        Errors.illegalState("entered drag with non-zero pending scroll")
                    }
                    // The list branch below sets no such flag.
                    pagerState.dragStarted = true
                    pagerState.pendingScrollDelta += delta
                    // Below half a pixel nothing is laid out and the amount stays pending. For
                    // example, 0.3 stays queued, while 2.6 rounds to 3 and is tried as a shift of
                    // the current layout.
                    if (Math.abs(pagerState.pendingScrollDelta) > 0.5f) {
                        val pending = pagerState.pendingScrollDelta
                        val rounded = Math.round(pending)
                        var result: PageLayoutResult? = null
                        val candidate = (pagerState.layoutResultState.value as PageLayoutResult)
                            .copyWithScrollDelta(rounded, !pagerState.hasLookahead)
                        // A null candidate, or a lookahead that rejects the same shift, leaves
                        // result null and leads to a forced remeasure.
                        if (candidate != null) {
                            val lookahead = pagerState.lookaheadResult
                            if (lookahead != null) {
                                // The lookahead result must accept the same delta, otherwise a full remeasure is needed.
                                val updated = lookahead.copyWithScrollDelta(rounded, true)
                                if (updated != null) {
                                    pagerState.lookaheadResult = updated
                                    result = candidate
                                }
                            } else {
                                result = candidate
                            }
                        }
                        // A shifted layout is applied directly, and writing the remeasure trigger
                        // lets observers of that state run again. Either way, prefetch is told how
                        // much of the pending amount was used: pending minus what is still
                        // pending.
                        if (result != null) {
                            pagerState.applyLayoutResult(result, pagerState.hasLookahead, true)
                            pagerState.remeasureTrigger.value = Unit
                            pagerState.notifyPrefetch(pending - pagerState.pendingScrollDelta, result)
                        } else {
                            pagerState.remeasurement?.forceRemeasure()
                            pagerState.notifyPrefetch(pending - pagerState.pendingScrollDelta, pagerState.layoutInfo())
                        }
                    }
                    // Anything still pending above half a pixel counts as unconsumed and is
                    // dropped. For example, p1 = 10 gives delta -10; if -4 is still pending, the
                    // consumed amount is -6, invoke returns 6 and pending goes back to 0.
                    if (!(Math.abs(pagerState.pendingScrollDelta) <= 0.5f)) {
                        delta -= pagerState.pendingScrollDelta
                        pagerState.pendingScrollDelta = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            7 -> {
                // Returns the key stored for the item at index p1.
                return (captured as ListItemKeys).keyAt(p1 as Int)
            }
            8 -> {
                // Same steps as branch 6 for a list state, except that it rounds with roundToInt
                // and never sets a drag-started flag.
                val listState = captured as ListScrollState
                var delta = -(p1 as Float)
                var consumed = 0f
                if ((!(delta < 0f) || listState.canScrollForward) && (!(delta > 0f) || listState.canScrollBackward)) {
                    if (!(Math.abs(listState.pendingScrollDelta) <= 0.5f)) {
                        Errors.illegalState("entered drag with non-zero pending scroll")
                    }
                    listState.pendingScrollDelta += delta
                    if (Math.abs(listState.pendingScrollDelta) > 0.5f) {
                        val pending = listState.pendingScrollDelta
                        val rounded = pending.roundToInt()
                        var result: ListLayoutResult? = null
                        val candidate = (listState.layoutResultState.value as ListLayoutResult)
                            .copyWithScrollDelta(rounded, !listState.hasLookahead)
                        if (candidate != null) {
                            val lookahead = listState.lookaheadResult
                            if (lookahead != null) {
                                // The lookahead result must accept the same delta, otherwise a full remeasure is needed.
                                val updated = lookahead.copyWithScrollDelta(rounded, true)
                                if (updated != null) {
                                    listState.lookaheadResult = updated
                                    result = candidate
                                }
                            } else {
                                result = candidate
                            }
                        }
                        if (result != null) {
                            listState.applyLayoutResult(result, listState.hasLookahead, true)
                            listState.remeasureTrigger.value = Unit
                            listState.notifyPrefetch(pending - listState.pendingScrollDelta, result)
                        } else {
                            listState.remeasurement?.forceRemeasure()
                            listState.notifyPrefetch(pending - listState.pendingScrollDelta, listState.layoutInfo())
                        }
                    }
                    if (!(Math.abs(listState.pendingScrollDelta) <= 0.5f)) {
                        delta -= listState.pendingScrollDelta
                        listState.pendingScrollDelta = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            9 -> {
                (captured as MutableIntState).intValue = p1 as Int
                return Unit
            }
            10 -> {
                val cursorState = captured as CursorHandleState
                val receiver = p1 as SemanticsPropertyReceiver
                // Publishes cursor-handle semantics: the Cursor kind, the handle's current
                // position and a Middle anchor.
                receiver.set(
                    HandleSemantics.infoKey,
                    HandleInfo(HandleKind.Cursor, cursorState.position(), HandleAnchor.Middle, true)
                )
                return Unit
            }
            11 -> {
                val fieldState = captured as FocusedFieldState
                // Losing focus clears the highlight by setting its index to -1; gaining focus
                // leaves the highlight as it is.
                if (!(p1 as FocusState).isFocused) {
                    fieldState.highlight.setIndex(-1)
                }
                return Unit
            }
            12 -> {
                // The returned value is the delta actually applied. For example, with offset 90
                // and max 100, a delta of 25 becomes 10 and the offset ends at 100. With offset 5,
                // a delta of -8 becomes -5 and the offset ends at 0.
                val scrollState = captured as TextScrollState
                var delta = p1 as Float
                val offset = scrollState.offsetState
                val newOffset = offset.floatValue + delta
                val maxOffset = scrollState.maxOffsetState
                // Clamp the delta so the offset stays within [0, max].
                if (newOffset > maxOffset.floatValue) {
                    delta = maxOffset.floatValue - offset.floatValue
                } else if (newOffset < 0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                return delta
            }
            13 -> {
                // Returns the group for index p1.
                return (captured as GroupList).groupAt(p1 as Int)
            }
            14 -> {
                val viewModel = captured as ProductListViewModel
                val query = p1 as String
                // Wraps the typed text in a SearchChanged event instead of calling search
                // directly.
                viewModel.onEvent(SearchChanged(query))
                return Unit
            }
            15 -> {
                val drawable = captured as Drawable
                val scope = p1 as DrawScope
                val canvas = scope.drawContext.canvas
                // Sizes the drawable to the whole draw area, dropping fractional pixels, then
                // draws it on the Android canvas underneath.
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
                return Unit
            }
            16 -> {
                // A factory: every call builds a new view model over the captured repository.
                return SalesViewModel(captured as SaleRepository)
            }
            17 -> {
                (captured as SalesViewModel).search(p1 as String)
                return Unit
            }
            18 -> {
                // A factory: every call builds a new leads view model over the captured
                // repository.
                return LeadsViewModel(captured as LeadRepository)
            }
            19 -> {
                (captured as LeadsViewModel).search(p1 as String)
                return Unit
            }
            20 -> {
                val handler = captured as ScreenEventHandler
                val text = p1 as String
                // Reaches the handler as a QueryEntered event.
                handler.onEvent(QueryEntered(text))
                return Unit
            }
            21 -> {
                val node = captured as MenuBuildNode
                val builder = p1 as MenuBuilder
                // LocalContext is read from the node at the moment the menu is built, and it is
                // passed to onBuild together with the builder.
                node.onBuild.invoke(builder, node.currentValueOf(LocalContext))
                return Unit
            }
            22 -> {
                // The roles are reversed here: the argument is the function, and it runs on the
                // captured builder.
                val builder = captured as MenuBuilder
                (p1 as (Any?) -> Any?).invoke(builder)
                return Unit
            }
            23 -> {
                val function = captured as SwitchFunction1
                val node = p1 as TraversableNode
                // Any node that is not a MenuDataNode is an error. Each matching node has the
                // captured function run on its payload, and true is returned for it.
                if (node !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                function.invoke(node.payload)
                return true
            }
            24 -> {
                // Wraps the captured provider in a DisposeAction of kind 4; branch 28 and the
                // default branch do the same for other targets with kinds 5 and 7.
                return DisposeAction(captured as BasicTextContextMenuProvider, 4)
            }
            25 -> {
                (captured as EditCommandSink).apply(p1 as EditCommand)
                return Unit
            }
            26 -> {
                val anchor = captured as TextMenuAnchor
                val coordinates = p1 as LayoutCoordinates
                // Missing selection bounds fall back to Rect.Zero, but missing anchor coordinates
                // raise an error. Both values and the caller's coordinates are passed on, and that
                // result is returned.
                var bounds = anchor.selectionManager.selectionBounds.value as Rect?
                if (bounds == null) {
                    bounds = Rect.Zero
                }
                val anchorCoordinates = anchor.layoutHolder.coordinates()
                if (anchorCoordinates == null) {
                    Errors.illegalStateForNull("Required value was null.")
                }
                return androidx.compose.foundation.text.contextmenu.modifier.b.b(bounds, anchorCoordinates, coordinates)
            }
            27 -> {
                val provider = captured as MimeTypesProvider
                val clipDescription = (p1 as DragAndDropEvent).toAndroidDragEvent().clipDescription
                // The supported types are fetched again on every drag event.
                val types = provider.invoke() as Iterable<MimeKind>
                var accepted = false
                // Accepted when any supported type is the wildcard or is offered by the drag.
                if (types !is Collection<*> || !types.isEmpty()) {
                    for (type in types) {
                        if (type != MimeKind.Wildcard && !clipDescription.hasMimeType(type.value)) {
                            continue
                        }
                        accepted = true
                        break
                    }
                }
                return accepted
            }
            28 -> {
                return DisposeAction(captured as androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem, 5)
            }
            else -> {
                return DisposeAction(captured as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState, 7)
            }
        }
    }
}
