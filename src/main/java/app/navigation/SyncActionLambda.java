/*
 * Builds click handlers that start background work without waiting for it. Kind 0 launches a
 * manual sync across seven sync managers, and kind 1 launches a backup download. Each constructor
 * fixes the kind and stores its arguments in shared slots. invoke casts the slots back to their
 * real types, hands them to a new ManualDashboardSync or DownloadBackupAction, and launches it in
 * the captured coroutine scope. invoke returns Unit as soon as the launch is issued, before the
 * work finishes.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

import app.backup.ui.DownloadBackupAction;

// Launches either a manual sync (kind 0) or a backup download (kind 1) in the given scope.
public final class SyncActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * The kind is set only by the constructor used, to 0 or 1, and decides how the generic slots
     * below are read back.
     */
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final MutableState syncingState;
    public final MutableState dataState;
    public final MutableState progressState;
    /**
     * For kind 0 the seven Object slots hold sync managers. For kind 1 they hold a file, a
     * context, two backup managers and three more states. The casts in invoke must match the
     * constructor that filled them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final MutableState resultState;

    /**
     * In this constructor the product, movement, customer, sale, refund, lead and user managers
     * fill firstArg to seventhArg in that order. That is the order in which ManualDashboardSync
     * receives them.
     */
    public SyncActionLambda(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState syncingState, MutableState dataState,
                            MutableState progressState, ProductSyncManager productSyncManager,
                            MovementSyncManager movementSyncManager, CustomerSyncManager customerSyncManager,
                            SaleSyncManager saleSyncManager, RefundSyncManager refundSyncManager,
                            LeadSyncManager leadSyncManager, UserSyncManager userSyncManager,
                            MutableState resultState) {
        this.kind = 0;
        this.coroutineScope = coroutineScope;
        this.syncingState = syncingState;
        this.dataState = dataState;
        this.progressState = progressState;
        this.firstArg = productSyncManager;
        this.secondArg = movementSyncManager;
        this.thirdArg = customerSyncManager;
        this.fourthArg = saleSyncManager;
        this.fifthArg = refundSyncManager;
        this.sixthArg = leadSyncManager;
        this.seventhArg = userSyncManager;
        this.resultState = resultState;
    }

    /**
     * In this constructor the first four states go into syncingState, dataState, progressState and
     * resultState, and the last three go into fifthArg to seventhArg. For example, mutableState4
     * lands in resultState and is read back as mutableState8, the eighth argument to
     * DownloadBackupAction, so the original order is kept.
     */
    public SyncActionLambda(kotlinx.coroutines.CoroutineScope coroutineScope,
                            File file, Context context, GoogleDriveBackupManager googleDriveBackupManager, BackupManager backupManager,
                            MutableState mutableState, MutableState mutableState2,
                            MutableState mutableState3, MutableState mutableState4, MutableState mutableState5,
                            MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.coroutineScope = coroutineScope;
        this.firstArg = file;
        this.secondArg = context;
        this.thirdArg = googleDriveBackupManager;
        this.fourthArg = backupManager;
        this.syncingState = mutableState;
        this.dataState = mutableState2;
        this.progressState = mutableState3;
        this.resultState = mutableState4;
        this.fifthArg = mutableState5;
        this.sixthArg = mutableState6;
        this.seventhArg = mutableState7;
    }

    @Override
    public final Object invoke() {
        // Both branches yield Unit, so the caller gets the same value whether or not any work was
        // started.
        Object result = switch (this.kind) {
            case 0 -> {
                kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
                MutableState mutableState = this.syncingState;
                MutableState mutableState2 = this.dataState;
                MutableState mutableState3 = this.progressState;
                ProductSyncManager productSyncManager = (ProductSyncManager) this.firstArg;
                MovementSyncManager movementSyncManager = (MovementSyncManager) this.secondArg;
                CustomerSyncManager customerSyncManager = (CustomerSyncManager) this.thirdArg;
                SaleSyncManager saleSyncManager = (SaleSyncManager) this.fourthArg;
                RefundSyncManager refundSyncManager = (RefundSyncManager) this.fifthArg;
                LeadSyncManager leadSyncManager = (LeadSyncManager) this.sixthArg;
                UserSyncManager userSyncManager = (UserSyncManager) this.seventhArg;
                MutableState mutableState4 = this.resultState;
                // Only start a new sync when none is running.
                if (isSet(this.syncingState) == false) {
                    ManualDashboardSync manualDashboardSync = new ManualDashboardSync(mutableState, mutableState2, mutableState3, productSyncManager, movementSyncManager, customerSyncManager, saleSyncManager, refundSyncManager, leadSyncManager, userSyncManager, mutableState4, null);
                    // The empty context and default start make the coroutine use the scope's own
                    // context and leave it ready to run at once. The returned Job is not kept, so
                    // it cannot be cancelled from here.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, manualDashboardSync);
                }
                yield kotlin.Unit.INSTANCE;
            }
            // The default branch covers kind 1, the only other value either constructor sets.
            default -> {
                kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
                final File file = (File) this.firstArg;
                final Context context = (Context) this.secondArg;
                final GoogleDriveBackupManager googleDriveBackupManager = (GoogleDriveBackupManager) this.thirdArg;
                final BackupManager backupManager = (BackupManager) this.fourthArg;
                MutableState mutableState5 = this.syncingState;
                MutableState mutableState6 = this.dataState;
                MutableState mutableState7 = this.progressState;
                MutableState mutableState8 = this.resultState;
                MutableState mutableState9 = (MutableState) this.fifthArg;
                MutableState mutableState10 = (MutableState) this.sixthArg;
                MutableState mutableState11 = (MutableState) this.seventhArg;
                // Unlike kind 0, there is no running check here, so each invoke launches another
                // download.
                DownloadBackupAction downloadBackupAction = new DownloadBackupAction(file, context, googleDriveBackupManager, backupManager, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, null);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, downloadBackupAction);
                yield kotlin.Unit.INSTANCE;
            }
        };
        return result;
    }

    /**
     * Unboxes the state's value: a null value throws NullPointerException, and a non-Boolean value
     * throws ClassCastException.
     */
    private static boolean isSet(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
