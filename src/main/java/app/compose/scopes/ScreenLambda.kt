/*
 * Implements several one-argument callbacks chosen by caseIndex, each reading up to six captured
 * values from first through sixth with casts to the types its case needs. Case 0 places a Box's
 * measured children for BoxMeasurePolicy, and case 1 handles a Google sign-in activity result.
 * Case 2 stores a backup frequency and its next run time, and cases 3 and 4 fill a LazyListScope.
 * Case 5 and the else branch start payment or product updates on a coroutine scope. Callbacks that
 * start coroutines return as soon as the job is launched, so state changes made after launch
 * happen before that work finishes.
 */
package app.compose.scopes

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import cart.CartItemContent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.presentation.auth.setSignInLoading
import com.solsavia.aizahboutiquekmm.presentation.backup.formatNextBackupDate
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersItemContent
import com.solsavia.aizahboutiquekmm.presentation.screens.`ComposableSingletons$NewSaleScreenKt`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import lists.IndexedKeyLambda
import sales.ItemKeyLambda
import app.sales.ProductUpdateAction
import app.sales.UpdatePaymentCoroutine
import selectors.KeySelector
import app.ui.callbacks.GoogleSignInCoroutine
import ui.ContentTypeLambda
import app.backup.ui.ScheduleBackupJob
import ui.StateItemContent

