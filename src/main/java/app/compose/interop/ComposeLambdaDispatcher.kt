/*
 * One Function2 class serves as many different two-argument lambdas. The integer kind picks a
 * branch in invoke, and payload and captured carry the values that branch closes over, cast to
 * whatever it expects. Composable branches pass p1 on as the Composer and p2 as an Int to a screen
 * content function. Other branches track scroll deltas in a shared Ref.FloatRef, save a logged-in
 * username, compute three-column lazy-grid slots, route image selections to the product form view
 * model, build text context menus, or fill a coroutine-context array. An instance never changes;
 * any state kept between calls lives in the captured Ref objects or in Compose state.
 */
package app.compose.interop

import android.content.Context
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.legalDocumentTopBarContent
import com.solsavia.aizahboutiquekmm.presentation.auth.renderAuthButton
import com.solsavia.aizahboutiquekmm.presentation.auth.userProfileSectionContent
import com.solsavia.aizahboutiquekmm.presentation.products.screens.carouselPageCounter
import com.solsavia.aizahboutiquekmm.presentation.products.screens.renderPrimaryDropdown
import com.solsavia.aizahboutiquekmm.presentation.screens.clearSearchButton
import com.solsavia.aizahboutiquekmm.presentation.screens.leadsFilterRow
import com.solsavia.aizahboutiquekmm.presentation.screens.ocrProductDetailsContent
import com.solsavia.aizahboutiquekmm.presentation.settings.configurationContent
import com.solsavia.aizahboutiquekmm.presentation.settings.configurationSuccessSnackbar
import com.solsavia.aizahboutiquekmm.presentation.settings.usernameFieldContent
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import productform.ImageUrlSelected
import productform.ImageWithBase64Selected
import productform.ProductFormUiState
import productform.ProductFormViewModel
import app.viewmodel.CustomersViewModel
import app.viewmodel.LeadsViewModel

/**
 * Two-argument lambda shared by several call sites; [kind] selects the body, [payload] and
 * [captured] hold the values it closes over.
 */
