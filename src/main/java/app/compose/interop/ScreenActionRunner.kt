/*
 * Packs many small UI callbacks into one function object. Each instance holds three untyped values
 * and a type code, and invoke casts those values to the types the chosen case expects and runs
 * that case. The cases drain bring-into-view requests and update a scroll target, compute a
 * relocated rect, build pager interval content, and handle link clicks. Others do navigation and
 * selection resets, launch coroutines for backup sharing and product paging, and send view-model
 * actions. Instances share no state, so callers must pass the values in the order and types the
 * case casts to, or a ClassCastException is thrown.
 */
package app.compose.interop

import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode.Request
import androidx.compose.foundation.gestures.ContentInViewNode
import android.content.Context
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.backup.ui.BackupScreenState
import app.backup.ui.BackupViewModel
import app.backup.ui.ShareBackup
import app.callbacks.ContextCallback
import app.product.DeleteProduct
import app.product.ProductEditViewModel2
import app.sales.FilterByCategory
import app.sales.LoadNextProductPage
import app.sales.NewSaleViewState
import app.sales.SaleRefundViewModel
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared no-argument action; `type` selects which captured action runs.
class ScreenActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int
) : () -> Any? {
    /**
     * Dispatches on type: cases 0 through 14 are matched explicitly and any other value falls to
     * the last branch. Cases 3, 4 and 14 and the last branch return a computed value, while the
     * rest return Unit.
     */
    override fun invoke(): Any? {
        val builtIn = type
        when (builtIn) {
            0 -> {
                // Resumes pending bring-into-view requests whose content is already fully visible,
                // then writes a fresh scroll delta. A request whose bounds are null is also
                // resumed, because only non-null bounds that fail isMaxVisible stop the loop.
                val node = first as ContentInViewNode
                val animationTarget = second as UpdatableAnimationState
                val spec = third as BringIntoViewSpec
                val queue: BringIntoViewRequestPriorityQueue = node.bringIntoViewRequests
                while (true) {
                    val requests = queue.requests
                    if (requests.size == 0) {
                        break
                    }
                    // Requests are checked from the last element. With three queued where the last
                    // is visible and the middle is not, one continuation is resumed and two stay
                    // queued.
                    val bounds = (requests.last() as Request).currentBounds.invoke() as Rect?
                    // Stop at the first request whose bounds are not yet fully visible
                    if (bounds != null && !node.isMaxVisible(bounds, node.viewportSize)) {
                        break
                    }
                    (requests.removeAt(requests.size - 1) as Request).continuation.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only when node.getFocusedChildBounds() gives non-null bounds that pass node.isMaxVisible.
                // Otherwise it stays set for the next run.
                if (node.trackingFocusedChild) {
                    val focusedBounds = node.getFocusedChildBounds()
                    if (focusedBounds != null && node.isMaxVisible(focusedBounds, node.viewportSize)) {
                        node.trackingFocusedChild = false
                    }
                }
                // Runs after the fulfilled requests are removed and the focus flag is updated, so
                // the delta handed to the animation state comes from the node's current state.
                animationTarget.value = node.calculateScrollDelta(spec)
                return Unit
            }

            1 -> {
                // Clears the captured state and empties the list before popping back to /sales.
                // Passing false keeps /sales itself on the back stack.
                val list = first as SnapshotStateList<*>
                val navController = second as NavHostController
                (third as MutableState<Any?>).value = null
                list.clear()
                navController.popBackStack("/sales", false)
                return Unit
            }

            2 -> {
                // The captured id is stored before navigating to customer_selection; a null id is
                // stored as null.
                val customerId = first as Long?
                val navController = second as NavHostController
                (third as MutableState<Long?>).value = customerId
                navController.navigate("customer_selection")
                return Unit
            }

            3 -> {
                // The content and key lambdas are read from State on each call, so the latest
                // values are used. The count comes from a fresh call to the captured function and
                // toInt truncates it, so 3.7 becomes 3.
                val content = (first as State<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>
                val key = (second as State<*>).value as ((Int) -> Any)?
                val count = ((third as () -> Any?).invoke() as Number).toInt()
                return androidx.compose.foundation.pager.PagerLayoutIntervalContent(content, key, count)
            }

            4 -> {
                val responder = first as androidx.compose.foundation.relocation.BringIntoViewResponderNode
                // A null local rect gives a null result without reading the viewport.
                val rect = androidx.compose.foundation.relocation.BringIntoViewResponderNode.`access$bringIntoView$localRect`(responder, second as LayoutCoordinates, third as () -> Any?)
                val translated: Rect?
                if (rect != null) {
                    val node = responder.responder as ContentInViewNode
                    // A zero viewport means the parents have not been placed, so the code throws
                    // instead of computing an offset.
                    if (node.viewportSize == IntSize.Zero) {
                        androidx.compose.foundation.internal.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The rect is shifted by the negated offset from node.relocationOffset.
                    translated = rect.translate(-node.relocationOffset(rect, node.viewportSize))
                } else {
                    translated = null
                }
                return translated
            }

            5 -> {
                // The cast only checks the scope's type. Url links prefer their own listener and
                // open the URL through the handler only when no listener is set. Clickable links
                // do nothing without a listener, and other annotation kinds are ignored.
                first as TextLinkScope
                val range = second as AnnotatedString.Range<*>
                val uriHandler = third as UriHandler
                val item = range.item as LinkAnnotation
                if (item is LinkAnnotation.Url) {
                    val listener = item.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(item)
                    } else {
                        try {
                            // Only IllegalArgumentException is caught here; any other exception
                            // from openUri propagates.
                            uriHandler.openUri(item.url)
                        } catch (e: IllegalArgumentException) {
                            // Links that cannot be opened are ignored
                        }
                    }
                } else if (item is LinkAnnotation.Clickable) {
                    val listener = item.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(item)
                    }
                }
                return Unit
            }

            6 -> {
                val backupState = first as State<*>
                val viewModel = second as BackupViewModel
                val context = third as Context
                // When there is no last backup info, nothing is launched.
                val backupInfo = (backupState.value as BackupScreenState).lastBackupInfo
                if (backupInfo != null) {
                    val id = backupInfo.getId()
                    val callback = ContextCallback(context, 1)
                    // Sharing runs in viewModelScope, so the job lasts as long as the view model
                    // rather than the composition.
                    viewModel.viewModelScope.launch(block = ShareBackup(viewModel, id, callback, null))
                }
                return Unit
            }

            7 -> {
                val productEditViewModel2 = first as ProductEditViewModel2
                val product = second as Product
                val mutableState4 = third as MutableState<Any?>
                // The !! throws a NullPointerException for a product with no id, before any delete
                // action is sent or the state is cleared.
                val longValue: Long = product.getId()!!
                productEditViewModel2.handleAction(DeleteProduct(longValue))
                mutableState4.value = null
                return Unit
            }

            8 -> {
                val function0 = first as () -> Any?
                val mutableState2 = second as MutableState<Boolean>
                val selection = third as MutableState<Any?>
                // While the flag is true, a call only clears it and resets the selection to an
                // empty set. function0 runs only on a call made while the flag is false.
                if (mutableState2.value) {
                    mutableState2.value = false
                    selection.value = emptySet()
                } else {
                    function0.invoke()
                }
                return Unit
            }

            9 -> {
                val selectedIds = first as SnapshotStateSet<*>
                val onBack = second as () -> Any?
                val selectionMode = third as MutableState<Boolean>
                // Leaving selection mode and clearing the ids uses up the call; onBack runs only
                // when isSelectionMode reports false.
                if (DeletedSalesScreenKt.isSelectionMode(selectionMode)) {
                    selectionMode.value = false
                    selectedIds.clear()
                } else {
                    onBack.invoke()
                }
                return Unit
            }

            10 -> {
                val viewModel = first as SaleRefundViewModel
                val category = second as String
                val viewState = (third as State<*>).value as NewSaleViewState
                // Choosing the already selected category clears the filter
                val selected = if (viewState.selectedCategory == category) null else category
                viewModel.handleAction(FilterByCategory(selected))
                return Unit
            }

            11 -> {
                // CASH is selected on every call. An empty breakdown of 0.0 and 0.0 is sent only
                // when none exists yet, so an existing breakdown is kept.
                val onMethodSelected = first as (PaymentMethod) -> Any?
                val breakdown = second as PaymentBreakdown?
                val onBreakdownChange = third as (PaymentBreakdown) -> Any?
                onMethodSelected(PaymentMethod.CASH)
                if (breakdown == null) {
                    onBreakdownChange(PaymentBreakdown(0.0, 0.0))
                }
                return Unit
            }

            12 -> {
                val list = first as SnapshotStateList<*>
                val set = second as MutableSet<*>
                val state = third as MutableState<Any?>
                // Both collections and the state are reset together. None of the three steps reads
                // another, so their order has no effect.
                list.clear()
                set.clear()
                state.value = null
                return Unit
            }

            13 -> {
                val scope = first as CoroutineScope
                val pagingState = second as MutableState<PagingState>
                val repository = third as ProductRepository
                // A page load is launched only while canLoadMore is true. It runs in the captured
                // scope with the repository and this same paging state.
                if ((pagingState.value as PagingState).canLoadMore) {
                    scope.launch(block = LoadNextProductPage(repository, pagingState, null))
                }
                return Unit
            }

            // This case and any unmatched type pass their three captured values, cast in order, to
            // a helper function and return its result unchanged.
            14 -> return OperationKt.a(
                first as Anchor,
                second as SlotWriter,
                third as OperationErrorContext
            )

            else -> return DropUnlessLifecycleKt.a(
                first as LifecycleOwner,
                second as Lifecycle.State,
                third as () -> Any?
            )
        }
    }
}
