package app.backup.ui;

/**
 * Kind 0 starts the launcher with the zip MIME type. Every other kind starts it with the camera
 * permission name.
 */
public final class PermissionRequestAction implements H4.a_2 {
    // Selects what the launcher is started with.
    public final int kind;
    public final f.j_2 launcher;
    public PermissionRequestAction(f.j_2 launcher, int kind) { this.kind = kind;
    
      this.launcher = launcher;
    
     }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.a("application/zip");
                return s4.L_2.a;
            default:
                this.launcher.a("android.permission.CAMERA");
                return s4.L_2.a;
        }
    }
}
