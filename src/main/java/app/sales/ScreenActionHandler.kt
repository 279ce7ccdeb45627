/*
 * Packs the inputs of two screen actions into one three-argument function object. The first
 * constructor captures lead-screen dependencies and sets kind 0; the second captures
 * stock-adjustment dependencies and sets kind 1. invoke either renders the new-lead screen with
 * the captured values or launches sendAdjust in the captured scope. Fields a constructor does not
 * set stay null, and each branch force-unwraps only the fields its own constructor sets.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import app.leads.LeadsScreenController
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenActionHandler : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only 0 and 1 are ever assigned; any other value would also take the adjustment branch.
     */
    private var kind: Int = 0
    private var scope: CoroutineScope? = null
    /**
     * stateA and stateB mean different things per mode: editing and add-form states for leads, and
     * adjust-dialog visibility and product for stock.
     */
    private var stateA: MutableState<Any?>? = null
    private var stateB: MutableState<Any?>? = null
    /**
     * stateC to stateE are set only by the adjustment constructor and stay null in lead mode.
     */
    private var stateC: MutableState<Any?>? = null
    private var stateD: MutableState<Any?>? = null
    private var stateE: MutableState<Any?>? = null
    private var customerProfile: CustomerProfile? = null
    private var firstAction: Function0<Unit>? = null
    private var secondAction: Function0<Unit>? = null
    private var thirdAction: Function0<Unit>? = null
    private var leadHandler: Function1<Any?, Any?>? = null
    private var leadsController: LeadsScreenController? = null
    /**
     * Each repository, the snackbar host and each sync manager below is set by exactly one
     * constructor and stays null in the other mode.
     */
    private var productRepository: ProductRepository? = null
    private var inventoryRepository: InventoryMovementRepository? = null
    private var snackbarHostState: SnackbarHostState? = null
    private var leadRepository: LeadRepository? = null
    private var leadSyncManager: LeadSyncManager? = null
    private var productSyncManager: ProductSyncManager? = null
    private var movementSyncManager: MovementSyncManager? = null

    /**
     * Values are stored unchanged and later passed to the new-lead screen in this same order,
     * followed by the three invoke arguments.
     */
    constructor(profile: CustomerProfile, firstAction: Function0<Unit>, editing: MutableState<Any?>, showAddForm: MutableState<Any?>, secondAction: Function0<Unit>, scope: CoroutineScope, leadRepository: LeadRepository, leadHandler: Function1<Any?, Any?>, thirdAction: Function0<Unit>, leadsController: LeadsScreenController, leadSyncManager: LeadSyncManager) {
        kind = 0
        customerProfile = profile
        this.firstAction = firstAction
        stateA = editing
        stateB = showAddForm
        this.secondAction = secondAction
        this.scope = scope
        this.leadRepository = leadRepository
        this.leadHandler = leadHandler
        this.thirdAction = thirdAction
        this.leadsController = leadsController
        this.leadSyncManager = leadSyncManager
    }

    /**
     * These values are later handed to sendAdjust along with the Long, MovementType and nullable
     * String given to invoke.
     */
    constructor(scope: CoroutineScope, productRepository: ProductRepository, inventoryRepository: InventoryMovementRepository, snackbarHostState: SnackbarHostState, showAdjustDialog: MutableState<Any?>, adjustDialogProduct: MutableState<Any?>, stateC: MutableState<Any?>, stateD: MutableState<Any?>, stateE: MutableState<Any?>, productSyncManager: ProductSyncManager, movementSyncManager: MovementSyncManager) {
        kind = 1
        this.scope = scope
        this.productRepository = productRepository
        this.inventoryRepository = inventoryRepository
        this.snackbarHostState = snackbarHostState
        this.stateA = showAdjustDialog
        this.stateB = adjustDialogProduct
        this.stateC = stateC
        this.stateD = stateD
        this.stateE = stateE
        this.productSyncManager = productSyncManager
        this.movementSyncManager = movementSyncManager
    }

    /**
     * The expected arguments depend on kind. Kind 0 takes (PaddingValues, Composer, Int) and kind 1
     * takes (Long, MovementType, String?). Any other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val a1 = p1 as PaddingValues
                val a2 = p2 as Composer
                val a3 = p3 as Int
                // Returns the screen function's result as is.
                LeadsScreenKt.newLeadScreen(customerProfile!!, firstAction!!, stateA!!, stateB!!, secondAction!!, scope!!, leadRepository!!, leadHandler!!, thirdAction!!, leadsController!!, leadSyncManager!!, a1, a2, a3)
            }
            else -> {
                // Arguments are cast before launching, so a wrong type throws in the caller rather
                // than inside the coroutine.
                val a1 = p1 as Long
                val a2 = p2 as MovementType
                val a3 = p3 as String?
                scope!!.launch {
                    // The force-unwraps here run inside the coroutine, so a null field fails
                    // there; invoke returns Unit at once without waiting for the adjustment.
                    sendAdjust(a1, productRepository!!, a2, a3, inventoryRepository!!, snackbarHostState!!, scope!!, stateA!!, stateB!!, stateC!!, stateD!!, stateE!!, productSyncManager!!, movementSyncManager!!)
                }
                Unit
            }
        }
    }
}
