/*
 * Holds up to five captured values in untyped fields and, when invoked with three arguments, uses
 * the integer kind to pick what to run. Kinds 0, 1, 2 and any kind above 3 or below 0 pass the
 * fields and arguments to a screen content function. Kind 3 launches a customer-add task instead.
 * Each constructor fills the fields in its own order, so a value must sit in the field its branch
 * reads. A kind paired with the wrong constructor fails at the first class cast inside invoke.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.customers.AddCustomerTask
import app.session.SessionManager
import app.viewmodel.CustomerViewModel
import app.viewmodel.LeadsViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState

class LambdaAdapter : Function3<Any?, Any?, Any?, Any> {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val state: Any?

    constructor(
        scope: CoroutineScope,
        second: Any?,
        third: Any?,
        fourth: MutableState<*>,
        state: MutableState<*>,
        kind: Int,
    ) {
        // The parameter types here fit kinds 2 and 3, the only branches that read first as a
        // CoroutineScope and both fourth and state as MutableState.
        this.kind = kind
        this.first = scope
        this.second = second
        this.third = third
        this.fourth = fourth
        this.state = state
    }

    /**
     * Fixes kind to 1. Session goes into third and the last MutableState into second, so
     * profileItemContent gets them in the order user, session, fourth, state, second.
     */
    constructor(
        user: User,
        session: SessionManager,
        fourth: MutableState<*>,
        state: MutableState<*>,
        second: MutableState<*>,
    ) {
        this.kind = 1
        this.first = user
        this.third = session
        this.fourth = fourth
        this.state = state
        this.second = second
    }

    /**
     * Takes three State values for state, second and third. This fits kind 0, which casts them to
     * MutableState<Boolean>, and the fallback leads branch, which reads them as plain State.
     */
    constructor(
        first: Any?,
        fourth: Any?,
        state: State<*>,
        second: State<*>,
        third: State<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.state = state
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Only 0 to 3 have their own branch. Kind 4 and every negative or larger number render
        // leadsContent, so a mistyped kind shows the leads screen or fails on a cast rather than
        // being rejected.
        return when (kind) {
            // The Boolean states go to decoderContent in the order fourth, state, second, third.
            // The three call arguments are taken as PaddingValues, Composer and Int.
            0 -> AmountCodeDecoderScreenKt.decoderContent(
                first as ScrollState,
                fourth as MutableState<Boolean>,
                state as MutableState<Boolean>,
                second as MutableState<Boolean>,
                third as MutableState<Boolean>,
                p1 as androidx.compose.foundation.layout.PaddingValues,
                p2 as Composer,
                p3 as Int,
            )

            1 -> UserProfileScreenKt.profileItemContent(
                first as User,
                third as SessionManager,
                fourth as MutableState<Any?>,
                state as MutableState<Any?>,
                second as MutableState<Any?>,
                p1 as androidx.compose.foundation.lazy.LazyItemScope,
                p2 as Composer,
                p3 as Int,
            )

            2 -> CloudBackupScreenAndroidKt.backupContent(
                first as CoroutineScope,
                second as GoogleDriveBackupManager,
                third as GoogleSignInAccount,
                fourth as MutableState<Any?>,
                state as MutableState<Any?>,
                p1 as androidx.compose.foundation.layout.ColumnScope,
                p2 as Composer,
                p3 as Int,
            )

            // Here the three call arguments are read as the customer's name, phone and location
            // strings rather than as composable parameters.
            3 -> {
                val scope = first as CoroutineScope
                val repository = second as CustomerRepository
                val viewModel = third as CustomerViewModel
                val onDone = fourth as MutableState<Any?>
                val isSyncing = state as MutableState<Any?>
                val name = p1 as String
                val phone = p2 as String
                val location = p3 as String
                // The task runs in its own coroutine, so invoke returns before the customer is
                // added. Any exception from it goes to the scope, not to the caller.
                scope.launch {
                    AddCustomerTask(
                        repository,
                        name,
                        phone,
                        location,
                        viewModel,
                        onDone,
                        isSyncing,
                    ).run()
                }
                // Without this the branch would yield the Job returned by launch. Unit is returned
                // in its place.
                Unit
            }

            else -> LeadsScreenKt.leadsContent(
                first as LeadsViewModel,
                fourth as androidx.compose.material3.SheetState,
                state as State<Any?>,
                second as State<Any?>,
                third as State<Any?>,
                p1 as androidx.compose.foundation.layout.PaddingValues,
                p2 as Composer,
                p3 as Int,
            )
        }
    }
}
