/*
 * Captures the states and services of one of two screens and renders that screen when invoked with
 * a scope-like first argument, a Composer and a changed int. Kind 0 casts its held values to a
 * Drive File, a Long, an Android Context and two backup managers, then calls backupCardContent
 * with a ColumnScope. Kind 1 casts them to a SheetState, a State, a movement repository and two
 * MutableStates, then calls stockScreenContent with PaddingValues. Nine MutableState fields are
 * shared by both kinds and forwarded in the same order, and each branch returns the callee's
 * result.
 */
package app.backup.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function3;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;

public final class StockScreenLambda implements Function3 {
   public final CoroutineScope scope;
   public final MutableState backupState;
   /**
    * context, data, mode, backupHandle and backupRunner are typed Object because each kind stores
    * a different type in them. Their names fit kind 0; in kind 1, for example, context holds a
    * movement repository.
    */
   public final Object context;
   public final MutableState messageState;
   public final Object data;
   public final Object mode;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final Object backupHandle;
   public final MutableState exportState;
   public final MutableState selectionState;
   public final Object backupRunner;
   /**
    * Set only by the constructors, to 0 or 1, and read by invoke to pick the branch and the casts.
    */
   public final int kind;
   public final MutableState pendingState;
   public final MutableState restoreState;
   public final MutableState sheetState;

   /**
    * Kind 1 holds an SheetState, a State, a movement repository and two MutableStates in backupHandle
    * and backupRunner.
    */
   public StockScreenLambda(SheetState data, State mode, CoroutineScope scope, InventoryMovementRepository context,
         MutableState backupState, MutableState restoreState, MutableState exportState, MutableState errorState,
         MutableState sheetState, MutableState selectionState, MutableState loadingState, MutableState pendingState,
         MutableState messageState, MutableState backupHandle, MutableState backupRunner) {
      this.kind = 1;
      this.data = data;
      this.mode = mode;
      this.scope = scope;
      this.context = context;
      this.backupState = backupState;
      this.restoreState = restoreState;
      this.exportState = exportState;
      this.errorState = errorState;
      this.sheetState = sheetState;
      this.selectionState = selectionState;
      this.loadingState = loadingState;
      this.pendingState = pendingState;
      this.messageState = messageState;
      this.backupHandle = backupHandle;
      this.backupRunner = backupRunner;
   }

   /**
    * Kind 0: the Drive manager goes in backupHandle and the local BackupManager in backupRunner,
    * and mode holds the Long that invoke passes on as timestamp.
    */
   public StockScreenLambda(File data, Long mode, CoroutineScope scope, Context context, GoogleDriveBackupManager backupHandle,
         BackupManager backupRunner, MutableState backupState, MutableState restoreState, MutableState exportState,
         MutableState errorState, MutableState sheetState, MutableState selectionState, MutableState loadingState,
         MutableState pendingState, MutableState messageState) {
      this.kind = 0;
      this.data = data;
      this.mode = mode;
      this.scope = scope;
      this.context = context;
      this.backupHandle = backupHandle;
      this.backupRunner = backupRunner;
      this.backupState = backupState;
      this.restoreState = restoreState;
      this.exportState = exportState;
      this.errorState = errorState;
      this.sheetState = sheetState;
      this.selectionState = selectionState;
      this.loadingState = loadingState;
      this.pendingState = pendingState;
      this.messageState = messageState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // Only 0 is matched, so kind 1 and any other value take the default branch.
      switch (this.kind) {
         case 0: {
            File file = (File) this.data;
            // A null mode passes here, since the value is only cast, not unboxed.
            Long timestamp = (Long) this.mode;
            Context androidContext = (Context) this.context;
            GoogleDriveBackupManager driveManager = (GoogleDriveBackupManager) this.backupHandle;
            BackupManager backupManager = (BackupManager) this.backupRunner;
            // scopeArg is a androidx.compose.foundation.layout.ColumnScope here, a different type from the SheetState stored in data for kind 1.
            androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
            Composer composer = (Composer) composerArg;
            // Unboxing throws NullPointerException on a null changed argument. The value is
            // forwarded as is.
            int changed = (Integer) changedArg;
            // The nine shared states go in the same order in both branches: backup, restore,
            // export, error, sheet, selection, loading, pending, message.
            return CloudBackupScreenAndroidKt.backupCardContent(file, timestamp, this.scope, androidContext,
                  driveManager, backupManager, this.backupState, this.restoreState, this.exportState, this.errorState,
                  this.sheetState, this.selectionState, this.loadingState, this.pendingState, this.messageState,
                  columnScope, composer, changed);
         }
         // The default branch is kind 1, and scopeArg must be a androidx.compose.foundation.layout.PaddingValues.
         default: {
            SheetState sheetData = (SheetState) this.data;
            State modeState = (State) this.mode;
            InventoryMovementRepository movementRepository = (InventoryMovementRepository) this.context;
            // These two states follow messageState in the call and come before the PaddingValues,
            // the Composer and the changed value.
            MutableState handleState = (MutableState) this.backupHandle;
            MutableState runnerState = (MutableState) this.backupRunner;
            androidx.compose.foundation.layout.PaddingValues contentScope = (androidx.compose.foundation.layout.PaddingValues) scopeArg;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            return StockScreenKt.stockScreenContent(sheetData, modeState, this.scope, movementRepository,
                  this.backupState, this.restoreState, this.exportState, this.errorState, this.sheetState,
                  this.selectionState, this.loadingState, this.pendingState, this.messageState, handleState,
                  runnerState, contentScope, composer, changed);
         }
      }
   }
}
