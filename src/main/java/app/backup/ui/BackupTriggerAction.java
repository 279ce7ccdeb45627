/*
 * Starts one of two coroutines in the stored CoroutineScope when invoked as a no-argument
 * callback. Kind 0 launches a SignOutAction and any other kind a RestoreFileAction. Both get the
 * same backup manager and the two MutableStates, so results reach the UI only through those
 * states. invoke returns Unit at once.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BackupTriggerAction implements Function0 {
   public final GoogleDriveBackupManager manager;
   public final MutableState uiState;
   public final CoroutineScope scope;
   public final int kind;
   public final MutableState errorState;

   /**
    * kind comes last and is not checked. 0 selects the sign-out action and every other value the
    * restore action.
    */
   public BackupTriggerAction(CoroutineScope scope, GoogleDriveBackupManager manager, MutableState uiState,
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
            // Each call builds a new action and passes the scope, null, the action and 3 to BuildersKt.launch.
            // It never waits for a result.
            BuildersKt.launch(
               this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutAction(this.manager, this.uiState, this.errorState, null)
            );
            break;
         default:
            BuildersKt.launch(
               this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreFileAction(this.manager, this.uiState, this.errorState, null)
            );
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
