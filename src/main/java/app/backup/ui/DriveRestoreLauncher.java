package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;

/**
 * Each invoke() starts a new DeleteRemoteBackupAction for the captured Drive file. Calling it
 * twice starts two actions.
 */
public final class DriveRestoreLauncher implements H4.a_2 {
    public final GoogleDriveBackupManager driveBackupManager;
    public final File driveFile;
    public final MutableState isDownloading$delegate;

    public final MutableState progress$delegate;
    public final MutableState restoreResult$delegate;
    public final T4.z_2 scope;

    public DriveRestoreLauncher(T4.z_2 s, File f, GoogleDriveBackupManager d, MutableState ms, MutableState mr, MutableState mi) {
        this.scope = s;
        this.driveFile = f;
        this.driveBackupManager = d;
        this.progress$delegate = ms;
        // mr is stored in isDownloading$delegate and mi in restoreResult$delegate. invoke() passes
        // them on as progress, isDownloading, restoreResult.
        this.isDownloading$delegate = mr;
        this.restoreResult$delegate = mi;
    }

    @Override
    public final Object invoke() {
        T4.B_2.x(this.scope, null, new DeleteRemoteBackupAction(this.driveFile, this.driveBackupManager, this.progress$delegate, this.isDownloading$delegate, this.restoreResult$delegate, null), 3);
        return s4.L_2.a;
    }
}
