/*
 * A zero-argument function object that runs one of 29 numbered actions, or a fallback, chosen by
 * kind. Its two operands travel untyped in first and second and are cast to whatever the chosen
 * branch needs. Most branches update Compose state, forward to a callback or start work and then
 * return Unit. Kinds 0, 4, 9, 12, 17 and the delegating kinds 6, 7 and 13 return a computed value
 * instead. ProviderFactory.addFactory creates kind 0 instances, which pair a factory with its
 * type.
 */
package app.ui.support

import android.Manifest
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.round
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.fragment.PermissionLauncher
import app.navigation.StateUpdateAction
import app.presentation.effects.SetFlagEffect
import app.product.ProductEditViewModel2
import app.product.ProductListEvent
import app.product.ProductListState
import app.sales.CartItem
import app.support.LinkTextBuilder
import app.textselection.TextPlatformHelpers
import app.ui.BottomNavEntry
import app.viewmodel.LeadDeleteJob
import app.viewmodel.LeadsViewModel
import app.viewmodel.SalesFilterController
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import contextmenu.ContextMenuRequest
import contextmenu.SelectionCallbacks
import contextmenu.SelectionTarget
import factory.ComponentFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.viewmodel.factory.AndroidParametersHolder
import app.reflect.ReflectClass
import textmenu.SessionInput

/**
 * The pairing of kind with operand types is fixed per branch, and a mismatch fails with
 * ClassCastException at the branch's first cast; any kind outside 0..28, negatives included,
 * reaches the fallback.
 */
class SwitchAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = first as ComponentFactory
                val type = second as kotlin.reflect.KClass<*>
                // Returns a one-entry map from the factory to its type.
                mapOf(Pair(holder, type))
            }
            1 -> {
                val configState = first as State<AppConfig>
                val uriHandler = second as UriHandler
                // Trimming means a link of only whitespace counts as empty. A failure to open the
                // link is caught and logged rather than thrown, so the action always returns Unit.
                val appLink = configState.value.appLink.trim()
                if (appLink.isNotEmpty()) {
                    val error = runCatching { uriHandler.openUri(appLink) }.exceptionOrNull()
                    if (error != null) {
                        println("[ForceUpdate] ❌ Failed to open app_link '$appLink': ${error.message}")
                    }
                } else {
                    println("[ForceUpdate] ⚠️ app_link is empty in config; cannot open update URL")
                }
                Unit
            }
            2 -> {
                val refreshPrices = first as (Any?, Any?, Any?, Any?) -> Any?
                val refreshTrigger = second as MutableState<Any?>
                // The refresh callback gets three nulls and a StateUpdateAction that wraps the
                // trigger state.
                refreshPrices.invoke(null, null, null, StateUpdateAction(refreshTrigger, 0))
                Unit
            }
            3 -> {
                (first as (Any?, Any?, Any?, Any?) -> Any?).invoke(
                    second as NavHostController,
                    "/products",
                    "/userProfile",
                    null
                )
                Unit
            }
            4 -> {
                val selectedCategoryId = first as State<PagerLayoutIntervalContent>
                val pagerState = second as PagerState
                val siblingIds = selectedCategoryId.value
                // The key index map is rebuilt from the pager's current nearestRange on each call,
                // and the resulting item provider is the return value.
                val extension = NearestRangeKeyIndexMap(pagerState.nearestRange, siblingIds)
                PagerLazyLayoutItemProvider(pagerState, siblingIds, extension)
            }
            5 -> {
                val permLauncher = first as PermissionLauncher
                val showExplanation = second as MutableState<Boolean>
                // The explanation is hidden before launching. API 33 and later request only
                // READ_MEDIA_IMAGES, while older versions request read and write external storage
                // together.
                showExplanation.value = false
                permLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                )
                Unit
            }
            6 -> ScopedInstanceFactory.a(first as ScopedInstanceFactory<*>, second as ResolutionContext)
            7 -> SingleInstanceFactory.a(first as SingleInstanceFactory<*>, second as ResolutionContext)
            8 -> {
                val newState = first as TextFieldValue
                val textFieldValueState = second as MutableState<TextFieldValue>
                // The state is written only when the selection or the composition differs, so a
                // value with new text but the same selection and composition is not stored.
                if (newState.selection != textFieldValueState.value.selection ||
                    newState.composition != textFieldValueState.value.composition
                ) {
                    textFieldValueState.value = newState
                }
                Unit
            }
            9 -> {
                val scope = first as TextLinkScope?
                var annotatedString = second as AnnotatedString
                // With no scope, the passed string is returned as is. With a scope, each link
                // callback runs in order on a builder seeded with scope.b_2, and the result is
                // stored back into b_2. An empty link list leaves b_2 as it was, and a null result
                // keeps the passed string as the return value.
                if (scope != null) {
                    val links = scope.c
                    val result = if (links.isEmpty()) {
                        scope.b_2
                    } else {
                        val internalBuilder = LinkTextBuilder(scope.b_2)
                        for (i in 0 until links.size) {
                            (links[i] as (Any?) -> Any?).invoke(internalBuilder)
                        }
                        internalBuilder.builtText
                    }
                    scope.b_2 = result
                    if (result != null) {
                        annotatedString = result
                    }
                }
                annotatedString
            }
            10 -> {
                (first as (Any?) -> Any?).invoke(second as BackupFrequency)
                Unit
            }
            11 -> {
                val navController = first as (Any?) -> Any?
                val currentRoute = second as BottomNavEntry
                // Navigates by the entry's route string, not by the entry itself.
                navController(currentRoute.route)
                Unit
            }
            12 -> {
                val filter = first as Regex
                val queryValue = second as CharSequence
                // matches requires the whole input to match: Regex("a") against "ab" gives false.
                filter.matches(queryValue)
            }
            13 -> AndroidParametersHolder.a(first as AndroidParametersHolder, second as ReflectClass<*>)
            14 -> {
                val scope = first as CoroutineScope
                val flag = second as MutableState<Boolean>
                // Launches SetFlagEffect with the flag in the given scope and returns without
                // waiting for it.
                scope.launch(block = SetFlagEffect(flag, null))
                Unit
            }
            15 -> {
                val iCloseFilters = first as ProductEditViewModel2
                val productList = second as State<ProductListState>
                // LoadMore is sent only while pagingState reports canLoadMore, so calls made after
                // the last page do nothing.
                if (productList.value.pagingState.canLoadMore) {
                    iCloseFilters.onEvent(ProductListEvent.LoadMore)
                }
                Unit
            }
            16 -> {
                val scanState = first as Ref.ObjectRef<Any?>
                val exposedState = second as () -> Any?
                scanState.element = exposedState.invoke()
                Unit
            }
            17 -> {
                val state = first as SessionInput
                val coordinates = second as () -> Any?
                state.calculateOffset(
                    coordinates.invoke() as LayoutCoordinates
                ).round()
            }
            18 -> {
                val state = first as SelectionTarget
                val request = second as ContextMenuRequest
                // Requires the selection target to also implement SelectionCallbacks; the request
                // goes to its callback.
                val selectionCallbacks =
                    state as SelectionCallbacks
                selectionCallbacks.callback.invoke(request)
                Unit
            }
            19 -> {
                val context = first as Context
                val classification = second as TextClassification
                // The request code is the text's hash, or 0 when the text is null. With
                // FLAG_UPDATE_CURRENT, a PendingIntent whose intent and request code both match is
                // reused and its extras are replaced; FLAG_IMMUTABLE keeps senders from filling it
                // in.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    (classification.text?.hashCode() ?: 0),
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // On API 34 and later, the send carries options built by
                // TextPlatformHelpers.withBackgroundActivityStart, and a cancelled intent is
                // logged. The older path has no catch, so a CanceledException propagates to the
                // caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            TextPlatformHelpers.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            20 -> {
                val loadMoreAction = first as SalesFilterController
                val paginationState = second as State<PagingState<Sale>>
                // Loads more only when canLoadMore holds, and the safe call skips it if the pager
                // is null.
                if (paginationState.value.canLoadMore) {
                    println("➕ SalesViewModel: loadMore() called")
                    loadMoreAction.pager?.loadMore()
                }
                Unit
            }
            21 -> {
                val prefetch = first as (Any?) -> Any?
                prefetch.invoke((second as Sale).id)
                Unit
            }
            22 -> {
                val id = first as Long?
                val callback = second as (Any?) -> Any?
                if (id != null) {
                    callback(id)
                }
                Unit
            }
            23 -> {
                val selectedCustomerIds = first as SnapshotStateSet<*>
                val selectionCleared = second as MutableState<Boolean>
                // The flag is reset before the selection set is emptied.
                selectionCleared.value = false
                selectedCustomerIds.clear()
                Unit
            }
            24 -> {
                val viewModel = first as LeadsViewModel
                val id = (second as Lead).id
                println("\n🗑️ LeadsViewModel: Deleting lead $id")
                // The deletion runs in viewModelScope, so it is cancelled if the view model is
                // cleared; this action returns before the deletion finishes.
                viewModel.viewModelScope.launch(block = LeadDeleteJob(viewModel, id, null))
                Unit
            }
            25 -> {
                val leadsViewModel = first as LeadsViewModel
                val pagingState = second as State<PagingState<Lead>>
                // Same guard as kind 20: nothing is loaded when canLoadMore is false or the pager
                // is null.
                if (pagingState.value.canLoadMore) {
                    println("➕ LeadsViewModel: loadMore() called")
                    leadsViewModel.pager?.loadMore()
                }
                Unit
            }
            26 -> {
                val overrideSellingPrice = first as (Any?) -> Any?
                overrideSellingPrice.invoke((second as Triple<*, *, *>).third)
                Unit
            }
            27 -> {
                val items = first as SnapshotStateList<Any?>
                val notFoundProduct = second as MutableState<Any?>
                // Empties the list and clears the not-found product together.
                items.clear()
                notFoundProduct.value = null
                Unit
            }
            28 -> {
                val cart = first as SnapshotStateList<CartItem>
                val scannedProduct = second as Product
                // Only the first entry with the scanned product's id is touched. For example,
                // quantity 3 becomes 2 and quantity 1 removes the entry, while an unknown id
                // changes nothing. The entry is replaced with a copy rather than mutated, so the
                // snapshot list records the change.
                val index = cart.indexOfFirst { it.product.id == scannedProduct.id }
                if (index != -1) {
                    val item = cart[index]
                    if (item.quantity > 1) {
                        cart[index] = item.copy(quantity = item.quantity - 1)
                    } else {
                        cart.removeAt(index)
                    }
                }
                Unit
            }
            else -> {
                // Fallback for every other kind: it sets expanded to null and empties the
                // recent-search set.
                val recentSearches = first as MutableSet<*>
                val expanded = second as MutableState<Any?>
                expanded.value = null
                recentSearches.clear()
                Unit
            }
        }
    }
}
