/*
 * Packs many small one-argument callbacks into one class: each instance stores an integer kind and
 * two captured values, and invoke casts those captures and its argument to the types that kind
 * expects before running that branch. The branches cover drag and scroll deltas, placement of
 * measured children, insets and content-observer setup tied to a DisposableEffect, link styling
 * and clipping in text, lazy list and grid content, and a few screen actions on view models,
 * navigation and state. Instances share no state; each call acts only on its own captures and
 * argument. A kind paired with the wrong capture types fails with a ClassCastException at the
 * first cast, and any kind above 28 falls to the else branch.
 */
package app.compose.interop

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.viewmodel.LeadsViewModel
import app.product.ProductEditViewModel
import app.product.ProductFormState
import app.product.ProductListState
import app.products.ProductListViewModel
import app.product.UpdateSku
import app.sales.NewSaleViewState
import app.sales.SaleRefundViewModel
import app.presentation.effects.LazyListContent
import app.backup.ui.BackupViewModel
import app.ui.ImportBackupTask
import app.backup.ui.LazyListItemContent
import app.ui.ListContentType
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import com.solsavia.aizahboutiquekmm.presentation.products.screens.`ProductListScreenKt$ProductListScreen$lambda$10$0$1$0$$inlined$items$default$4`
import com.solsavia.aizahboutiquekmm.presentation.screens.`SaleDetailScreenKt$PartialRefundDialog$lambda$7$0$2$0$$inlined$items$default$4`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform
import kotlin.math.roundToInt

