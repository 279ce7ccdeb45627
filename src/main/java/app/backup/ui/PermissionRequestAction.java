/*
 * Zero-argument action that starts the captured activity-result launcher: kind 0 launches it with
 * a zip MIME type string and every other kind with the camera permission name, so the launcher's
 * contract has to accept a String input.
 */
package app.backup.ui;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0 {
    // Selects what the launcher is started with.
    public final int kind;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public PermissionRequestAction(androidx.activity.result.ActivityResultLauncher launcher, int kind) { this.kind = kind;
    
      this.launcher = launcher;
    
     }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.launch("application/zip");
                return kotlin.Unit.INSTANCE;
            default:
                this.launcher.launch("android.permission.CAMERA");
                return kotlin.Unit.INSTANCE;
        }
    }
}
