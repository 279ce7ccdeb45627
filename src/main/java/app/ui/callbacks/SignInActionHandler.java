/*
 * Runs one of four click actions, chosen by the constructor used: starting sign-in, validating a
 * registration form, restoring a backup, or launching a sales restore job. The ten shared fields
 * are slots whose type and meaning depend on the variant, and invoke casts each one back to what
 * its constructor stored. Variants 0, 2 and 3 hand longer work to a coroutine launched in the
 * captured scope. Variant 1 works synchronously and reports only through MutableState values.
 * Every call returns Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Build;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import app.device.AuthRepository;

import com.solsavia.aizahboutiquekmm.data.auth.FirebaseAuthManager;
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

import app.sales.RestoreSalesValidator;
import app.backup.ui.RestoreBackupAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.time.Clock;

/**
 * Click handlers for Google sign-in, registration, backup restore and the sales screen.
 */
public final class SignInActionHandler implements Function0 {
    /**
     * The constructors set this to 0, 1, 2 or 3. Any other value would reach the sales branch.
     */
    public final int variant;

    /**
     * Holds the permission launcher in variant 0, the registration callback in 1, the backup
     * manager in 2 and the sales list in 3.
     */
    public final Object target;

    /**
     * Holds the sign-in launcher in variant 0, the second form field state in 1, a state given to
     * the restore task in 2 and the sale repository in 3.
     */
    public final Object repository;

    /**
     * In variants 0 and 1 this is the auth repository queried with isConnected. It is a state for
     * the restore task in 2 and the selection set in 3.
     */
    public final Object connectivity;

    /**
     * Holds the snackbar host in variants 0 and 3, the terms-accepted flag in 1 and a state for
     * the restore task in 2.
     */
    public final Object snackbarHost;

    /**
     * In variant 0 this is the permission-granted flag checked first. It receives the offline
     * message in 1, is set false before the restore in 2, and is handed to the sales job in 3.
     */
    public final MutableState loadingState;

    /**
     * Holds the sign-in error text in variant 0 and the epoch-millisecond time of the offline
     * message in 1. In variants 2 and 3 it is handed to the launched task.
     */
    public final MutableState errorState;

    /**
     * Holds the in-progress flag in variant 0 and the first form field in 1. In variants 2 and 3
     * it is handed to the launched task.
     */
    public final MutableState emailState;

    /**
     * Holds the auth manager that supplies the sign-in intent in variant 0, the form error text in
     * 1, a Context in 2 and a state for the sales job in 3.
     */
    public final Object service;

    /**
     * Holds the callback that receives sign-in failure text in variant 0 and the privacy-accepted
     * flag in 1. In variants 2 and 3 it is a state for the launched task.
     */
    public final Object onError;

    /**
     * Holds the coroutine scope in variants 0, 2 and 3, and the third form field state in variant
     * 1.
     */
    public final Object scope;

    /**
     * Builds variant 0. The first MutableState must hold a Boolean, since invoke unboxes it before
     * doing anything else.
     */
    public SignInActionHandler(ActivityResultLauncher permissionLauncher, AuthRepository authRepository, CoroutineScope coroutineScope, FirebaseAuthManager firebaseAuthManager, ActivityResultLauncher permissionLauncher2, Function1 valueCallback, MutableState mutableState, SnackbarHostState snackbarHostState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 0;
        this.target = permissionLauncher;
        this.connectivity = authRepository;
        this.scope = coroutineScope;
        this.service = firebaseAuthManager;
        this.repository = permissionLauncher2;
        this.onError = valueCallback;
        this.loadingState = mutableState;
        this.snackbarHost = snackbarHostState;
        this.errorState = mutableState2;
        this.emailState = mutableState3;
    }

    /**
     * Builds variant 1. The first MutableState receives messages, the second a Long timestamp, and
     * the third to fifth hold the form fields as Strings.
     */
    public SignInActionHandler(AuthRepository authRepository, Function3 composableFunction3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.variant = 1;
        this.connectivity = authRepository;
        this.target = composableFunction3;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.emailState = mutableState3;
        this.repository = mutableState4;
        this.scope = mutableState5;
        this.service = mutableState6;
        this.onError = mutableState7;
        this.snackbarHost = mutableState8;
    }

    /**
     * Builds variant 2. The first MutableState is the one cleared before the restore; the Context
     * goes to the restore task.
     */
    public SignInActionHandler(CoroutineScope coroutineScope, MutableState mutableState, BackupManager backupManager, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Context context, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 2;
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.target = backupManager;
        this.errorState = mutableState2;
        this.emailState = mutableState3;
        this.repository = mutableState4;
        this.connectivity = mutableState5;
        this.service = context;
        this.onError = mutableState6;
        this.snackbarHost = mutableState7;
    }

