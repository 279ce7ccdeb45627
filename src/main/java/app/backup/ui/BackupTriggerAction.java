package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;

import H4.a_2;
import T4.B_2;
import T4.z_2;

/**
 * Kind 0 starts a SignOutAction. Every other kind value starts a RestoreFileAction.
 */
public final class BackupTriggerAction implements a_2 {
   public final GoogleDriveBackupManager manager;
   public final MutableState uiState;
   public final z_2 scope;
   public final int kind;
   public final MutableState errorState;

   public BackupTriggerAction(z_2 scope, GoogleDriveBackupManager manager, MutableState uiState,
         MutableState errorState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.manager = manager;
      this.uiState = uiState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Each call builds a new action and passes the scope, null, the action and 3 to B_2.x.
            // It never waits for a result.
            B_2.x(
               this.scope, null, new SignOutAction(this.manager, this.uiState, this.errorState, null), 3
            );
            break;
         default:
            B_2.x(
               this.scope, null, new RestoreFileAction(this.manager, this.uiState, this.errorState, null), 3
            );
            break;
      }

      return s4.L_2.a;
   }
}
