/*
 * Holds up to eight captured objects and an integer kind, and on invoke() either starts a
 * coroutine or resolves a view model. Kind 0 launches CreateAndUploadBackup with the backup
 * managers and UI state holders. Kind 1 launches SaveCustomerTask with the customer and sale
 * repositories, two profiles and three state holders. Any other kind calls Koin's resolveViewModel
 * and returns its result. The slots first to eighth hold different types for each kind, so the
 * kind must match how the slots were filled, or invoke() fails with ClassCastException.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

import customer.SaveCustomerTask;

import org.koin.core.qualifier.Qualifier;

public final class BackupTaskLauncher implements kotlin.jvm.functions.Function0 {
    // Selects which of the captured actions invoke() runs
    public final int kind;
    /**
     * What each slot holds depends on kind, and invoke() reads seventh and eighth into different
     * roles per kind. For example, kind 1 keeps the updated profile in seventh and the sale
     * repository in eighth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object seventh;
    public final Object fourth;
    public final Object eighth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixes kind to 1; the arguments after scope arrive in the same order SaveCustomerTask later
     * takes them.
     */
    public BackupTaskLauncher(kotlinx.coroutines.CoroutineScope scope, CustomerRepository customerRepository, CustomerProfile originalProfile,
            CustomerProfile updatedProfile, MutableState firstState, SaleRepository saleRepository,
            MutableState secondState, MutableState thirdState) {
        this.kind = 1;
        this.first = scope;
        this.second = customerRepository;
        this.third = originalProfile;
        this.seventh = updatedProfile;
        this.fourth = firstState;
        this.eighth = saleRepository;
        this.fifth = secondState;
        this.sixth = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
                BackupManager backupManager = (BackupManager) this.second;
                GoogleDriveBackupManager driveBackupManager = (GoogleDriveBackupManager) this.third;
                MutableState progress = (MutableState) this.fourth;
                MutableState showDialog = (MutableState) this.fifth;
                MutableState isBackingUp = (MutableState) this.sixth;
                MutableState driveSyncResult = (MutableState) this.seventh;
                MutableState message = (MutableState) this.eighth;
                // launch returns at once. With EmptyCoroutineContext and DEFAULT start, the
                // coroutine runs in the scope's own context and is scheduled right away. The
                // returned Job is dropped, so only cancelling the scope stops it.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateAndUploadBackup(backupManager, driveBackupManager, progress, showDialog, isBackingUp, driveSyncResult, message, null));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
                CustomerRepository customerRepository = (CustomerRepository) this.second;
                CustomerProfile originalProfile = (CustomerProfile) this.third;
                CustomerProfile updatedProfile = (CustomerProfile) this.seventh;
                MutableState firstState = (MutableState) this.fourth;
                SaleRepository saleRepository = (SaleRepository) this.eighth;
                MutableState secondState = (MutableState) this.fifth;
                MutableState thirdState = (MutableState) this.sixth;
                // Each invoke() starts another SaveCustomerTask, so repeated calls run
                // concurrently against the same state holders.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveCustomerTask(customerRepository, originalProfile, updatedProfile, firstState, saleRepository, secondState, thirdState, null));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Resolves the view model through Koin
                android.os.Bundle bundle = this.first == null ? null : (android.os.Bundle) ((kotlin.jvm.functions.Function0) this.first).invoke();
                androidx.lifecycle.viewmodel.CreationExtras extras = bundle == null ? null : org.koin.viewmodel.BundleExtKt.toExtras(bundle, (ViewModelStoreOwner) this.second);
                // Falls back to CreationExtras.Empty when there is no bundle, and takes the Koin
                // scope from the activity in third. This is the only branch whose return value is
                // not Unit.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel((kotlin.reflect.KClass) this.fourth, (ViewModelStore) this.fifth, (String) this.sixth, extras != null ? extras : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE,
                        (Qualifier) this.seventh, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((androidx.activity.ComponentActivity) this.third), (kotlin.jvm.functions.Function0) this.eighth);
        }
    }

    /**
     * Stores every slot as given and takes the kind last; kind 0 and the view-model kind can only
     * be built through this constructor.
     */
    public BackupTaskLauncher(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
