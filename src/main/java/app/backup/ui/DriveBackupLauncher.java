/*
 * Captures a coroutine scope, a Drive file, a context, the local and Drive backup managers and
 * seven Compose state holders. On each call it starts a DownloadAndRestoreTask coroutine with
 * them.
 */
package app.backup.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;

/**
 * Each invoke() builds a new DownloadAndRestoreTask from the captured values and hands it to
 * kotlinx.coroutines.BuildersKt.launch with the captured scope.
 */
public final class DriveBackupLauncher implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final GoogleDriveBackupManager driveBackupManager;
    public final File driveFile;
    public final MutableState errorMessage$delegate;
    public final MutableState isDownloading$delegate;
    public final MutableState progress$delegate;
    public final MutableState restoreMode$delegate;
    public final MutableState restoreResult$delegate;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState selectedBackup$delegate;
    public final MutableState showRestoreConfirm$delegate;

    /**
     * Short parameter names map to fields as follows: ms to progress, mm to restoreMode, mr to
     * showRestoreConfirm, md to selectedBackup, mi to isDownloading, mr2 to restoreResult and me
     * to errorMessage. Swapping two state arguments at the call site makes the task write the
     * wrong holder.
     */
    public DriveBackupLauncher(kotlinx.coroutines.CoroutineScope s, File f, Context c, GoogleDriveBackupManager d, BackupManager b, MutableState ms, MutableState mm, MutableState mr, MutableState md, MutableState mi, MutableState mr2, MutableState me) {
        this.scope = s;
        this.driveFile = f;
        this.context = c;
        this.driveBackupManager = d;
        this.backupManager = b;
        this.progress$delegate = ms;
        this.restoreMode$delegate = mm;
        this.showRestoreConfirm$delegate = mr;
        this.selectedBackup$delegate = md;
        this.isDownloading$delegate = mi;
        this.restoreResult$delegate = mr2;
        this.errorMessage$delegate = me;
    }

    @Override
    public final Object invoke() {
        // A new task is built on every invocation, with null as its last argument. Two quick calls
        // therefore start two independent coroutines that write the same state holders.
        DownloadAndRestoreTask task = new DownloadAndRestoreTask(this.driveFile, this.context, this.driveBackupManager, this.backupManager, this.progress$delegate, this.restoreMode$delegate, this.showRestoreConfirm$delegate, this.selectedBackup$delegate, this.isDownloading$delegate, this.restoreResult$delegate, this.errorMessage$delegate, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This field is set in the constructor with the others and is passed to the task right after
     * the Drive manager.
     */
    public final BackupManager backupManager;
}
