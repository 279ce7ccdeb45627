/*
 * A single function object stands in for many one-argument callbacks. The constructor stores five
 * untyped captured values and an integer selector, and invoke casts them and the incoming argument
 * back to the types the selected branch needs. The branches fold scroll deltas, route a picked
 * customer back through navigation, draw a text cursor, handle a sign-in result and start Drive,
 * filter phone input, handle camera permission and tap-to-focus, fill lazy lists, fill a text
 * input request and register an activity result launcher. No state is shared between branches, and
 * each depends on the caller passing values in exactly the order its casts expect. Kind 0 returns
 * a Boolean, the default branch returns a DisposableEffectResult, and every other branch returns
 * Unit.
 */
package app.compose.interop

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.components.findDuplicatePhoneMessage
import com.solsavia.aizahboutiquekmm.presentation.components.isValidPhoneNumber
import com.solsavia.aizahboutiquekmm.presentation.products.screens.setStateFlag
import app.backup.ui.DriveFallbackInit
import app.backup.ui.DriveServiceInit
import app.backup.ui.LazyListItemContent
import app.device.ContactSaver
import app.device.PhotoUriProvider
import app.navigation.ScreenContentDispatcher
import app.product.ProductListState
import ocr.DelayedResultReset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

/**
 * Single-argument callback shared by several screens. [kind] selects the behaviour;
 * the five captured values are cast back to their real types inside [invoke].
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Only kind picks the branch, and p1 is cast to a different type in each one: a Float, a
     * profile, a draw scope, a result, a String, a Boolean, a list scope, an Offset or a request.
     * An instance must therefore be handed only to an API whose argument matches its kind, or the
     * first mismatched cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { // folds the next pending scroll delta into the running total
                val state = first as androidx.compose.foundation.gestures.MouseWheelScrollingLogic
                val drv = second as Ref.ObjectRef<androidx.compose.foundation.gestures.MouseWheelScrollingLogic.MouseWheelScrollDelta>
                val output = third as Ref.FloatRef
                val it = fourth as androidx.compose.foundation.gestures.ScrollingLogic
                val sawLargerGesture = fifth as Ref.BooleanRef
                val current = p1 as Float
                // A null sum means nothing was pending. In that case none of the refs change and
                // the branch reports false. current (p1) is the value the caller already holds,
                // and the new total is compared against it below.
                val lastInList = with(state) { state.channel.sumOrNull() }
                if (lastInList != null) {
                    with(state) { state.trackVelocity(lastInList) }
                    // The running total lives in an ObjectRef, so the caller sees the accumulated
                    // delta after this call returns.
                    drv.element = drv.element + lastInList
                    // The total is converted to Float and passed through reverseIfNeeded of the
                    // ScrollingLogic before being published through the FloatRef.
                    output.element = it.reverseIfNeeded(with(it) { drv.element.value.toFloat() })
                    // The flag is set only when the gap between the new output and the caller's
                    // current value is not a low scrolling delta. Otherwise it is cleared, so it
                    // always reflects the latest step.
                    sawLargerGesture.element = !(output.element - current).isLowScrollingDelta()
                }
                // The result is true when a delta was folded in and false when none was pending,
                // so a caller can use it to decide whether to keep draining.
                lastInList != null
            }
            1 -> { // customer picked: hand it back to the screen that asked for it
                val controller = first as NavHostController
                val result = second as MutableState<Long?>
                val newLeadSelectedCustomer = third as MutableState<CustomerProfile?>
                val leadsSelectedCustomer = fourth as MutableState<CustomerProfile?>
                val allUsersSelectedCustomer = fifth as MutableState<CustomerProfile?>
                val profile = p1 as CustomerProfile
                // A non-null result value takes priority over every route check: the profile goes
                // to newLeadSelectedCustomer whatever the previous destination is.
                if (result.value != null) {
                    newLeadSelectedCustomer.value = profile
                    controller.popBackStack()
                } else {
                    // Routes are compared as exact strings. When there is no previous entry,
                    // routeName is null, every check fails and the profile lands in
                    // allUsersSelectedCustomer.
                    val backStack = controller.previousBackStackEntry
                    val routeName = backStack?.destination?.route
                    // Both "/new_lead" and "/leads" feed leadsSelectedCustomer. The second test
                    // rereads the same previous entry rather than using routeName.
                    if (routeName == "/new_lead" ||
                        controller.previousBackStackEntry?.destination?.route == "/leads"
                    ) {
                        leadsSelectedCustomer.value = profile
                        controller.popBackStack()
                    } else {
                        // Check if coming from QuickSaleScreen — use savedStateHandle
                        if (controller.previousBackStackEntry?.destination?.route == "/quick_sale") {
                            // On this path the profile travels as a JSON string under the key
                            // "selected_customer_json". The receiving screen must read that same
                            // key and decode it with CustomerProfile.serializer().
                            val jsonString = Json.encodeToString(CustomerProfile.serializer(), profile)
                            // Pass the customer JSON back via savedStateHandle and pop back to QuickSaleScreen
                            controller.previousBackStackEntry?.savedStateHandle?.set("selected_customer_json", jsonString)
                            controller.popBackStack()
                        } else {
                            allUsersSelectedCustomer.value = profile
                            controller.popBackStack()
                        }
                    }
                }
                // Every path pops exactly one entry, so the picker closes once the profile has
                // been delivered.
                Unit
            }
            2 -> { // draws the text cursor on top of the field content
                val it = first as androidx.compose.foundation.text.input.internal.CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val fieldValueCallback = third as TextFieldValue
                val textLayoutResultProxy = fourth as androidx.compose.foundation.text.LegacyTextFieldState
                val cursorBrush = fifth as Brush
                val draw = p1 as ContentDrawScope

                // The content is drawn first so the cursor line is painted over the text. When the
                // alpha is exactly 0, nothing else is drawn.
                draw.drawContent()

                val alpha = it.cursorAlpha
                if (alpha != 0.0f) {
                    // The layout describes the transformed text, so selection.start is first
                    // mapped through the OffsetMapping. With no layout yet, Rect.Zero places a
                    // zero-height line at the top-left corner.
                    val transformedOffset = offsetMapping.originalToTransformed(fieldValueCallback.selection.start)
                    val textLayoutResult = textLayoutResultProxy.layoutResult?.value
                    val cursorRectLocal = textLayoutResult?.getCursorRect(transformedOffset)
                        ?: Rect.Zero
                    // The width is the default thickness in pixels, floored and kept at least 1.
                    // For example, 2.75 px gives 2 and 0.6 px gives 1.
                    val max = floor(draw.toPx(androidx.compose.foundation.text.DefaultCursorThickness))
                    val cursorWidth = if (max < 1.0f) 1.0f else max
                    val halfWidth = cursorWidth / 2
                    // The x position is the rect's left edge shifted by half the stroke and then
                    // clamped so the whole stroke stays inside the field. For example, with a
                    // field 100 wide, a stroke of 2 and a left edge of 99.5, left becomes 100.5,
                    // maxLeft is 99, and the result is 99. The upper clamp runs first, so in a
                    // field narrower than the stroke, halfWidth wins.
                    val left = cursorRectLocal.left + halfWidth
                    val maxLeft = draw.size.width - halfWidth
                    val clampedLeft = if (left > maxLeft) maxLeft else left
                    val cursorX = if (clampedLeft < halfWidth) halfWidth else clampedLeft
                    // odd widths sit on a half pixel so the line stays crisp
                    val rounded = if (cursorWidth.toInt() % 2 == 1) {
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }
                    // The line runs vertically from the cursor rect's top to its bottom at the
                    // rounded x, using the animation's alpha.
                    val start = Offset(rounded, cursorRectLocal.top)
                    val end = Offset(rounded, cursorRectLocal.bottom)
                    draw.drawLine(
                        brush = cursorBrush,
                        start = start,
                        end = end,
                        strokeWidth = cursorWidth,
                        alpha = alpha,
                    )
                }
                Unit
            }
            3 -> { // Google sign-in result: extract the account and start Drive
                val manager = first as GoogleDriveBackupManager?
                val scope = second as CoroutineScope
                val onError = third as (String) -> Unit
                val context = fourth as Context
                val onDriveReady = fifth as () -> Unit
                // The outer try catches anything thrown outside the inner handlers, including the
                // logging, and passes it to reportCriticalError.
                val result = p1 as ActivityResult

                // This local helper logs the exception and forwards its message to onError with a
                // "Critical error:" prefix. Only the outermost catch uses it.
                fun reportCriticalError(e: Throwable) {
                    println("❌ CRITICAL Exception in launcher: ${e.javaClass.simpleName}")
                    println("  Message: ${e.message}")
                    e.printStackTrace()
                    onError("Critical error: ${e.message}")
                }
                try {
                    println("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557")
                    println("\u2551 GoogleSignIn Result Received")
                    println("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d")
                    val resultCode = result.resultCode
                    val data = result.data
                    println("RESULT CODE: $resultCode")
                    println("RESULT DATA: $data")
                    println("DATA EXTRAS: ${data?.extras?.keySet()?.joinToString()}")
                    // A result code of -1 is Activity.RESULT_OK. A different code and a missing
                    // intent both count as failure, and return Unit leaves invoke immediately.
                    val isSuccess = (resultCode == -1)
                    println("IS SUCCESS: $isSuccess (expected RESULT_OK=-1)")
                    if (!isSuccess || data == null) {
                        println("❌ SIGN-IN NOT SUCCESSFUL")
                        println("  Result Code: $resultCode (not RESULT_OK=-1)")
                        println("  Data is null: ${data == null}")
                        onError("Sign-in cancelled or failed")
                        return Unit
                    }
                    println("→ Attempting to extract account from intent...")
                    try {
                        // The Task is read right away through isSuccessful and result, without
                        // waiting or registering a listener.
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        println("TASK SUCCESSFUL: ${task.isSuccessful}")
                        println("TASK EXCEPTION: ${task.exception?.javaClass?.simpleName} - ${task.exception?.message}")
                        if (!task.isSuccessful) {
                            println("❌ TASK NOT SUCCESSFUL")
                            println("  Exception Type: ${task.exception?.javaClass?.simpleName}")
                            println("  Message: ${task.exception?.message}")
                            println("  Cause: ${task.exception?.cause?.message}")
                            task.exception?.printStackTrace()
                            onError("Sign-in failed: ${task.exception?.message ?: "Unknown error"}")
                            return Unit
                        }
                        val acc = task.result
                        println("✅ ACCOUNT EXTRACTED:")
                        println("  - Email: ${acc?.email}")
                        println("  - Display Name: ${acc?.displayName}")
                        println("  - ID: ${acc?.id}")
                        println("  - ID Token: ${if (acc?.idToken != null) "<redacted>" else null}...")
                        println("  - Granted Scopes: ${acc?.grantedScopes?.joinToString()}")
                        // The manager is a nullable captured value. A null account and a missing
                        // manager both end in the same onError message.
                        if (acc == null || manager == null) {
                            println("❌ FAILED: Account null=${acc == null}, DriveManager null=${manager == null}")
                            onError("Account or drive manager unavailable")
                            return Unit
                        }
                        println("→ Account and DriveManager OK, initializing Drive service...")
                        // Initialize Google Drive service with the signed-in account
                        scope.launch(block = DriveServiceInit(onDriveReady, onError, manager, null))
                        return Unit
                    } catch (e: Exception) {
                        println("❌ Exception extracting account: ${e.javaClass.simpleName}")
                        println("  Message: ${e.message}")
                        e.printStackTrace()
                        println("→ Trying fallback: getLastSignedInAccount()...")
                        try {
                            val fallback = GoogleSignIn.getLastSignedInAccount(context)
                            println("  Last Account: ${fallback?.email}")
                            if (fallback != null && manager != null) {
                                println("→ Using last account, initializing Drive...")
                                scope.launch(block = DriveFallbackInit(onDriveReady, onError, manager, null))
                                return Unit
                            }
                            println("❌ Fallback failed: account null=${fallback == null}")
                            onError("Sign-in error: ${e.message}")
                        } catch (fallbackError: Exception) {
                            println("❌ Fallback exception: ${fallbackError.message}")
                            onError("Critical error: ${fallbackError.message}")
                        }
                    }
                } catch (e: Exception) {
                    reportCriticalError(e)
                }
                Unit
            }
            4 -> { // phone input: keep digits only and validate
                val phone = first as MutableState<String>
                val customers = second as List<CustomerProfile>
                val excluded = third as CustomerProfile?
                val phoneDuplicate = fourth as MutableState<Boolean>
                val phoneValidationError = fifth as MutableState<String>
                val input = p1 as String
                // Everything except digits is dropped, so "+91 98765-43210" becomes
                // "919876543210". The stored value is digits only even when invalid, and
                // Char.isDigit also accepts non-ASCII Unicode digits.
                val digitsOnly = buildString {
                    for (ch in input) if (ch.isDigit()) append(ch)
                }
                phone.value = digitsOnly
                val isValid = isValidPhoneNumber(digitsOnly)
                val duplicateMsg = findDuplicatePhoneMessage(customers, excluded, digitsOnly)
                // This flag is set for invalid numbers as well as duplicates, so it stays true
                // whenever isValidPhoneNumber rejects the digits.
                phoneDuplicate.value = !isValid || duplicateMsg.isNotEmpty()
                // A duplicate message takes precedence over the format message. Empty input never
                // shows the format text, although the flag above still follows isValid.
                phoneValidationError.value = duplicateMsg.ifEmpty {
                    if (!isValid && digitsOnly.isNotEmpty()) {
                        "Invalid phone. Use 10-digit mobile (optionally prefix 0 or 91)"
                    } else {
                        ""
                    }
                }
                Unit
            }
            5 -> { // camera permission result
                val uriProvider = first as PhotoUriProvider
                val cameraLauncher = second as androidx.activity.result.ActivityResultLauncher<Any?>
                val photoUri = third as MutableState<Uri?>
                val errorMessage = fourth as MutableState<String>
                val showPermissionError = fifth as MutableState<Boolean>
                val granted = p1 as Boolean
                // Each grant creates a fresh image URI and stores it in photoUri before launching
                // the camera, so the launcher's result can be matched to that URI. The !! throws
                // if createImageUri produced null.
                if (granted) {
                    photoUri.value = uriProvider.createImageUri()
                    cameraLauncher.launch(photoUri.value!!)
                } else {
                    // A denial leaves photoUri unchanged, sets the explanatory text and raises
                    // showPermissionError through setStateFlag.
                    errorMessage.value =
                        "Camera permission is required to take photos.\n\nPlease enable 'Camera' permission in app settings:\nSettings > Apps > Example Shop > Permissions > Camera"
                    setStateFlag(showPermissionError, true)
                }
                Unit
            }
            6 -> { // product list content
                val lazyListState = first as State<ProductListState>
                val currentUser = second as User
                val onProductClick = third as (Any?) -> Unit
                val onEditClick = fourth as (Any?) -> Unit
                val showDeleteConfirm = fifth as MutableState<Boolean>
                val lazyListScope = p1 as LazyListScope
                // One lazy item is added per product currently in pagingState.items, using the
                // count read when this content runs. Keys come from StateFunction1 with selector
                // 3, and each row is built by ScreenContentDispatcher.
                lazyListScope.items(
                    count = lazyListState.value.pagingState.items.size,
                    key = StateFunction1(lazyListState, 3),
                    itemContent = ScreenContentDispatcher(
                        currentUser,
                        onProductClick,
                        onEditClick,
                        lazyListState,
                        showDeleteConfirm
                    ),
                )
                // A single extra item built by LazyListItemContent with selector 2 always follows
                // the products, even when the list is empty.
                lazyListScope.item(content = LazyListItemContent(lazyListState, 2))
                Unit
            }
            7 -> { // customer list content
                val lazyListState = first as State<PagingState<*>>
                val contactSaver = second as ContactSaver
                val onCustomerClick = third as (Any?) -> Unit
                val showImportConfirm = fourth as MutableState<Boolean>
                val context = fifth as MutableState<String>
                val lazyListScope = p1 as LazyListScope
                // Here the key is null, so rows are identified by position, and row content comes
                // from ScreenContentDispatcher with selector 3. The value named context is a
                // MutableState<String> handed to the rows.
                lazyListScope.items(
                    count = lazyListState.value.items.size,
                    key = null,
                    itemContent = ScreenContentDispatcher(
                        contactSaver,
                        onCustomerClick,
                        lazyListState,
                        showImportConfirm,
                        context,
                        3
                    ),
                )
                // As with the product list, one trailing item follows the rows, built by
                // LazyListItemContent with selector 6.
                lazyListScope.item(content = LazyListItemContent(lazyListState, 6))
                Unit
            }
            8 -> { // tap on the camera preview
                val previewView = first as PreviewView
                val cameraState = second as State<Camera?>
                val focusX = third as MutableState<Float>
                val focusY = fourth as MutableState<Float>
                val showFocusIndicator = fifth as MutableState<Boolean>
                val viewfinderCoords = p1 as Offset

                val cam = cameraState.value
                val x1 = viewfinderCoords.x
                val y1 = viewfinderCoords.y
                // Taps are ignored while no camera is bound. The indicator stores the raw view
                // coordinates, which are also used for the metering point.
                if (cam != null) {
                    focusX.value = x1
                    focusY.value = y1
                    showFocusIndicator.value = true

                    // Trigger tap-to-focus
                    val meteringPointFactory = previewView.meteringPointFactory
                    // The PreviewView's factory turns view coordinates into a metering point. Flag
                    // 1 is FocusMeteringAction.FLAG_AF, and the action is cancelled after 3
                    // seconds.
                    val point = meteringPointFactory.createPoint(x1, y1)
                    val action = FocusMeteringAction.Builder(point, 1)
                        .setAutoCancelDuration(3L, TimeUnit.SECONDS)
                        .build()

                    try {
                        // The future returned by startFocusAndMetering is not observed, so only
                        // exceptions thrown synchronously reach this log.
                        cam.cameraControl.startFocusAndMetering(action)
                    } catch (e: Exception) {
                        Log.e("AndroidCameraPreview", "Focus failed", e)
                    }

                    // Each tap launches DelayedResultReset with the indicator state in a new
                    // Main-dispatcher scope that is not tied to any composition scope.
                    CoroutineScope(Dispatchers.Main).launch(block = DelayedResultReset(showFocusIndicator, null))
                }
                Unit
            }
            9 -> { // copies the text field settings onto the node
                val value = first as TextFieldValue
                val onValueChange = second as androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
                val keyboardActions = third as ImeOptions
                val keyboardType = fourth as (Any?) -> Unit
                val imeAction = fifth as (Any?) -> Unit
                val attributes = p1 as androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
                // The node is null while the adapter has no attached input node. The state, IME
                // options and both callbacks are still copied, but the three node-derived fields
                // become null.
                val decorationBox: androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode? = onValueChange.textInputModifierNode
                attributes.state = value
                attributes.imeOptions = keyboardActions
                attributes.onEditCommand = keyboardType
                attributes.onImeActionPerformed = imeAction
                // When present, the node is cast to LegacyAdaptingPlatformTextInputModifierNode to
                // read its text field state, selection manager and current LocalViewConfiguration.
                attributes.legacyTextFieldState = if (decorationBox != null) (decorationBox as androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode).legacyTextFieldState else null
                attributes.textFieldSelectionManager = if (decorationBox != null) (decorationBox as androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode).textFieldSelectionManager else null
                attributes.viewConfiguration = if (decorationBox != null) (decorationBox as androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode).currentValueOf(
                    LocalViewConfiguration
                ) else null
                Unit
            }
            else -> { // registers the activity result launcher and returns its disposer
                val launcherHolder = first as androidx.activity.compose.ActivityResultLauncherHolder<Any?>
                val registry = second as androidx.activity.result.ActivityResultRegistry
                val key = third as String
                val contract = fourth as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
                // The launcher is registered under key. Its callback reads the State's value only
                // when a result arrives, so the newest callback from recomposition is used without
                // registering again.
                launcherHolder.launcher = registry.register(key, contract) { ((fifth as State<*>).value as (Any?) -> Unit).invoke(it) }
                // The returned result unregisters the holder on dispose, so registration and
                // unregistration follow the lifetime of the enclosing DisposableEffect.
                object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() { launcherHolder.unregister() } }
            }
        }
    }

}