    /**
     * Builds variant 3. The list, set and repository go unchanged to the sales job.
     */
    public SignInActionHandler(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, SnapshotStateList snapshotStateList, SnapshotStateSet snapshotStateSet, SaleRepository saleRepository) {
        this.variant = 3;
        this.scope = coroutineScope;
        this.target = snapshotStateList;
        this.repository = saleRepository;
        this.connectivity = snapshotStateSet;
        this.snackbarHost = snackbarHostState;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.emailState = mutableState3;
        this.service = mutableState4;
        this.onError = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) target;
                    AuthRepository authRepository = (AuthRepository) connectivity;
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    FirebaseAuthManager authManager = (FirebaseAuthManager) service;
                    ActivityResultLauncher signInLauncher = (ActivityResultLauncher) repository;
                    Function1 errorCallback = (Function1) onError;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarHost;
                    // Without the storage permission, ask for it first
                    if (!(Boolean) loadingState.getValue()) {
                        // On API 33 and later a single media-images permission is requested.
                        // Otherwise read and write external storage are requested. The array is
                        // passed to the launcher's a method.
                        permissionLauncher.a(Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                                : new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"});
                    } else if (!authRepository.isConnected()) {
                        // When offline, OfflineSnackbarTask is launched with the snackbar host and
                        // the sign-in intent is never requested.
                        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineSnackbarTask(snackbarHostState, null));
                    } else {
                        // The old error is cleared and the in-progress flag is set before the
                        // intent is requested, so a failure below can undo exactly these two
                        // changes.
                        MutableState error = this.errorState;
                        error.setValue(null);
                        Boolean inProgress = Boolean.TRUE;
                        MutableState progress = this.emailState;
                        progress.setValue(inProgress);
                        try {
                            signInLauncher.a(authManager.getSignInIntent());
                        } catch (Exception exception) {
                            progress.setValue(Boolean.FALSE);
                            String message = "Failed to start sign-in: " + exception.getMessage();
                            error.setValue(message);
                            errorCallback.invoke(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AuthRepository authRepository = (AuthRepository) connectivity;
                    Function3 onRegister = (Function3) target;
                    State secondField = (MutableState) repository;
                    State thirdField = (MutableState) scope;
                    MutableState formError = (MutableState) service;
                    State privacyAccepted = (MutableState) onError;
                    State termsAccepted = (MutableState) snackbarHost;
                    // Offline, only the message and the current time are recorded, and the form is
                    // not validated.
                    if (!authRepository.isConnected()) {
                        loadingState.setValue("Check internet connection");
                        // Each attempt stores a fresh timestamp, so the stored value changes even
                        // when the message repeats.
                        Long now = Clock.System.INSTANCE.now().toEpochMilliseconds();
                        this.errorState.setValue(now);
                    } else {
                        // All three fields are trimmed before validation, and onRegister receives
                        // the trimmed values.
                        String first = StringsKt.trim((String) this.emailState.getValue()).toString();
                        String second = StringsKt.trim((String) secondField.getValue()).toString();
                        String third = StringsKt.trim((String) thirdField.getValue()).toString();
                        // The first failing field check wins
                        String error = FieldValidators.INSTANCE.validateShopName(first);
                        if (error == null) {
                            error = FieldValidators.INSTANCE.validateShopAddress(second);
                            if (error == null) {
                                error = FieldValidators.INSTANCE.validateMobileNumber(third);
                            }
                        }
                        // The result is null when all three fields pass, and it overwrites any
                        // earlier form error.
                        formError.setValue(error);
                        // The consent checks run only while the error is still null. With neither
                        // box accepted, the privacy message is set and the terms check is then
                        // skipped.
                        if ((String) formError.getValue() == null && !(Boolean) privacyAccepted.getValue()) {
                            formError.setValue("Please accept Privacy Policy");
                        }
                        if ((String) formError.getValue() == null && !(Boolean) termsAccepted.getValue()) {
                            formError.setValue("Please accept Terms and Conditions");
                        }
                        // onRegister runs only when every check left the error null.
                        if ((String) formError.getValue() == null) {
                            onRegister.invoke(first, second, third);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    BackupManager backupManager = (BackupManager) target;
                    MutableState repositoryState = (MutableState) repository;
                    MutableState connectivityState = (MutableState) connectivity;
                    Context context = (Context) service;
                    MutableState onErrorState = (MutableState) onError;
                    MutableState snackbarHostState = (MutableState) snackbarHost;
                    Boolean hidden = Boolean.FALSE;
                    // loadingState is set false before the task is launched, and invoke does not
                    // wait for the restore.
                    loadingState.setValue(hidden);
                    // The restore task gets the manager, the Context and six states. loadingState
                    // is not among them.
                    BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreBackupAction(backupManager, this.errorState, this.emailState, repositoryState, connectivityState, context, onErrorState, snackbarHostState, null));
                    break;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    SnapshotStateList sales = (SnapshotStateList) target;
                    SaleRepository saleRepository = (SaleRepository) repository;
                    SnapshotStateSet selection = (SnapshotStateSet) connectivity;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarHost;
                    MutableState serviceState = (MutableState) service;
                    MutableState onErrorState = (MutableState) onError;
                    // Variant 3 only launches RestoreSalesValidator with the list, repository,
                    // selection, snackbar host and five states. invoke returns without waiting for
                    // it.
                    BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreSalesValidator(sales, saleRepository, selection, snackbarHostState, loadingState, this.errorState, this.emailState, serviceState, onErrorState, null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
