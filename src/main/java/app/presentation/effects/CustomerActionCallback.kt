/*
 * Runs one of four customer-screen actions, chosen by branch. Each action reads its inputs from
 * four untyped slots plus a shared MutableState and casts them to the types that branch expects.
 * Branch 0 opens the camera for a new photo, or asks for camera permission. Branches 1 and 2
 * launch deletion and restore coroutines on a CoroutineScope. Any other branch closes a dialog,
 * shows a hint and clears two selections. The two secondary constructors fix branch at 2 and 3, so
 * branches 0 and 1 need the primary constructor with the slot order their casts expect.
 */
package app.presentation.effects

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.device.PhotoUriProvider
import app.sales.DeleteCustomerCoroutine
import app.sales.RestoreDeletedCustomers
import app.sales.ShowSelectCustomerHint
import app.viewmodel.CustomersViewModel
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.presentation.screens.setDialogVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback for customer and photo actions; [branch] selects which action runs.
 */
class CustomerActionCallback(
    val scope: Any?,
    val snackbarHostState: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val stateHolder: MutableState<Any?>,
    val branch: Int
) : () -> Unit {

    /**
     * Slot meanings change per branch, so each value must sit in the slot and type its branch
     * casts to; a mismatch throws ClassCastException when invoked, not when constructed.
     */
    override operator fun invoke() {
        when (branch) {
            0 -> {
                val context = scope as Context
                val uriProvider = snackbarHostState as PhotoUriProvider
                val cameraLauncher = captured3 as ActivityResultLauncher<Uri>
                val permissionLauncher = captured4 as ActivityResultLauncher<String>

                // Permission is checked on every call. When it is granted, a fresh uri is created
                // and stored in stateHolder before the camera launches, so the target uri is still
                // held in state after this call returns.
                val permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    stateHolder.value = uriProvider.createImageUri()
                    cameraLauncher.launch((stateHolder.value as Uri?)!!)
                } else {
                    // Without permission only the request is made; the camera is not opened in
                    // this call.
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            1 -> {
                val scope = scope as CoroutineScope
                val repository = snackbarHostState as CustomerRepository
                val customer = captured3 as CustomerProfile
                val viewModel = captured4 as CustomersViewModel
                // Deletion runs as a coroutine that receives the repository, customer, view model
                // and stateHolder; this call returns as soon as the coroutine is launched.
                scope.launch(block = DeleteCustomerCoroutine(repository, customer, viewModel, stateHolder))
            }
            2 -> {
                val scope = scope as CoroutineScope
                val repository = snackbarHostState as CustomerRepository
                val snackbarHostState = captured3 as MutableState<Any?>
                val productToDelete = captured4 as MutableState<Any?>
                // Here the repository arrives in the slot named snackbarHostState, and stateHolder
                // plus the two captured states are handed to the restore coroutine.
                scope.launch(
                    block = RestoreDeletedCustomers(
                        repository,
                        stateHolder,
                        snackbarHostState,
                        productToDelete
                    )
                )
            }
            else -> {
                val scope = scope as CoroutineScope
                val snackbarHostState = snackbarHostState as SnackbarHostState
                val selectedEntry = captured3 as MutableState<Any?>
                val productToDelete = captured4 as MutableState<Any?>
                // The dialog is hidden and both selections are nulled right away, while the hint
                // appears only once the launched coroutine runs, so the clearing does not wait for
                // the snackbar.
                setDialogVisible(stateHolder, false)
                scope.launch(block = ShowSelectCustomerHint(snackbarHostState))
                selectedEntry.value = null
                productToDelete.value = null
            }
        }
    }

    /**
     * Fixes branch to 2. The repository is stored in the snackbarHostState slot, and stateHolder,
     * taken third here, is passed to the restore coroutine first.
     */
    constructor(
        scope: CoroutineScope,
        repository: CustomerRepository,
        stateHolder: MutableState<Any?>,
        captured3: MutableState<Any?>,
        captured4: MutableState<Any?>
    ) : this(
        scope = scope,
        snackbarHostState = repository,
        captured3 = captured3,
        captured4 = captured4,
        stateHolder = stateHolder,
        branch = 2
    )

    /**
     * Fixes branch to 3, which lands in the else arm; the SnackbarHostState, dialog state and two
     * selection states must be given in this order.
     */
    constructor(
        scope: CoroutineScope,
        stateHolder: MutableState<Any?>,
        snackbarHostState: SnackbarHostState,
        captured3: MutableState<Any?>,
        captured4: MutableState<Any?>
    ) : this(
        scope = scope,
        snackbarHostState = snackbarHostState,
        captured3 = captured3,
        captured4 = captured4,
        stateHolder = stateHolder,
        branch = 3
    )
}