/**
 * The fields are plain JVM fields, so a caller can build an instance with any kind directly;
 * invoke relies on captured1, captured2 and the argument matching that kind.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : (Any?) -> Any? {

    /**
     * Fixes kind to 18, stores the range as captured1 and the observer as captured2; the scope
     * argument is not kept.
     */
    constructor(scope: TextLinkScope, range: AnnotatedString.Range<*>, linkState: androidx.compose.foundation.text.LinkStateInteractionSourceObserver) :
        this(18, range, linkState)

    /**
     * Casts to generic types such as State, MutableState, Pair or function types only check the
     * raw class at runtime, so a wrong type argument surfaces later, when a value is actually
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch returns Unit except kind 10, which returns its list of pairs, and kinds 8,
        // 11, 14, 17 and 22, which return whatever their last call returns.
        return when (kind) {
            // The DragDelta offset is sign-adjusted, reduced to the node's axis and turned into an
            // absolute target by newOffsetForDelta before dragTo, so the state decides the
            // resulting position.
            0 -> {
                val node = captured1 as androidx.compose.foundation.gestures.AnchoredDraggableNode<*>
                val target = captured2 as androidx.compose.foundation.gestures.AnchoredDragScope
                val available = (value as androidx.compose.foundation.gestures.DragEvent.DragDelta).delta
                // reverseDirection is nullable here; any non-null value wins over the
                // layout-direction rule below.
                val reverse = node.reverseDirection
                // Without an explicit direction, horizontal RTL layouts invert the delta.
                val inverted = reverse
                    ?: (node.requireLayoutDirection() == LayoutDirection.Rtl && node.orientation == androidx.compose.foundation.gestures.Orientation.Horizontal)
                // Multiplying by 1f leaves the offset as it is; only the inverted case changes
                // sign, e.g. (12, 3) becomes (-12, -3).
                val nested = if (inverted) available * -1f else available * 1f
                // For a horizontal node the x part is used, so the example above yields -12 and
                // the cross-axis part is dropped.
                val axis = if (node.orientation == androidx.compose.foundation.gestures.Orientation.Vertical) nested.y else nested.x
                target.dragTo(node.state.newOffsetForDelta(axis))
                Unit
            }
            // Removes only this request from the queue's requests; other pending requests stay
            // queued.
            1 -> {
                val queue = captured1 as androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
                val slot = captured2 as androidx.compose.foundation.gestures.ContentInViewNode.Request
                queue.requests.remove(slot)
                Unit
            }
            // Unlike kind 0, reverseDirection is a plain Boolean with no layout-direction
            // fallback, and the axis value goes to dragBy as a relative delta, not an absolute
            // offset.
            2 -> {
                val dragScope = captured1 as androidx.compose.foundation.gestures.DragScope
                val state = captured2 as androidx.compose.foundation.gestures.DraggableNode
                val available = (value as androidx.compose.foundation.gestures.DragEvent.DragDelta).delta
                val a = if (state.reverseDirection) available * -1f else available * 1f
                val orientation = state.orientation
                dragScope.dragBy(if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) a.y else a.x)
                Unit
            }
            3 -> {
                val scrollScope = captured1 as androidx.compose.foundation.gestures.NestedScrollScope
                val state = captured2 as androidx.compose.foundation.gestures.ScrollingLogic
                val available = (value as androidx.compose.foundation.gestures.DragEvent.DragDelta).delta
                // Keep only the component along the scroll axis.
                val projected = if (state.orientation == androidx.compose.foundation.gestures.Orientation.Horizontal) {
                    available.copy(y = 0f)
                } else {
                    available.copy(x = 0f)
                }
                // A full Offset is passed with the cross-axis part zeroed, e.g. for a vertical
                // state (5, 20) becomes (0, 20), and the scroll is reported as user input.
                scrollScope.scrollByWithOverscroll(projected, NestedScrollSource.UserInput)
                Unit
            }
            // The value is read, reset to 0f, and only then passed to the continuation, so the
            // continuation receives the old value while the state already reads zero.
            4 -> {
                val resultHolder = captured1 as androidx.compose.foundation.gestures.UpdatableAnimationState
                val cont = captured2 as (Any?) -> Any?
                val lastVelocity = resultHolder.value
                resultHolder.value = 0f
                cont(lastVelocity)
                Unit
            }
            5 -> {
                val offset = captured1 as androidx.compose.foundation.layout.OffsetNode
                val placeable = captured2 as Placeable
                val placementScope = value as Placeable.PlacementScope
                with(placementScope) {
                    // roundToPx comes from the placement scope's density and rounds to whole
                    // pixels; placeRelative mirrors x in right-to-left layouts, place does not.
                    if (offset.c) placeable.placeRelative(offset.a.roundToPx(), offset.b.roundToPx())
                    else placeable.place(offset.a.roundToPx(), offset.b.roundToPx())
                }
                Unit
            }
            6 -> {
                val offset = captured1 as androidx.compose.foundation.layout.OffsetPxNode
                val placeable = captured2 as Placeable
                val placementScope = value as Placeable.PlacementScope
                // The position is obtained by calling the captured function with the placement
                // scope each time this runs, not fixed when measuring.
                val position = offset.a.invoke(placementScope) as IntOffset
                with(placementScope) {
                    // Both paths place with a layer; the relative one mirrors x under a
                    // right-to-left layout.
                    if (offset.b) placeable.placeRelativeWithLayer(position.x, position.y)
                    else placeable.placeWithLayer(position.x, position.y)
                }
                Unit
            }
            7 -> {
                val offset = captured1 as androidx.compose.foundation.layout.PaddingNode
                val placeable = captured2 as Placeable
                val placementScope = value as Placeable.PlacementScope
                with(placementScope) {
                    // Same pattern as kind 5 with this node's own fields; the boolean picks
                    // mirrored or direct placement.
                    if (offset.e) placeable.placeRelative(offset.a.roundToPx(), offset.b.roundToPx())
                    else placeable.place(offset.a.roundToPx(), offset.b.roundToPx())
                }
                Unit
            }
            // Setup runs only while host.t is zero, and host.t is incremented on every call, so a
            // second effect on the same holder skips registration; each effect's dispose calls
            // decrementAccessors with this view.
            8 -> {
                val host = captured1 as androidx.compose.foundation.layout.WindowInsetsHolder
                val view = captured2 as View
                val listener = host.u
                // The first accessor registers the insets listener on the view.
                if (host.t == 0) {
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // An unattached view gets no request here; the same listener is also added as
                    // an attach-state listener and as the insets animation callback.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                host.t++
                (value as androidx.compose.runtime.DisposableEffectScope).onDispose { host.decrementAccessors(view) }
            }
            // The chosen customer is written to the shared state before popping, so the value is
            // already set when the back stack changes.
            9 -> {
                val navController: NavController = captured1 as NavHostController
                val selected = captured2 as MutableState<CustomerProfile?>
                val customer = value as CustomerProfile
                selected.value = customer
                navController.popBackStack()
                Unit
            }
            // value is the line index; each item on that line gets a pair of its item index and
            // the child constraints for the slots it spans, and an empty span list gives an empty
            // result.
            10 -> {
                val measureHelper = captured1 as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
                val gridProvider: androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider = captured2 as androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
                val line = measureHelper.getLineConfiguration(value as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                // Capacity equals the span count, one pair per item.
                val result = ArrayList<Any?>(spans.size)
                var startSlot = 0
                // startSlot adds up the spans so each item starts where the previous ended.
                // Example: a line starting at item 6 with spans 1, 2, 1 yields item 6 at slot 0
                // width 1, item 7 at slot 1 width 2 and item 8 at slot 3 width 1.
                for (i in 0 until spans.size) {
                    val slotSpan = (spans[i] as androidx.compose.foundation.lazy.grid.GridItemSpan).currentLineSpan
                    val constraints = gridProvider.childConstraints(startSlot, slotSpan)
                    result.add(Pair(itemIndex, constraints))
                    itemIndex++
                    startSlot += slotSpan
                }
                result
            }
            // value is used as the line number; a span from gridProvider.f and constraints from
            // gridProvider.a starting at slot 0 are passed with it to layoutHelper.f, whose return
            // value becomes the result.
            11 -> {
                val gridProvider: androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider = captured1 as androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
                val layoutHelper = captured2 as androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
                val line = value as Int
                val spanProvider = gridProvider.f
                val span = spanProvider.d(line)
                val constraints = gridProvider.a(0, span)
                layoutHelper.f(line, 0, span, layoutHelper.d, constraints)
            }
            // Every captured entry must be a MeasuredPage; each is placed with the placement scope
            // as receiver inside withMotionFrameOfReferencePlacement.
            12 -> {
                val deferredValue = captured1 as MutableState<*>
                val deferredValueComputers = captured2 as ArrayList<*>
                (value as Placeable.PlacementScope).withMotionFrameOfReferencePlacement(
                    { deferredValueComputers.forEach { (it as androidx.compose.foundation.pager.MeasuredPage).place(this) } }
                )
                deferredValue.value
                Unit
            }
            // Turns a fling distance into a whole-page delta and retargets the pager relative to
            // its current page.
            13 -> {
                val pageScroll = captured1 as androidx.compose.foundation.pager.PagerWrapperFlingBehavior
                val scrollScope = captured2 as androidx.compose.foundation.gestures.ScrollScope
                val distance = value as Float
                val state = pageScroll.pagerState
                // Dividing by the page size with spacing and rounding gives the page count: with
                // 400 px pages, 650 px gives 1.625 and rounds to 2, while -150 px gives -0.375 and
                // rounds to 0. A zero page size maps to 0 instead of dividing by zero, so the
                // target stays the current page.
                val pageDelta = (
                    if (state.`getPageSizeWithSpacing$foundation_release`() != 0) {
                        distance / state.`getPageSizeWithSpacing$foundation_release`()
                    } else {
                        0.0F
                    }
                ).roundToInt()
                state.updateTargetPage(scrollScope, state.currentPage + pageDelta)
                Unit
            }
            // The observer is registered for the show_password system setting without descendant
            // notification (false), and the same observer is unregistered on dispose, so each
            // registration has a matching removal.
            14 -> {
                val context = captured1 as androidx.compose.foundation.text.ContentResolverForSecureTextField
                val observer = captured2 as android.database.ContentObserver
                val uri: Uri = Settings.System.getUriFor("show_password")
                context.registerContentObserver(uri, false, observer)
                (value as androidx.compose.runtime.DisposableEffectScope).onDispose { context.unregisterContentObserver(observer) }
            }
            // TextFieldValue equality covers text, selection and composition, so a callback fires
            // when any of these differ and never for an equal value.
            15 -> {
                val textField = captured1 as TextFieldValue
                val onValueChange = captured2 as (Any?) -> Any?
                val latest = value as TextFieldValue
                if (textField != latest) onValueChange.invoke(latest)
                Unit
            }
            // Children are measured here and each result is placed at the offset its function
            // returns now, or at IntOffset.Zero when the pair has no function; a null array places
            // nothing.
            16 -> {
                val placeables = captured1 as List<*>
                val measureBlock = captured2 as androidx.compose.foundation.text.LinksTextMeasurePolicy
                val scope = value as Placeable.PlacementScope
                val array = measureWithTextRangeMeasureConstraints(placeables as List<androidx.compose.ui.layout.Measurable>, measureBlock.shouldMeasureLinks)
                if (array != null) {
                    var i = 0
                    val size = array.size
                    while (i < size) {
                        val (placeable, offset) = array[i] as Pair<Placeable, (() -> IntOffset)?>
                        with(scope) {
                            placeable.place(offset?.invoke() ?: IntOffset.Zero)
                        }
                        i++
                    }
                }
                Unit
            }
            // On dispose, a press still held in the state is answered with a Cancel for that same
            // press via tryEmit and the state is set to null, so collectors of the interaction
            // source do not see an unfinished press; a null state emits nothing.
            17 -> {
                val disposeHost = captured1 as MutableState<*>
                val holder = captured2 as androidx.compose.foundation.interaction.MutableInteractionSource
                (value as androidx.compose.runtime.DisposableEffectScope).onDispose { (disposeHost.value as androidx.compose.foundation.interaction.PressInteraction.Press?)?.let { holder.tryEmit(androidx.compose.foundation.interaction.PressInteraction.Cancel(it)); (disposeHost as MutableState<Any?>).value = null } }
            }
            // Focused, hovered and pressed styles are layered in that order, each merged over the
            // previous result, so a later state wins where attributes conflict.
            18 -> {
                val range = captured1 as AnnotatedString.Range<LinkAnnotation>
                val selectedLinkState = (captured2 as androidx.compose.foundation.text.LinkStateInteractionSourceObserver).interactionState
                val annotator = value as androidx.compose.foundation.text.TextAnnotatorScope

                // Get the appropriate style based on the current state of the link
                var newStyle: SpanStyle? = range.item.styles?.style
                // interactionState is read as a bit set, with bit 1 tied to the focused style, 2
                // to hovered and 4 to pressed; e.g. value 5 merges focused and then pressed over
                // the base style.
                if ((selectedLinkState.intValue and 1) != 0) {
                    // With a null base the focused style is used alone; when both are null the
                    // style stays null.
                    newStyle =
                        newStyle?.merge(range.item.styles?.focusedStyle) ?: range.item.styles?.focusedStyle
                }

                if ((selectedLinkState.intValue and 2) != 0) {
                    newStyle =
                        newStyle?.merge(range.item.styles?.hoveredStyle) ?: range.item.styles?.hoveredStyle
                }

                if ((selectedLinkState.intValue and 4) != 0) {
                    newStyle =
                        newStyle?.merge(range.item.styles?.pressedStyle) ?: range.item.styles?.pressedStyle
                }

                // mapAnnotations returns a new string. The result goes into annotator.styledText, and
                // the initial text is left as it was.
                annotator.replaceStyle(range, newStyle)
                Unit
            }
            // Clips the graphics layer to the path the text layout reports for the link's range,
            // shifted so the link's top-left is the layer origin.
            19 -> {
                val linkScope = captured1 as TextLinkScope
                val linkRange = captured2 as AnnotatedString.Range<*>
                val layerScope = value as GraphicsLayerScope

                val text = linkScope.b_2
                val layoutState = linkScope.a
                val oldText = (layoutState.value as TextLayoutResult?)?.layoutInput?.text
                var path: Path? = null

                // A path is built only when the current layout was made for the same text as
                // linkScope.b_2; otherwise no shape or clip is set here.
                if (text == oldText) {
                    val layoutResult = layoutState.value as TextLayoutResult?
                    val range = layoutResult?.let { TextLinkScope.b(linkRange, it) }
                    // A missing layout or a null range from TextLinkScope.b leaves path null.
                    if (layoutResult != null && range != null) {
                        path = layoutResult.getPathForRange(range.start, range.end)
                        // Move the path so that it starts at the link's bounding box.
                        val topLeft = layoutResult.getBoundingBox(range.start)
                        val bottomLeft = layoutResult.getBoundingBox(range.end.dec())
                        // On one line the path shifts left by the smaller of the two box lefts; if
                        // the link wraps, x stays 0 and only the vertical shift applies. Example:
                        // a one-line link whose first box has left 40 and top 12 and whose last
                        // box has left 82 is translated by (-40, -12).
                        val x = if (layoutResult.getLineForOffset(range.start) ==
                            layoutResult.getLineForOffset(range.end.dec())
                        ) {
                            minOf(bottomLeft.left, topLeft.left)
                        } else {
                            0F
                        }
                        val y = topLeft.top
                        path.translate(-Offset(x, y))
                    }
                }

                if (path != null) {
                    // The shape ignores the size and layout direction it receives and always adds
                    // the same precomputed path.
                    layerScope.shape = path.let { p -> androidx.compose.foundation.shape.GenericShape { _, _ -> addPath(p) } }
                    layerScope.clip = true
                }

                Unit
            }
            // The fixed-offset list is placed first, then the list whose offsets come from
            // functions called now, defaulting to IntOffset.Zero; a null list is skipped, and
            // later placed children draw above earlier ones by default.
            20 -> {
                val placeables = captured1 as List<*>?
                val decorations = captured2 as List<*>?
                val layoutScope = value as Placeable.PlacementScope

                placeables?.let {
                    for (index in it.indices) {
                        val (placeable, offset) = it[index] as Pair<Placeable, IntOffset>
                        with(layoutScope) {
                            placeable.place(offset)
                        }
                    }
                }
                decorations?.let {
                    for (index in it.indices) {
                        val (placeable, offset) = it[index] as Pair<Placeable, (() -> IntOffset)?>
                        with(layoutScope) {
                            placeable.place(offset?.invoke() ?: IntOffset.Zero)
                        }
                    }
                }
                Unit
            }
            // A null uri does nothing; otherwise the import runs in viewModelScope, so it is tied
            // to the view model's lifetime rather than to the calling composition.
            21 -> {
                val viewModel = captured1 as BackupViewModel
                val context = captured2 as Context
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.viewModelScope.launch(
                        block = ImportBackupTask(viewModel, context, uri, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            // Passes the level, the list and the application on to KoinPlatform.a and returns its
            // result.
            22 -> KoinPlatform.a(captured1 as Level, captured2 as List<*>, value as KoinApplication)
            23 -> {
                // Logs the failing URL to standard output and sets the error flag; this branch
                // only ever sets it to true.
                val url = captured1 as String
                val error = captured2 as MutableState<Boolean>
                println("ProductImageSection: Failed to load image from URL: $url")
                error.value = true
                Unit
            }
            24 -> {
                val vm = captured1 as ProductEditViewModel
                val formState = captured2 as State<ProductFormState>
                val sku = value as String
                // The SKU update is sent only while the form has no product; once
                // formState.value.product is non-null, the typed value is dropped.
                if (formState.value.product == null) {
                    vm.handleEvent(UpdateSku(sku))
                }
                Unit
            }
            // Builds one leading item from ActionHolder kind 7, then one item per category; keys
            // are null, so items are identified by position.
            25 -> {
                val viewModel = captured1 as ProductListViewModel
                val state = captured2 as State<ProductListState>
                val lazyRow = value as androidx.compose.foundation.lazy.LazyListScope
                lazyRow.item(
                    null, null,
                    composableLambdaInstance(-38179664, true, ActionHolder(7, viewModel, state))
                )
                // categories is read once, so count, content type and item content all see the
                // same list.
                val categories = state.value.categories
                val count = categories.size
                val contentType = ListContentType(categories, 1)
                val itemContent = composableLambdaInstance(
                    802480018,
                    true,
                    `ProductListScreenKt$ProductListScreen$lambda$10$0$1$0$$inlined$items$default$4`(
                        categories,
                        viewModel,
                        state
                    )
                )
                (lazyRow as androidx.compose.foundation.lazy.LazyListScope).items(count, null, contentType, itemContent)
                Unit
            }
            // One item per loaded paging entry followed by a single trailing item; with no entries
            // only the trailing item is emitted.
            26 -> {
                val uiState = captured1 as State<PagingState<*>>
                val viewModel = captured2 as LeadsViewModel
                val lazyColumn = value as androidx.compose.foundation.lazy.LazyListScope
                lazyColumn.items(
                    uiState.value.items.size,
                    null,
                    itemContent = composableLambdaInstance(1600371960, true, LazyListContent(1, viewModel, uiState))
                )
                lazyColumn.item(
                    null, null,
                    composableLambdaInstance(804980271, true, LazyListItemContent(uiState, 8))
                )
                Unit
            }
            // Same layout as kind 25 with a leading ActionHolder item of kind 10 and one item per
            // product in the view state, but with no content type for the products.
            27 -> {
                val viewModel = captured1 as SaleRefundViewModel
                val vm = captured2 as State<NewSaleViewState>
                val lazyRow = value as androidx.compose.foundation.lazy.LazyListScope

                lazyRow.item(
                    null, null,
                    composableLambdaInstance(-101182561, true, ActionHolder(10, viewModel, vm))
                )
                lazyRow.items(
                    vm.value.products.size,
                    null,
                    itemContent = composableLambdaInstance(-1388534666, true, LazyListContent(2, viewModel, vm))
                )
                Unit
            }
            // One item per product of the sale; every item's content receives the same snapshot
            // map of quantities, so writes to it are seen by composition.
            28 -> {
                val sale = captured1 as Sale
                val quantities = captured2 as SnapshotStateMap<*, *>
                val lazyColumn = value as androidx.compose.foundation.lazy.LazyListScope
                val products: List<SaleItem> = sale.products
                val count = products.size
                val contentType = ListContentType(products, 9)
                val itemContent = composableLambdaInstance(
                    802480018,
                    true,
                    `SaleDetailScreenKt$PartialRefundDialog$lambda$7$0$2$0$$inlined$items$default$4`(
                        products,
                        quantities
                    )
                )
                (lazyColumn as androidx.compose.foundation.lazy.LazyListScope).items(count, null, contentType, itemContent)
                Unit
            }
            else -> {
                // Every kind not matched above ends here: a string is passed on at most once per
                // set, so the sequence a, b, a gives callbacks for a and b only.
                val urlsShownInSession = captured1 as MutableSet<String>
                val onValueChange = captured2 as (Any?) -> Any?
                val it = value as String
                if (!urlsShownInSession.contains(it)) {
                    // Adding before the callback means a string stays marked even if the callback
                    // throws.
                    urlsShownInSession.add(it)
                    onValueChange.invoke(it)
                }
                Unit
            }
        }
    }
}