class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * This secondary constructor takes its arguments in the order captured, payload, kind and
     * forwards them to the primary constructor. It serves call sites whose payload is a
     * DeltaConsumer and whose captured value is a Ref.FloatRef.
     */
    constructor(captured: Ref.FloatRef, payload: DeltaConsumer, kind: Int) : this(kind, payload, captured)

    /**
     * Each branch casts payload, captured, p1 and p2 to the types its kind expects, so pairing a
     * kind with the wrong values throws ClassCastException when invoked. Composable branches
     * return whatever their content function returns; side-effect branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            8 -> {
                val pagerState = payload as androidx.compose.foundation.pager.PagerState
                val images = captured as List<*>
                carouselPageCounter(pagerState, images, p1 as Composer, p2 as Int)
            }
            6 -> {
                val title = payload as String
                val onBack = captured as Function0<Any?>
                legalDocumentTopBarContent(title, onBack, p1 as Composer, p2 as Int)
            }
            15 -> {
                val updateProduct = payload as Function1<Any?, Any?>
                val uiState = captured as MutableState<*>
                configurationSuccessSnackbar(updateProduct, uiState, p1 as Composer, p2 as Int)
            }
            13 -> {
                val product = payload as Product
                val editMode = captured as MutableState<Boolean>
                ocrProductDetailsContent(product, editMode, p1 as Composer, p2 as Int)
            }
            7 -> {
                val logoUrl = payload as String
                val currentUser = captured as User
                userProfileSectionContent(logoUrl, currentUser, p1 as Composer, p2 as Int)
            }
            5 -> {
                val signOut = captured as MutableState<Boolean>
                val onAuthClick = payload as androidx.activity.result.ActivityResultLauncher<Any?>
                renderAuthButton(onAuthClick, signOut, p1 as Composer, p2 as Int)
            }
            14 -> {
                val successImageState = payload as List<*>
                val imageUri = captured as MutableState<Boolean>
                configurationContent(successImageState, imageUri, p1 as Composer, p2 as Int)
            }
            // Both offsets go to the listener, but only the first offset is stored in the shared
            // FloatRef, so a later reader sees the start value of the most recent call.
            0 -> {
                val maxValue = captured as Ref.FloatRef
                val startOffset = p1 as Float
                val endOffset = p2 as Float
                (payload as ValueChangeListener).onValueChange(startOffset, endOffset)
                maxValue.element = startOffset
                unit
            }
            1 -> {
                val lastScroll = captured as Ref.FloatRef
                val controller = payload as DeltaConsumer
                val offset = p1 as Float
                p2 as Float
                // lastScroll holds a running position. Only the change since the last call goes to
                // consume, and the returned amount is added back: with previous 10 and offset 25,
                // consume receives 15, and if it returns 15 the position becomes 25.
                val previous = lastScroll.element
                lastScroll.element = controller.consume(offset - previous) + previous
                unit
            }
            2 -> {
                val loggedInUser = captured as MutableState<String>
                val session: Settings = payload as SharedPreferencesSettings
                // p1 is only type-checked. The username in p2 updates the Compose state first and
                // is then written to the settings under the key loggedInUsername.
                p1 as Long
                val username = p2 as String
                loggedInUser.value = username
                session.putString("loggedInUsername", username)
                unit
            }
            3 -> {
                payload as androidx.compose.foundation.lazy.grid.GridCells
                val arrangement = captured as androidx.compose.foundation.layout.Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into columns, so Int.MAX_VALUE is rejected
                // before any size is computed.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = constraints.maxWidth
                val spacing = with(density) { arrangement.a().roundToPx() }
                // Three equal cells after two gaps; the first cells take the leftover pixels.
                val available = maxWidth - 2 * spacing
                // With maxWidth 1000 and spacing 10, available is 980, cellWidth is 326 and
                // remainder is 2, which gives sizes 327, 327 and 326.
                val cellWidth = available / 3
                val remainder = available % 3
                val list = ArrayList<Int>(3)
                for (index in 0 until 3) {
                    list.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizes = list.toIntArray()
                // positions starts zero-filled. It is handed to arrangement.k together with the
                // sizes, the width and left-to-right direction, and both arrays then form the
                // LazyGridSlots.
                val positions = IntArray(sizes.size)
                arrangement.k(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
                androidx.compose.foundation.lazy.grid.LazyGridSlots(sizes, positions)
            }
            4 -> {
                val lastScroll = captured as Ref.FloatRef
                val pagerState = payload as androidx.compose.foundation.pager.PagerState
                val offset = p1 as Float
                p2 as Float
                // As in kind 1, only the difference from the stored position is dispatched, and
                // whatever pagerState.b.d returns for it is added to lastScroll.element.
                val consumed = pagerState.b.d(offset - lastScroll.element)
                lastScroll.element += consumed
                unit
            }
            9 -> {
                val formViewModel = payload as ProductFormViewModel
                val uiState = captured as State<*>
                val imageUrl = p1 as String
                val base64 = p2 as String
                // The base64 data is sent only when the form state enables base64 upload and the
                // string is non-empty. A disabled flag or an empty string falls back to an event
                // that carries the URL alone.
                if ((uiState.value as ProductFormUiState).base64UploadEnabled && base64.length > 0) {
                    formViewModel.onEvent(ImageWithBase64Selected(imageUrl, base64))
                } else {
                    formViewModel.onEvent(ImageUrlSelected(imageUrl))
                }
                unit
            }
            16 -> {
                val usernameInput = payload as MutableState<String>
                val loginError = captured as String
                usernameFieldContent(usernameInput, loginError, p1 as Composer, p2 as Int)
            }
            10 -> {
                val panelScope = payload as Function0<Any?>
                val expandedCollection = captured as State<Boolean>
                renderPrimaryDropdown(panelScope, expandedCollection, p1 as Composer, p2 as Int)
            }
            11 -> {
                val customersViewModel = payload as CustomersViewModel
                val searchInput = captured as State<Boolean>
                clearSearchButton(customersViewModel, searchInput, p1 as Composer, p2 as Int)
            }
            12 -> {
                val leadsViewModel = payload as LeadsViewModel
                val showDatePicker = captured as State<Boolean>
                leadsFilterRow(leadsViewModel, showDatePicker, p1 as Composer, p2 as Int)
            }
            17 -> {
                val fieldState = payload as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val coroutineScope = captured as kotlinx.coroutines.CoroutineScope
                val menuBuilder = p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
                val context = p2 as Context
                // Values read from the selection manager are passed to the menu-building call,
                // together with a ContextMenuAction of kind 19 built from the same manager, scope
                // and context.
                val editable = fieldState.l()
                val textState = fieldState.a_3
                PlatformSelectionBehaviors_androidKt.a(
                    menuBuilder, context, editable, textState.b().c, textState.b().d,
                    fieldState.j, ContextMenuAction(fieldState, coroutineScope, context, 19)
                )
                unit
            }
            // Kinds 18, 19 and 21 only cast their values and hand them on, returning whatever the
            // called function returns.
            18 -> CarouselStateKt.`animateScrollToPage$lambda$3`(
                captured as Ref.FloatRef, payload as androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope,
                p1 as Float, p2 as Float
            )
            19 -> ComposerKt.b(payload as RememberManager, captured as SlotWriter, p1 as Int, p2)
            20 -> {
                val selectionState = payload as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val coroutineScope = captured as kotlinx.coroutines.CoroutineScope
                val menuBuilder = p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
                val context = p2 as Context
                val editable = selectionState.n.value as Boolean
                val string = selectionState.l()
                // range stays null when x holds no selection. Otherwise both ends are mapped
                // through originalToTransformed, so the menu receives the selection in
                // transformed-text positions.
                var range: TextRange? = null
                val text = string?.text
                val selection = selectionState.x
                if (selection != null) {
                    val mapping = selectionState.b
                    range = TextRange(
                        mapping.originalToTransformed(selection.start),
                        mapping.originalToTransformed(selection.end)
                    )
                }
                // This differs from kind 17 in where its values are read and in building its
                // action with kind 25.
                PlatformSelectionBehaviors_androidKt.a(
                    menuBuilder, context, editable, text, range, selectionState.j,
                    ContextMenuAction(selectionState, coroutineScope, context, 25)
                )
                unit
            }
            21 -> SerializableSaverKt.b(payload as KSerializer<*>, captured as androidx.savedstate.serialization.SavedStateConfiguration, p1 as SaverScope, p2)
            else -> {
                // This default branch covers every kind not listed above. index is shared between
                // calls, so each call writes p2 into the next slot and advances it; a call beyond
                // the array length throws ArrayIndexOutOfBoundsException.
                val elements = payload as Array<kotlin.coroutines.CoroutineContext?>
                val index = captured as Ref.IntRef
                p1 as Unit
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                elements[index.element++] = element
                unit
            }
        }
    }
}
