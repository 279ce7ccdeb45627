/*
 * On each call, launches a DeleteRemoteBackupAction coroutine in the captured scope with a Drive
 * file, the Drive backup manager and three state holders.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;

public final class DriveRestoreLauncher implements kotlin.jvm.functions.Function0 {
    public final GoogleDriveBackupManager driveBackupManager;
    public final File driveFile;
    public final MutableState isDownloading$delegate;

    public final MutableState progress$delegate;
    public final MutableState restoreResult$delegate;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * mr is stored as isDownloading and mi as restoreResult. The task later receives them in the
     * order progress, isDownloading, restoreResult.
     */
    public DriveRestoreLauncher(kotlinx.coroutines.CoroutineScope s, File f, GoogleDriveBackupManager d, MutableState ms, MutableState mr, MutableState mi) {
        this.scope = s;
        this.driveFile = f;
        this.driveBackupManager = d;
        this.progress$delegate = ms;
        this.isDownloading$delegate = mr;
        this.restoreResult$delegate = mi;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteRemoteBackupAction(this.driveFile, this.driveBackupManager, this.progress$delegate, this.isDownloading$delegate, this.restoreResult$delegate, null));
        return kotlin.Unit.INSTANCE;
    }
}
