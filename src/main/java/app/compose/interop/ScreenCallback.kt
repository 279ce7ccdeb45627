/*
 * Acts as one shared single-argument callback whose behaviour is chosen by caseIndex, with the
 * four captured values and the argument cast to different types in each branch. The branches cover
 * a number of unrelated jobs: scrolling by animation steps, validating and converting an amount
 * code, launching a SKU lookup, summing item sizes, starting a text input session, handing off a
 * captured image, filling lazy lists, adding to a cart, handling a menu click, installing a
 * prefetcher, forwarding to a draggable-state call, and advancing an infinite transition. Each
 * branch reads and writes only the state objects passed in at construction, so callers must pass
 * the values in the exact order the chosen case expects.
 */
package app.compose.interop

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavHostController
import app.animation.AnimationStepScope
import app.animation.DurationScales
import app.animation.InfiniteAnimationEntry
import app.support.DisposableEffectHandle
import app.common.EmptyDisposeResult
import app.common.IndexedKeyFunction
import app.common.TextFieldInputState
import app.layout.MeasureConfig
import app.list.InvokeRestartReplaceGroup87
import app.menu.MenuItem
import app.menu.MenuItemRegistry
import app.popup.ContextMenuRequest
import app.prefetch.SlotPrefetcher
import app.product.edit.ProductEditUiState
import app.product.ProductEditViewModel
import app.sales.AddToCartSnackbar
import app.sales.CartItem
import app.sales.FunctionAdapter
import app.screens.AmountCodeTable
import app.navigation.ProductSkuLookup
import app.backup.ui.IndexedListGetter
import app.ui.LazyListItemContent2
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.decodeAmountCode
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.encodeAmount
import com.solsavia.aizahboutiquekmm.presentation.screens.`ComposableSingletons$QuickSaleScreenKt`
import com.solsavia.aizahboutiquekmm.presentation.screens.`QuickSaleScreenKt$QuickSaleScreen$lambda$61$0$7$0$$inlined$items$default$4`
import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Single-argument callback shared by several screens. [caseIndex] selects the behaviour and
 * the four captured values are interpreted differently for each case.
 */
