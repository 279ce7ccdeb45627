/*
 * Bundles many small UI actions into one function object whose branch number picks the action,
 * casting four untyped slots to that action's inputs on each call. Most branches launch a
 * coroutine on a captured CoroutineScope, write a captured MutableState, or call a captured
 * callback. invoke returns Unit except in branch 11, which returns the result of BasicTooltipKt.a.
 * The actions cover gallery permission and picking, SKU generation and refresh, a chat link to an
 * admin, a connectivity check before login, cart and tag selection, date-time picking, refund and
 * discount prompts, and restarting an animation.
 */
package app.presentation.effects

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.UriHandler
import androidx.core.content.ContextCompat
import app.device.AuthRepository
import app.device.DateFormatter
import app.navigation.CipherMapping
import app.product.ProductEditViewModel
import app.product.ProductFormState
import app.sales.AddProductToCart
import app.sales.DiscountUpdateSnackbar
import app.sales.ShowNoItemsSnackbar
import app.sales.ShowRefundReasonPrompt
import app.sales.TagData
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.products.screens.launchGalleryPicker
import com.solsavia.aizahboutiquekmm.presentation.screens.localizeDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Shared callback for several UI actions; [branch] selects which action runs on the captured values.
 */
class MultiActionCallback(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val branch: Int
) : () -> Any? {
    /**
     * Slot types differ per branch and are checked only by the casts inside it, so a wrong slot
     * order fails with ClassCastException at call time.
     */
    override operator fun invoke(): Any? {
        when (branch) {
            0 -> {
                val context = captured1 as Context
                val galleryLauncher = captured2 as ActivityResultLauncher<String>
                val readImagesPermissionLauncher = captured3 as ActivityResultLauncher<String>
                val readStoragePermissionLauncher = captured4 as ActivityResultLauncher<String>
                // API 33 (TIRAMISU) and above use READ_MEDIA_IMAGES and older versions use
                // READ_EXTERNAL_STORAGE; each permission has its own launcher, in captured3 or
                // captured4.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    launchGalleryPicker(galleryLauncher)
                } else {
                    // The version check is repeated so the request goes to the launcher that
                    // matches the permission tested above; after a denial the picker is not opened
                    // in this call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        readImagesPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        readStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            }
            1 -> {
                val context = captured1 as Context
                val scope = captured2 as CoroutineScope
                val uiState = captured3 as State<ProductFormState>
                val viewModel = captured4 as ProductEditViewModel
                // A SKU is generated only for a form whose id is null; when id is set this branch
                // does nothing.
                if (uiState.value.id == null) {
                    // A null category counts as missing: let returns null, and null != false is
                    // true. So name, category and size must all be non-blank to launch generation.
                    // Example: name "Dress", category null, size "M" shows the toast.
                    if (uiState.value.name.isBlank() || uiState.value.category?.let { it.isBlank() } != false || uiState.value.size.isBlank()) {
                        Toast.makeText(
                            context,
                            "Product name, category, and size are required to generate SKU.",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        scope.launch(block = GenerateSkuAction(viewModel, context))
                    }
                }
                Unit
            }
            2 -> {
                val scope = captured1 as CoroutineScope
                val viewModel = captured2 as ProductEditViewModel
                val uiState = captured3 as State<ProductFormState>
                val pendingSku = captured4 as MutableState<Any?>
                // The refresh runs as a coroutine with the view model, form state and pendingSku;
                // this call returns right after launching it.
                scope.launch(block = RefreshSkuState(viewModel, uiState, pendingSku))
            }
            3 -> {
                val user = captured1 as User?
                val uriHandler = captured4 as UriHandler
                val whatsappNumber = captured2 as String
                val selectedPlan = captured3 as State<SubscriptionPlan?>
                // A null user becomes "unknown" and no selected plan becomes "an available plan",
                // so a message is always built, e.g. "Hello Admin, user u1 is interested in Gold
                // (500)."
                val username = user?.username ?: "unknown"
                val planLabel = selectedPlan.value?.let { "${it.name} (${it.amount})" } ?: "an available plan"
                val message = "Hello Admin, user $username is interested in $planLabel."
                fun Char.isUnreserved(): Boolean =
                    this.isLetterOrDigit() || this == '-' || this == '_' || this == '.' || this == '~'
                // Letters, digits and -_.~ pass through, and isLetterOrDigit also lets non-ASCII
                // letters through unchanged. Other ASCII chars become % plus two upper-case hex
                // digits: a space (code 32) gives %20 and "(" (code 40) gives %28.
                fun encodeForWhatsAppText(text: String): String = buildString {
                    for (ch in text) {
                        if (ch.isUnreserved()) {
                            append(ch)
                        } else {
                            val code = ch.code
                            if (code <= 0x7F) {
                                append(
                                    '%'
                                        .plus(
                                            code.toString(16)
                                                .uppercase()
                                                .padStart(2, '0')
                                        )
                                )
                            } else {
                                // Non-ASCII: simple fallback append char directly
                                append(ch)
                            }
                        }
                    }
                }

                val encoded = encodeForWhatsAppText(message)
                // Only the digits of the number are kept, so "+1 555-0100" becomes "15550100".
                // When no digits remain, the link leaves out the number.
                val phoneSanitized = whatsappNumber.filter { it.isDigit() }
                val uri = if (phoneSanitized.isBlank()) {
                    "https://wa.me/?text=$encoded"
                } else {
                    "https://wa.me/$phoneSanitized?text=$encoded"
                }
                // If opening the https link throws, a whatsapp: scheme link with the same encoded
                // text is tried. A failure there is caught and dropped, so openUri errors never
                // escape this branch.
                runCatching {
                    uriHandler.openUri(uri)
                }.onFailure {
                    runCatching {
                        uriHandler.openUri("whatsapp://send?text=$encoded")
                    }
                }
            }
            4 -> {
                val connection = captured1 as AuthRepository
                val login = captured2 as () -> Unit
                val errorMessage = captured3 as MutableState<Any?>
                val errorTimestamp = captured4 as MutableState<Any?>
                // Login is invoked only when connected; otherwise the error text and a
                // DateFormatter timestamp are written to the two captured states.
                val isConnected = connection.isConnected()
                if (isConnected) {
                    login.invoke()
                } else {
                    errorMessage.value = "Check your internet connection!"
                    errorTimestamp.value = DateFormatter.timestamp()
                }
                Unit
            }
            5 -> {
                val scope = captured1 as CoroutineScope
                val product = captured2 as Product
                val newList = captured3 as SnapshotStateList<Any?>
                val snackbarHostState = captured4 as SnackbarHostState
                // The product is added inside a coroutine that receives the list and the snackbar
                // host; this call itself does not change the list.
                scope.launch(block = AddProductToCart(product, newList, snackbarHostState))
            }
            6 -> {
                val pickerState = captured1 as DatePickerState
                val timeZone = captured2 as TimeZone
                val timePickerState = captured3 as TimePickerState
                val onChange = captured4 as (Instant) -> Unit
                // With no date selected nothing happens and onChange is not called.
                val dateMillis = pickerState.selectedDateMillis
                if (dateMillis != null) {
                    val localDate = kotlinx.datetime.Instant
                        .fromEpochMilliseconds(dateMillis)
                        .toLocalDateTime(TimeZone.UTC)
                    // The calendar date comes from the picker's millis read in UTC and is combined
                    // with the time picker's hour and minute. The result is converted in
                    // timeZone, e.g. 14:30 in a UTC+2 zone gives 12:30 UTC.
                    val dateTimeLocal = LocalDateTime(
                        year = localDate.year,
                        monthNumber = localDate.month.number,
                        dayOfMonth = localDate.dayOfMonth,
                        hour = timePickerState.hour,
                        minute = timePickerState.minute
                    )
                    val dateTimeUtc = dateTimeLocal.toInstant(timeZone)

                    onChange.invoke(dateTimeUtc)
                }
            }
            7 -> {
                val selectedItems = captured1 as SnapshotStateList<Any?>
                val scope = captured2 as CoroutineScope
                val totalAmount = captured3 as SnackbarHostState
                val gate = captured4 as MutableState<Any?>
                // An empty selection launches a snackbar instead of opening the gate; otherwise
                // gate is set true. The value named totalAmount holds the SnackbarHostState.
                if (selectedItems.isEmpty()) {
                    scope.launch(block = ShowNoItemsSnackbar(totalAmount))
                } else {
                    gate.value = true
                }
                Unit
            }
            8 -> {
                val filteredProducts = captured1 as List<*>
                val onSelectProducts = captured2 as ((List<TagData>) -> Unit)?
                val selectedProductIds = captured3 as State<*>
                val productCardObservation = captured4 as CipherMapping
                // Keeps the products whose id is in the selected-id set, in filteredProducts
                // order, and maps each to a TagData. A missing sku becomes "N/A", a missing size
                // "-", and a missing cost price 0.0 before it goes to localizeDigits with the
                // mapping. selectedProductIds.value must be a Set or the cast throws.
                val tags = (filteredProducts as Iterable<Product>)
                    .filter { product -> product.id in (selectedProductIds.value as Set<*>) }
                    .map { product ->
                        TagData(
                            sku = product.sku ?: "N/A",
                            title = product.name,
                            size = product.size ?: "-",
                            price = product.price, // Sale price
                            costPrice = localizeDigits(productCardObservation, product.costPrice ?: 0.0)
                        )
                    }
                // With a null callback the tags are dropped; an empty selection passes an empty
                // list.
                onSelectProducts?.invoke(tags)
            }
            9 -> {
                val onConfirm = captured1 as (String) -> Unit
                val scope = captured2 as CoroutineScope
                val selectedItems = captured3 as MutableState<String>
                val totalAmount = captured4 as SnackbarHostState
                // A blank reason, including one made only of spaces, launches a prompt snackbar;
                // otherwise the text goes to onConfirm as it is, without trimming.
                if (selectedItems.value.isBlank()) {
                    scope.launch(block = ShowRefundReasonPrompt(totalAmount))
                } else {
                    onConfirm.invoke(selectedItems.value)
                }
                Unit
            }
            10 -> {
                val scope = captured1 as CoroutineScope
                val input = captured2 as MutableState<String>
                val totalAmount = captured3 as SnackbarHostState
                val gate = captured4 as MutableState<Any?>
                // The snackbar is launched only for non-blank input, but gate is reset to false in
                // both cases.
                if (!input.value.isBlank()) {
                    scope.launch(block = DiscountUpdateSnackbar(totalAmount))
                }
                gate.value = false
                Unit
            }
            11 -> {
                val action = captured1 as () -> Unit
                val tooltipState = captured2 as TooltipState
                val scope = captured3 as CoroutineScope
                val state = captured4 as MutableState<Any?>
                // This is the only branch that returns a value other than Unit.
                return BasicTooltipKt.a(action, tooltipState, scope, state)
            }
            else -> {
                // Any branch number not matched above lands here. captured1 and captured3 are
                // compared with the pair stored in stateHolder, and nothing changes when both
                // match.
                val stateHolder = captured2 as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>
                val key = captured1
                val value = captured3
                val positionProvider = captured4 as androidx.compose.animation.core.AnimationSpec<Any?>
                // Restart only when the key or value changed since the last run
                if (key != stateHolder.a || value != stateHolder.b) {
                    stateHolder.a = key
                    stateHolder.b = value
                    // A new TargetBasedAnimation from key to value with the captured spec replaces
                    // the old one, so the animation starts again from key.
                    stateHolder.e = androidx.compose.animation.core.TargetBasedAnimation(positionProvider, stateHolder.typeConverter, key, value, null)
                    stateHolder.l.b.value = true
                    stateHolder.f = false
                    stateHolder.j = true
                }
            }
        }
        return Unit
    }
}
