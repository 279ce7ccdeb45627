/*
 * Turns five different forms into plain () -> Unit click handlers: each public constructor fills
 * its own subset of the nullable fields and fixes a launcher code, and invoke dispatches on that
 * code. Profile saving is 0, customer submission 1, restoring all sales 2, restoring selected
 * sales 3, and lead saving 4, which the else branch handles. Validation runs inline in invoke and
 * writes its errors into the given Compose states, while saving and restoring are launched in the
 * supplied scope and handed to suspend helpers. The object keeps no state of its own beyond the
 * references it was built with.
 */
package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import app.device.AuthRepository
import app.sales.RestoreMode
import app.sales.restoreAllSalesCoroutine
import app.sales.saveLead
import app.sales.validateRestoreSalesAction
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.components.findDuplicatePhoneMessage
import com.solsavia.aizahboutiquekmm.presentation.components.isValidPhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click actions for the profile form, the customer form, the sales restore dialog and the lead form.
 *
 * [launcher] selects which of the actions runs on [invoke].
 */
class CustomerFormActions private constructor(
    private val launcher: Int,
    private val scope: CoroutineScope? = null,
    private val displayNameState: MutableState<String>? = null,
    private val shopNameState: MutableState<String>? = null,
    private val shopAddressState: MutableState<String>? = null,
    private val phoneState: MutableState<String>? = null,
    private val errorState: MutableState<String?>? = null,
    private val saveAction: (suspend (String, String, String, String) -> Boolean)? = null,
    private val onSaved: (() -> Unit)? = null,
    private val savingState: MutableState<Boolean>? = null,
    private val onSubmit: ((String, String, String) -> Unit)? = null,
    private val contactState: MutableState<String>? = null,
    private val items: List<CustomerProfile> = emptyList(),
    private val profile: CustomerProfile? = null,
    private val nameState: MutableState<String>? = null,
    private val nameTouched: MutableState<Boolean>? = null,
    private val contactTouched: MutableState<Boolean>? = null,
    private val errorMessage: MutableState<String>? = null,
    private val addressState: MutableState<String>? = null,
    private val snackbarHostState: SnackbarHostState? = null,
    private val rsState: MutableState<RestoreMode>? = null,
    private val restoringState: MutableState<Boolean>? = null,
    private val restoreProgressState: MutableState<Float>? = null,
    private val restoreMessageState: MutableState<String?>? = null,
    private val restoreDialogState: MutableState<Boolean>? = null,
    private val sales: SnapshotStateList<Sale>? = null,
    private val selectedIds: SnapshotStateSet<String>? = null,
    private val repository: SaleRepository? = null,
    private val leadRepository: LeadRepository? = null,
    private val onError: ((String) -> Unit)? = null,
    private val authRepository: AuthRepository? = null,
    private val leadSyncManager: LeadSyncManager? = null,
) : () -> Unit {

    /** Validates and saves the profile form. */
    constructor(
        scope: CoroutineScope,
        displayNameState: MutableState<String>,
        shopNameState: MutableState<String>,
        shopAddressState: MutableState<String>,
        phoneState: MutableState<String>,
        errorState: MutableState<String?>,
        saveAction: suspend (String, String, String, String) -> Boolean,
        onSaved: () -> Unit,
        savingState: MutableState<Boolean>,
    ) : this(
        launcher = 0,
        scope = scope,
        displayNameState = displayNameState,
        shopNameState = shopNameState,
        shopAddressState = shopAddressState,
        phoneState = phoneState,
        errorState = errorState,
        saveAction = saveAction,
        onSaved = onSaved,
        savingState = savingState,
    )

    /** Validates the customer form and submits it. */
    constructor(
        onSubmit: (String, String, String) -> Unit,
        contactState: MutableState<String>,
        items: List<CustomerProfile>,
        profile: CustomerProfile?,
        nameState: MutableState<String>,
        nameTouched: MutableState<Boolean>,
        contactTouched: MutableState<Boolean>,
        errorMessage: MutableState<String>,
        addressState: MutableState<String>,
    ) : this(
        launcher = 1,
        onSubmit = onSubmit,
        contactState = contactState,
        items = items,
        profile = profile,
        nameState = nameState,
        nameTouched = nameTouched,
        contactTouched = contactTouched,
        errorMessage = errorMessage,
        addressState = addressState,
    )

    /** Restores the selected sales. */
    constructor(
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        rsState: MutableState<RestoreMode>,
        restoringState: MutableState<Boolean>,
        restoreProgressState: MutableState<Float>,
        restoreMessageState: MutableState<String?>,
        restoreDialogState: MutableState<Boolean>,
        selectedIds: SnapshotStateSet<String>,
        repository: SaleRepository,
    ) : this(
        launcher = 3,
        scope = scope,
        snackbarHostState = snackbarHostState,
        rsState = rsState,
        restoringState = restoringState,
        restoreProgressState = restoreProgressState,
        restoreMessageState = restoreMessageState,
        restoreDialogState = restoreDialogState,
        selectedIds = selectedIds,
        repository = repository,
    )

    /** Saves a lead for the given customer profile. */
    constructor(
        profile: CustomerProfile?,
        scope: CoroutineScope,
        nameState: MutableState<String>,
        savingState: MutableState<Boolean>,
        leadRepository: LeadRepository,
        onError: (String) -> Unit,
        onSaved: () -> Unit,
        authRepository: AuthRepository,
        leadSyncManager: LeadSyncManager,
    ) : this(
        launcher = 4,
        profile = profile,
        scope = scope,
        nameState = nameState,
        savingState = savingState,
        leadRepository = leadRepository,
        onError = onError,
        onSaved = onSaved,
        authRepository = authRepository,
        leadSyncManager = leadSyncManager,
    )

    /** Restores all sales. */
    constructor(
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        restoringState: MutableState<Boolean>,
        restoreProgressState: MutableState<Float>,
        restoreMessageState: MutableState<String?>,
        restoreDialogState: MutableState<Boolean>,
        sales: SnapshotStateList<Sale>,
        selectedIds: SnapshotStateSet<String>,
        repository: SaleRepository,
    ) : this(
        launcher = 2,
        scope = scope,
        snackbarHostState = snackbarHostState,
        restoringState = restoringState,
        restoreProgressState = restoreProgressState,
        restoreMessageState = restoreMessageState,
        restoreDialogState = restoreDialogState,
        sales = sales,
        selectedIds = selectedIds,
        repository = repository,
    )

    // Each branch force-unwraps only the fields set by its matching constructor, so a branch and
    // its constructor must change together; using a field in a branch whose constructor leaves it
    // null throws a NullPointerException on click.
    override fun invoke() {
        when (launcher) {
            0 -> {
                // Values are trimmed before both checking and saving, so "  Ann  " counts as 3
                // characters and fails the 4-character minimum.
                val displayName = displayNameState!!.value.trim()
                val shopName = shopNameState!!.value.trim()
                val shopAddress = shopAddressState!!.value.trim()
                val phone = phoneState!!.value.trim()
                // The display name must have 4 to 30 characters; the other fields are checked in turn.
                val error = (if (displayName.length < 4) {
                    "Display name must be at least 4 characters!"
                } else if (displayName.length > 30) {
                    "Display name must be at most 30 characters!"
                } else {
                    // A null here lets the Elvis chain fall through to the ProfileValidator checks
                    // in order: shop name, then address, then phone. The first non-null message
                    // wins, and the later checks are skipped.
                    null
                }) ?: ProfileValidator.validateShopName(shopName)
                    ?: ProfileValidator.validateShopAddress(shopAddress)
                    ?: ProfileValidator.validatePhone(phone)
                // On any error the message is shown and nothing is saved; the save coroutine is
                // launched only when every check returned null.
                if (error != null) {
                    errorState!!.value = error
                } else {
                    scope!!.launch {
                        // saveProfileCoroutine raises the saving flag and clears the old error. It
                        // then awaits saveAction and either calls onSaved or writes a failure
                        // message.
                        saveProfileCoroutine(saveAction!!, displayName, shopName, shopAddress, phone, onSaved!!, savingState!!, errorState!!)
                    }
                }
            }
            1 -> {
                // Both the phone check and the duplicate lookup run before the name check, against
                // the raw untrimmed contact text.
                val validPhone = isValidPhoneNumber(contactState!!.value)
                val duplicateMessage = findDuplicatePhoneMessage(items, profile, contactState.value)
                // A blank name takes priority: it only marks the name field as touched and leaves
                // the phone error as it was, even if the phone is also invalid.
                if (nameState!!.value.isBlank()) {
                    nameTouched!!.value = true
                } else if (validPhone && duplicateMessage.isEmpty()) {
                    // Submission needs a valid phone and an empty duplicate message; the address
                    // is passed through without any check.
                    onSubmit!!(nameState.value, contactState.value, addressState!!.value)
                } else {
                    // For example, a valid number already used by another customer reaches this
                    // branch with a non-empty duplicateMessage, which is shown instead of the
                    // generic invalid-phone text.
                    contactTouched!!.value = true
                    errorMessage!!.value = if (duplicateMessage.isEmpty()) {
                        "Invalid phone. Use 10-digit mobile (optionally prefix 0 or 91)"
                    } else {
                        duplicateMessage
                    }
                }
            }
            2 -> {
                // Restoring everything is delegated to restoreAllSalesCoroutine, which receives
                // the sales list and the selection set along with the progress, message and dialog
                // states it is given.
                scope!!.launch {
                    restoreAllSalesCoroutine(selectedIds!!, repository!!, sales!!, snackbarHostState!!, restoringState!!, restoreProgressState!!, restoreMessageState!!, restoreDialogState!!)
                }
            }
            3 -> {
                // The mode is set to SELECTED synchronously, before the coroutine starts, so it is
                // already recorded when the restore validation runs.
                rsState!!.value = RestoreMode.SELECTED
                scope!!.launch {
                    // Unlike branch 2, this path passes no sales list; it works from selectedIds
                    // and the repository.
                    validateRestoreSalesAction(selectedIds!!, repository!!, snackbarHostState!!, restoringState!!, restoreProgressState!!, restoreMessageState!!, restoreDialogState!!)
                }
            }
            else -> {
                // Lead saving needs a non-empty name and a profile; otherwise the click does
                // nothing and shows no error. A name made only of spaces still passes this check.
                if (nameState!!.value.isNotEmpty() && profile != null) {
                    // The saving flag is raised before launching, so it is set from the moment of
                    // the click rather than when the coroutine first runs.
                    savingState!!.value = true
                    scope!!.launch {
                        // profile is a private val, so the null check above smart-casts it to
                        // non-null inside the launched lambda.
                        saveLead(profile, leadRepository!!, onError!!, onSaved!!, authRepository!!, nameState, leadSyncManager!!, savingState)
                    }
                }
            }
        }
    }
}