class ScreenCallback(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Reorders its arguments so the duration scale becomes capturedA and the transition state
     * capturedB, and uses case 12, which has no branch of its own and so runs the else branch.
     */
    constructor(
        transitionState: MutableState<*>,
        transition: InfiniteTransition,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope
    ) : this(durationScale, transitionState, transition, scope, 12)

    /**
     * Drops the unused Int and stores the other four values in order under case 3.
     */
    constructor(
        sizes: ArrayList<Int>?,
        visitedCount: Ref.IntRef,
        items: List<*>,
        unused: Int,
        config: MeasureConfig
    ) : this(sizes, visitedCount, items, config, 3)

    /**
     * A captured value or argument of the wrong type makes its cast throw ClassCastException.
     * Cases 4, 10 and 11 return a value that callers use; every other case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Scrolls by each animation step and cancels once a step is not fully consumed.
                val lastValue = capturedA as Ref.FloatRef
                val scroller = capturedB as DeltaScroller
                val scope = capturedC as DispatchScrollScope
                val shouldStop = capturedD as MultiActionLambda
                val animation = p1 as AnimationStepScope
                // The delta is the new animated value minus the last value already scrolled. For
                // example, if lastValue is 10 and the animation is at 25, the delta is 15.
                val delta = ((animation.valueState.value as Number).toFloat()) - lastValue.element
                if (!FloatCompare.isNearZero(delta)) {
                    val consumed = scroller.scrollBy(scope, delta)
                    val rem = delta - consumed
                    // A leftover means the scroller could not take the whole step, so the
                    // animation is cancelled and lastValue is not advanced. If 9 of 15 is
                    // consumed, 6 is left over, the animation stops, and lastValue stays at 10.
                    if (!FloatCompare.isNearZero(rem)) {
                        animation.cancelAnimation()
                    } else {
                        // lastValue only moves forward by steps that were fully consumed, so the
                        // next delta is measured from what was actually scrolled.
                        lastValue.element = lastValue.element + delta
                        if ((shouldStop(lastValue.element) as Boolean)) animation.cancelAnimation()
                    }
                } else {
                    // A step too small to scroll still gives the stop check a chance to end the
                    // animation.
                    if ((shouldStop(lastValue.element) as Boolean)) animation.cancelAnimation()
                }
                return Unit
            }
            1 -> {
                val error = capturedA as MutableState<String?>
                val code = capturedB as MutableState<String?>
                val result = capturedC as MutableState<String?>
                val table = capturedD as State<AmountCodeTable>
                val newValue = p1 as String
                // Each edit first clears the error, so a message only persists while the current
                // input is invalid.
                error.value = null
                if (newValue.isEmpty()) {
                    code.value = ""
                    result.value = ""
                } else {
                    // Uppercasing with Locale.ROOT keeps letter lookups from depending on the
                    // device language.
                    val upper = newValue.uppercase(Locale.ROOT)
                    // The first character chooses the direction. For example, "ab" becomes "AB"
                    // and is decoded as letters, while "120" is encoded as digits.
                    val letter = upper[0].isLetter()
                    if (!letter) {
                        // In digit mode any non-digit fails the check. For example, "1A" is
                        // rejected because 'A' is not a digit.
                        if (upper.any { !it.isDigit() }) {
                            error.value = "wrong code entered"
                            code.value = upper
                            result.value = ""
                            return Unit
                        }
                    } else {
                        for (ch in upper) {
                            // In letter mode every character must be a letter that has an entry in
                            // the table's letterMap. A single unknown letter rejects the whole
                            // code and keeps the rejected text visible.
                            if (!ch.isLetter() || !table.value.letterMap.containsKey(ch)) {
                                error.value = "wrong code entered"
                                code.value = upper
                                result.value = ""
                                return Unit
                            }
                        }
                    }
                    code.value = upper
                    var converted = ""
                    // The conversion reads code.value, so that value has to be set on the line
                    // above first. Only IllegalArgumentException is caught here; any other
                    // exception leaves this callback.
                    try {
                        converted = if (letter) decodeAmountCode(code.value as String, table.value) else encodeAmount(code.value as String, table.value)
                    } catch (e: IllegalArgumentException) {
                        // the result stays empty when the code cannot be converted
                    }
                    result.value = converted
                }
                return Unit
            }
            2 -> {
                val scope = capturedA as CoroutineScope
                val error = capturedB as MutableState<String?>
                val repository = capturedC as ProductRepository
                val controller = capturedD as NavHostController
                val scannedBarcode = p1 as String
                // Whitespace around the scanned text is removed, so input made only of spaces
                // counts as empty.
                val sku = scannedBarcode.trim()
                if (sku.isEmpty()) {
                    error.value = "Invalid SKU scanned."
                } else {
                    // The lookup runs in the given scope and receives the error state. The error
                    // is not cleared on this path before it starts.
                    scope.launch(block = ProductSkuLookup(repository, sku, controller, error, null))
                }
                return Unit
            }
            3 -> {
                // Sums the main-axis sizes of the precomposed placeables of one item.
                val sizes = capturedA as MutableList<Int>?
                val visitedCount = capturedB as Ref.IntRef
                val items = capturedC as List<*>
                val config = capturedD as MeasureConfig
                val item = p1 as LazyLayoutMeasuredItem
                val handle = item.e
                // An item without a handle has no placeables, so its total is 0, and that 0 is
                // still added to sizes.
                val placeablesCount = handle?.placeablesCount ?: 0
                var total = 0
                for (i in 0 until placeablesCount) {
                    // Vertical layouts take the low 32 bits of each packed value and other
                    // orientations the high 32 bits. For example, 0x0000006400000032 gives 50 when
                    // vertical and 100 otherwise.
                    total += (if (config.orientation == LayoutOrientation.Vertical) (item.e(i) and 4294967295L) else (item.e(i) shr 32)).toInt()
                }
                sizes?.add(total)
                // The counter stops rising once it equals items.size, so it never goes past the
                // item count.
                if (visitedCount.element != items.size) visitedCount.element = visitedCount.element + 1
                return Unit
            }
            4 -> {
                val fieldState = capturedA as TextFieldInputState
                val service = capturedB as TextInputService
                val value = capturedC as TextFieldValue
                val options = capturedD as ImeOptions
                if (fieldState.hasFocus()) {
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    // The ref is passed to the callback before the session exists and is filled
                    // only after startInput returns, so the callback sees an unset element until
                    // then.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val session = service.startInput(value, options, InputCallback(processor, onValueChange, sessionRef, 7), onImeAction)
                    sessionRef.element = session
                    fieldState.inputSession = session
                }
                // The same empty result is returned whether or not a session was started.
                return EmptyDisposeResult()
            }
            5 -> {
                val onImageCaptured = capturedA as Function4<Any?, Any?, Any?, Any?, Any?>
                val uiState = capturedB as State<ProductEditUiState>
                val viewModel = capturedC as ProductEditViewModel
                val captureVisible = capturedD as MutableState<Boolean?>
                val imageBytes = p1 as ByteArray
                val productId = uiState.value.id
                // A product with no id yet gets the current epoch milliseconds instead, so a new
                // product still has a number to pass along with the image.
                onImageCaptured.invoke(productId ?: Clock.System.now().toEpochMilliseconds(), imageBytes, uiState.value.uploadToServer, InvokeUnitCallback9(9, viewModel, uiState))
                // The capture view is hidden only after the handler has been invoked.
                captureVisible.value = false
                return Unit
            }
            6 -> {
                val items = capturedA as List<Any>
                val onItem = capturedB as (Any?) -> Any?
                val state = capturedC as MutableState<String?>
                val footerState = capturedD as State<Int?>
                val listScope = p1 as LazyListScope
                // One row is produced per element of items, with the count fixed when this list is
                // built, followed by a single footer item that reads footerState.
                val itemContent = composableLambdaInstance(1650142171, true, InvokeRestartReplaceGroup87(items, onItem, state, 1))
                val footer = composableLambdaInstance(-1861196092, true, LazyListItemContent2(footerState, 3))
                listScope.items(items.size, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
                listScope.item(content = footer as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
            7 -> {
                val cart = capturedA as SnapshotStateList<CartItem>
                val scope = capturedB as CoroutineScope
                val selectedProduct = capturedC as MutableState<Product?>
                val snackbarHostState = capturedD as SnackbarHostState
                val quantity = p1 as Int
                var found = -1
                var index = 0
                while (index < cart.size) {
                    // The search matches on product id and stops at the first hit. A null
                    // selection throws at this point.
                    if (cart.get(index).product.id == selectedProduct.value!!.id) {
                        found = index
                        break
                    }
                    index++
                }
                if (found != -1) {
                    val existing = cart.get(found)
                    // Matching entries are merged by replacing them with a copy, so the state list
                    // sees a changed element. For example, an existing quantity of 2 plus 3
                    // becomes 5.
                    cart[found] = existing.copy(quantity = existing.quantity + quantity)
                } else {
                    cart.add(CartItem(selectedProduct.value!!, quantity))
                }
                scope.launch(block = AddToCartSnackbar(snackbarHostState, quantity, null))
                // The selection is cleared last, after it has been used for the search, the add,
                // and nothing else after that.
                selectedProduct.value = null
                return Unit
            }
            8 -> {
                val cart = capturedA as SnapshotStateList<CartItem>
                val scope = capturedB as CoroutineScope
                val selection = capturedC as Set<String?>
                val selectedProduct = capturedD as MutableState<Product?>
                val listScope = p1 as LazyListScope
                // Taking a copy means the key, content type and row content all index the same
                // list, even if the cart changes while it is being displayed.
                val cartItems = cart.toList()
                val keySelector = FunctionAdapter(8)
                val size = cartItems.size
                val key = IndexedKeyFunction(6, keySelector, cartItems)
                val contentType = IndexedListGetter(cartItems, 8)
                val itemContent = composableLambdaInstance(802480018, true, `QuickSaleScreenKt$QuickSaleScreen$lambda$61$0$7$0$$inlined$items$default$4`(cartItems, scope, selection, cart, selectedProduct))
                val footer = `ComposableSingletons$QuickSaleScreenKt`.spacerItem
                listScope.items(size, key as (Int) -> Any, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit)
                listScope.item(content = footer)
                return Unit
            }
            9 -> {
                val onClick = capturedA as () -> Any?
                val closeCondition = capturedB as (() -> Any?)?
                val registry = capturedC as MenuItemRegistry
                val entry = capturedD as MenuItem
                val request = p1 as ContextMenuRequest
                onClick()
                // A missing close condition counts as true, so the request closes unless a
                // condition is given and returns false.
                if (if (closeCondition != null) closeCondition() as Boolean else true) request.close()
                // The entry is unregistered after the click action and the close, whatever the
                // condition returned.
                registry.unregister(entry)
                return Unit
            }
            10 -> {
                val prefetchState = capturedA as LazyLayoutPrefetchState
                val itemContentFactory = capturedB as LazyLayoutItemContentFactory
                val state = capturedC as SubcomposeLayoutState
                val scheduler = capturedD as PrefetchScheduler
                // The prefetcher is installed as soon as this effect runs. The returned handle
                // holds prefetchState for disposal.
                prefetchState.prefetchHandleProvider = SlotPrefetcher(itemContentFactory, state, scheduler)
                return DisposableEffectHandle(prefetchState, 6)
            }
            11 -> {
                // Passes the four captured functions in order with the argument last, and returns
                // whatever that call returns.
                return AnchoredDraggableState.b(
                    capturedA as (Any?) -> Any?,
                    capturedB as () -> Any?,
                    capturedC as () -> Any?,
                    capturedD as (Any?) -> Any?,
                    p1
                )
            }
            else -> {
                // Advances every animation of the infinite transition to the given frame time.
                val transitionState = capturedB as MutableState<State<*>?>
                val transition = capturedC as InfiniteTransition
                val durationScale = capturedA as Ref.FloatRef
                val scope = capturedD as CoroutineScope
                val frameTime = p1 as Long
                val value = transitionState.value
                // When a transition state is set, its value is used as the play-time source
                // instead of the frame time.
                var playTimeSource = if (value != null) (value.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // A start value of Long.MIN_VALUE, or a duration scale different from the one
                // stored last, restarts timing at this frame and marks every entry to restart, so
                // offsets are not computed against an old origin or scale.
                if (startTime == Long.MIN_VALUE || durationScale.element != DurationScales.forContext(scope.coroutineContext)) {
                    transition.c = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as InfiniteAnimationEntry).startOnNextFrame = true
                    }
                    durationScale.element = DurationScales.forContext(scope.coroutineContext)
                }
                val scale = durationScale.element
                // With a scale of 0 every entry jumps to its target value and is marked to
                // restart, so it begins again from zero once the scale becomes nonzero.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    var index = 0
                    while (index < size) {
                        val entry = content[index] as InfiniteAnimationEntry
                        val target = entry.animation.targetValue
                        entry.value.value = target
                        entry.startOnNextFrame = true
                        index++
                    }
                } else {
                    // Elapsed time is divided by the scale and then truncated. For example, a
                    // source of 1600, a start of 1000 and a scale of 2 give a play time of 300.
                    val playTime = ((playTimeSource - transition.c) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val entry = content[index] as InfiniteAnimationEntry
                        if (!entry.isFinished) {
                            entry.transition.b.value = false
                            if (entry.startOnNextFrame) {
                                entry.startOnNextFrame = false
                                // Saving the current play time as the offset makes this entry's
                                // own time start at 0 on the frame it begins.
                                entry.playTimeOffset = playTime
                            }
                            val entryPlayTime = playTime - entry.playTimeOffset
                            val newValue = entry.animation.valueAt(entryPlayTime)
                            entry.value.value = newValue
                            // A finished entry is skipped on later frames, so its last value stays
                            // in place.
                            entry.isFinished = entry.animation.isFinishedAt(entryPlayTime)
                        }
                        if (!entry.isFinished) allFinished = false
                    }
                    // Writes true into the transition's d state while at least one entry is still
                    // running, and false once all have finished.
                    transition.d.value = !allFinished
                }
                return Unit
            }
        }
    }
}