/**
 * Single-argument lambdas for Box placement, the Google sign-in result, backup scheduling,
 * list contents and sale actions, picked by [caseIndex].
 */
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Convenience form for case 4: it stores products in first and saleItems in second, swapping
     * the parameter order, which is the order case 4 reads them back.
     */
    constructor(
        saleItems: List<*>,
        products: SnapshotStateList<*>,
        viewModelScope: CoroutineScope,
        saleRepository: SnapshotStateMap<*, *>,
        snackbarHostState: SnackbarHostState,
        saleSyncManager: State<*>,
    ) : this(products, saleItems, viewModelScope, saleRepository, snackbarHostState, saleSyncManager, 4)

    /**
     * Every branch returns Unit. The input's type depends on the case, for example a
     * PlacementScope in case 0 or an ActivityResult in case 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // case 0
            0 -> {
                val placeables = this.first as Array<Placeable?>
                val measurables = this.second as List<*>
                val measureScope = this.third as MeasureScope
                // These are the same IntRef holders the measure pass updated, so placement uses
                // the final box width and height.
                val highestWidth = fourth as kotlin.jvm.internal.Ref.IntRef
                val highestHeight = fifth as kotlin.jvm.internal.Ref.IntRef
                val measurePolicy = sixth as BoxMeasurePolicy

                val scope = input as Placeable.PlacementScope

                // Each index pairs a placeable with the measurable at the same position. The
                // measure pass fills unflagged slots first and flagged ones second, so every slot
                // is set by now.
                placeables.forEachIndexed { index, placeable ->
                    BoxKt.a(
                        scope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        highestWidth.a,
                        highestHeight.a,
                        measurePolicy.alignment,
                    )
                }
                return Unit
            }
            // case 1
            1 -> {
                val coroutineScope = first as CoroutineScope
                val onResult = second as (Any?) -> Any?
                val isLoading = third as MutableState<Boolean>
                val authManager = fourth as FirebaseAuthManager
                val onError = fifth as () -> Any?
                val errorMessage = sixth as MutableState<String?>

                val result = input as ActivityResult
                // The loading flag is cleared as soon as any result arrives, including
                // cancellation, and is set again below only when a valid account starts the
                // Firebase step.
                setSignInLoading(isLoading, false)
                val data = result.data
                // Only RESULT_OK with a non-null intent is processed. Any other result just
                // records a cancellation message and does not call onResult.
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // isSuccessful is checked before reading task.result. A failed or empty
                        // task produces a "Google Sign-In failed" message that goes both to
                        // errorMessage and to onResult.
                        if (task.isSuccessful && task.result != null) {
                            val account = task.result
                            println("\u2705 Google Sign-In successful: ${account.email}")

                            isLoading.value = true
                            // The account, both callbacks and both states are handed to the
                            // launched coroutine, and this callback returns without waiting for
                            // it.
                            coroutineScope.launch(
                                block = GoogleSignInCoroutine(authManager, account, onResult, onError, errorMessage, isLoading, null),
                            )
                        } else {
                            val error = "Google Sign-In failed: ${task.exception?.message}"
                            println("\u274c $error")
                            errorMessage.value = error
                            onResult(error)
                        }
                    } catch (e: Exception) {
                        val error = "Sign-in error: ${e.message}"
                        println("\u274c $error")
                        errorMessage.value = error
                        onResult(error)
                    }
                } else {
                    println("\u26a0\ufe0f Sign-in was cancelled")
                    errorMessage.value = "Sign-in was cancelled"
                }
                return Unit
            }
            // case 2
            2 -> {
                val prefs = first as BackupSchedulePreferences
                val coroutineScope = second as CoroutineScope
                val selectedFrequency = third as MutableState<BackupFrequency>
                val nextBackupDate = fourth as MutableState<Any?>
                val backupScheduler = fifth as BackupScheduler
                val isLoading = sixth as MutableState<Any?>
                val frequency = input as BackupFrequency
                // The selection and the stored frequency are updated before any scheduling work,
                // so the UI shows the choice immediately.
                selectedFrequency.value = frequency
                prefs.setBackupFrequency(frequency)

                // The next run is always at 23:00 local time on the target day. DAILY adds one
                // day, WEEKLY seven, and MONTHLY one calendar month, which kotlinx-datetime clamps
                // to the last day of a shorter month. That local time is then turned into epoch
                // milliseconds in the system zone.
                val nextBackupTime = if (frequency == BackupFrequency.NEVER) null
                else {
                    val now = Clock.System.now()
                    val zone = TimeZone.currentSystemDefault()
                    val today = now.toLocalDateTime(zone).date

                    val nextDate = when (frequency) {
                        BackupFrequency.NEVER -> null
                        BackupFrequency.DAILY -> today.plus(1, DateTimeUnit.DAY)
                        BackupFrequency.WEEKLY -> today.plus(7, DateTimeUnit.DAY)
                        BackupFrequency.MONTHLY -> today.plus(1, DateTimeUnit.MONTH)
                    }
                    when (nextDate) {
                        null -> null
                        else -> {
                            val nextDateTime = LocalDateTime(nextDate, LocalTime(23, 0))
                            nextDateTime.toInstant(zone).toEpochMilliseconds()
                        }
                    }
                }

                // NEVER yields null, so no new time is written and any previously stored next
                // backup time stays in the preferences.
                nextBackupTime?.let { prefs.setNextBackupTime(it) }
                nextBackupDate.value = formatNextBackupDate(frequency)

                // isLoading goes only to the scheduling coroutine; this callback never changes it
                // itself.
                coroutineScope.launch(block = ScheduleBackupJob(backupScheduler, frequency, isLoading, null))
                return Unit
            }
            // case 3
            3 -> {
                val savedProductsState = this.first as MutableState<*>
                val onQuantityChange = this.second as MutableState<*>
                val onRemove = third as MutableState<*>
                val onDiscountClick = fourth as MutableState<*>
                val onPaymentClick = fifth as MutableState<*>
                val onEditClick = sixth as MutableState<*>

                val lazyListScope = input as LazyListScope
                // The product list is read from the state once per run of this block. The same
                // list instance goes to the key, content-type and item-content lambdas so their
                // indices line up.
                val savedProducts = savedProductsState.value as List<*>
                val keySelector = KeySelector(24)
                val size = savedProducts.size
                val key = IndexedKeyLambda(2, keySelector, savedProducts)
                val contentType = ContentTypeLambda(savedProducts, 3)
                val itemContent = composableLambdaInstance(
                    802480018,
                    true,
                    DeletedCustomersItemContent(
                        savedProducts,
                        onQuantityChange,
                        onRemove,
                        onDiscountClick,
                        onPaymentClick,
                        onEditClick,
                    ),
                )
                (lazyListScope as androidx.compose.foundation.lazy.LazyListScope).m(size, key, contentType, itemContent)
                return Unit
            }
            // case 4
            4 -> {
                val saleItems = second as List<*>
                val products = first as SnapshotStateList<*>
                val viewModelScope = third as CoroutineScope
                val saleRepository = fourth as SnapshotStateMap<*, *>
                val snackbarHostState = fifth as SnackbarHostState
                val saleSyncManager = sixth as State<*>

                val lazyListScope = input as LazyListScope
                // The sale-item count and an ItemKeyLambda are passed to a. Then b is called
                // twice, first with content built from saleSyncManager and then with the shared
                // trailing content.
                LazyListScope.a(
                    lazyListScope,
                    saleItems.size,
                    ItemKeyLambda(saleItems, 3),
                    composableLambdaInstance(
                        -1520551322,
                        true,
                        CartItemContent(saleItems, products, viewModelScope, saleRepository, snackbarHostState, 4),
                    ),
                    4,
                )
                LazyListScope.b(
                    lazyListScope,
                    composableLambdaInstance(223022749, true, StateItemContent(saleSyncManager, 9)),
                )
                LazyListScope.b(lazyListScope, `ComposableSingletons$NewSaleScreenKt`.trailingItemContent)
                return Unit
            }
            5 -> {
                val viewModelScope = this.first as CoroutineScope
                val saleRepository = second as SaleRepository
                val saleSyncManager = third as SaleSyncManager?
                val snackbarHostState = fourth as SnackbarHostState
                val isInserting = fifth as MutableState<Boolean>
                val isProcessing = sixth as MutableState<Boolean>
                val paymentBreakdown = input as PaymentBreakdown

                // The coroutine gets isInserting but not isProcessing. isProcessing is cleared
                // right after launch returns, so it goes false before the payment update
                // completes.
                viewModelScope.launch(
                    block = UpdatePaymentCoroutine(
                        paymentBreakdown,
                        saleRepository,
                        saleSyncManager,
                        snackbarHostState,
                        isInserting,
                        null,
                    ),
                )
                isProcessing.value = false
                return Unit
            }
            // case else
            else -> {
                val viewModelScope = this.first as CoroutineScope
                val saleRepository = second as SaleRepository
                val snackbarHostState = third as SnackbarHostState
                val isInserting = fourth as MutableState<Boolean>
                val errorMessage = fifth as MutableState<String?>
                val isSaving = sixth as MutableState<Boolean>

                val product = input as Product

                // Unlike case 5, errorMessage and isSaving are handed to the coroutine and nothing
                // is reset here after launch.
                viewModelScope.launch(
                    block = ProductUpdateAction(product, saleRepository, snackbarHostState, isInserting, errorMessage, isSaving, null),
                )

                return Unit
            }
        }
    }
}
