/*
 * Packs four unrelated three-argument callbacks into one class. Each secondary constructor fixes
 * kind and stores its typed dependencies in the shared Any? fields, and invoke casts them back and
 * forwards them together with the call's three arguments. Kinds 0, 1 and 3 hand off to screen
 * content, passing a Composer and an Int as the last two arguments, while kind 2 starts a quantity
 * adjustment coroutine. The same field carries a different type for each kind, so a field's role
 * can only be read from the matching constructor and branch of invoke.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.device.ActionSink
import app.device.ContactSaver
import app.device.EmailLauncher
import app.presentation.effects.AdjustQuantityContinuation
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.presentation.auth.composeLazyItemEleven
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupContent
import com.solsavia.aizahboutiquekmm.presentation.screens.ScaffoldContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared three-argument callback for several screens; [kind] selects which screen content is invoked.
 */
class ScreenLambda2(
    private val kind: Int,
    private val ownerRef: Any?,
    private val sourceRef: Any?,
    private val dataRef: Any?,
    private val callbackRef: Any?,
    private val contextRef: Any?,
    private val stateRef: Any?,
    private val extraRef: Any?,
    private val focusState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 keeps the ActionSink in ownerRef and the EmailLauncher in sourceRef; the five
     * remaining refs are MutableStates passed on to composeLazyItemEleven.
     */
    constructor(
        ownerRef: ActionSink,
        sourceRef: EmailLauncher,
        focusState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        dataRef: MutableState<Any?>,
        callbackRef: MutableState<Any?>,
        contextRef: MutableState<Any?>,
        stateRef: MutableState<Any?>,
        extraRef: MutableState<Any?>,
    ) : this(
        kind = 0,
        ownerRef = ownerRef,
        sourceRef = sourceRef,
        dataRef = dataRef,
        callbackRef = callbackRef,
        contextRef = contextRef,
        stateRef = stateRef,
        extraRef = extraRef,
        focusState = focusState,
        busyState = busyState,
    )

    /**
     * Kind 1 takes the BackupScheduler as extraRef and the BackupSchedulePreferences as ownerRef,
     * last in this parameter list, yet invoke passes ownerRef first to ScheduleBackupContent, so
     * check both orders when changing either.
     */
    constructor(
        sourceRef: CoroutineScope,
        focusState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        dataRef: MutableState<Any?>,
        callbackRef: MutableState<Any?>,
        contextRef: MutableState<Any?>,
        stateRef: MutableState<Any?>,
        extraRef: BackupScheduler,
        ownerRef: BackupSchedulePreferences,
    ) : this(
        kind = 1,
        ownerRef = ownerRef,
        sourceRef = sourceRef,
        dataRef = dataRef,
        callbackRef = callbackRef,
        contextRef = contextRef,
        stateRef = stateRef,
        extraRef = extraRef,
        focusState = focusState,
        busyState = busyState,
    )

    /**
     * Kind 2 keeps the launching scope in ownerRef, the two repositories in sourceRef and
     * contextRef, and the two sync managers in stateRef and extraRef.
     */
    constructor(
        ownerRef: CoroutineScope,
        sourceRef: ProductRepository,
        contextRef: InventoryMovementRepository,
        stateRef: ProductSyncManager,
        extraRef: MovementSyncManager,
        focusState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        dataRef: MutableState<Any?>,
        callbackRef: MutableState<Any?>,
    ) : this(
        kind = 2,
        ownerRef = ownerRef,
        sourceRef = sourceRef,
        dataRef = dataRef,
        callbackRef = callbackRef,
        contextRef = contextRef,
        stateRef = stateRef,
        extraRef = extraRef,
        focusState = focusState,
        busyState = busyState,
    )

    /**
     * Kind 3 stores a plain function in callbackRef, whereas kinds 0 to 2 keep a MutableState
     * there.
     */
    constructor(
        ownerRef: LazyListState,
        sourceRef: State<*>,
        dataRef: ContactSaver,
        callbackRef: (Any?) -> Any?,
        contextRef: CustomersViewModel,
        stateRef: State<*>,
        extraRef: State<*>,
        focusState: MutableState<Any?>,
        busyState: MutableState<Any?>,
    ) : this(
        kind = 3,
        ownerRef = ownerRef,
        sourceRef = sourceRef,
        dataRef = dataRef,
        callbackRef = callbackRef,
        contextRef = contextRef,
        stateRef = stateRef,
        extraRef = extraRef,
        focusState = focusState,
        busyState = busyState,
    )

    /**
     * A cast to a generic type such as MutableState<Any?> or (Any?) -> Any? checks only the raw
     * class at runtime, so a wrong element type surfaces later; a wrong raw type throws
     * ClassCastException here.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only the primary constructor can set kind freely, and any value other than 0, 1 or 2
        // falls through to the kind 3 branch.
        return when (kind) {
            0 -> composeLazyItemEleven(
                ownerRef as ActionSink,
                sourceRef as EmailLauncher,
                focusState,
                busyState,
                dataRef as MutableState<Any?>,
                callbackRef as MutableState<Any?>,
                contextRef as MutableState<Any?>,
                stateRef as MutableState<Any?>,
                extraRef as MutableState<Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )

            1 -> ScheduleBackupContent(
                ownerRef as BackupSchedulePreferences,
                sourceRef as CoroutineScope,
                extraRef as BackupScheduler,
                focusState,
                busyState,
                dataRef as MutableState<Any?>,
                callbackRef as MutableState<Any?>,
                contextRef as MutableState<Any?>,
                stateRef as MutableState<Any?>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int,
            )

            // In this branch the call's arguments are data rather than composition inputs: p1 is
            // an Int, p2 a MovementType and p3 a String.
            2 -> {
                // The continuation is launched in ownerRef's scope and invoke returns without
                // waiting for it, so the adjustment completes after this call; its final argument
                // is always null here.
                AdjustQuantityContinuation(
                    p1 as Int,
                    sourceRef as ProductRepository,
                    contextRef as InventoryMovementRepository,
                    p2 as MovementType,
                    p3 as String,
                    stateRef as ProductSyncManager,
                    extraRef as MovementSyncManager,
                    focusState,
                    busyState,
                    dataRef as MutableState<Any?>,
                    callbackRef as MutableState<Any?>,
                    null,
                ).also {
                    (ownerRef as CoroutineScope).launch(block = it)
                }
                // Unit is returned regardless of how the launched job later ends.
                Unit
            }

            else -> ScaffoldContent(
                ownerRef as LazyListState,
                sourceRef as State<*>,
                dataRef as ContactSaver,
                callbackRef as (Any?) -> Any?,
                contextRef as CustomersViewModel,
                stateRef as State<*>,
                extraRef as State<*>,
                focusState,
                busyState,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int,
            )
        }
    }
}
