/*
 * Composable row content for a dialog button tied to one Drive File and a MutableState. On invoke
 * it casts its three arguments to RowScope, Composer and int. Kind 0 then renders
 * restoreBackupButtonContent and any other kind deleteBackupButtonContent, returning that call's
 * result.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public final class DriveFileDialogLambda implements Function3 {
   public final File file;
   public final int kind;
   public final MutableState state;

   public DriveFileDialogLambda(File file, MutableState state, int kind) {
      this.kind = kind;
      this.file = file;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      RowScope scope = (RowScope) scopeArg;
      Composer composer = (Composer) composerArg;
      // Auto-unboxing throws NullPointerException if the changed argument is null.
      int changed = (Integer) changedArg;
      switch (kind) {
         case 0:
            return CloudBackupScreenAndroidKt.restoreBackupButtonContent(this.file, this.state, scope, composer, changed);
         default:
            return CloudBackupScreenAndroidKt.deleteBackupButtonContent(this.file, this.state, scope, composer, changed);
      }
   }
}
