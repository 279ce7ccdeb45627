/*
 * Captures the states and services for one of two composable slots and renders that slot when
 * invoked with a layout scope, a Composer and a changed int. Kind 0 casts the scope to RowScope
 * and calls topAppBarActionsContent with the Drive and local backup managers plus seven
 * MutableStates. Any other kind casts the scope to ColumnScope and calls productDetailSheet with
 * the product and movement repositories, two sync managers, a SnackbarHostState and four
 * MutableStates. Both branches forward the incoming changed value and return the callee's result.
 */
package app.backup.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryScreenLambda implements Function3 {
   public final CoroutineScope scope;
   /**
    * pendingState, primary, messageState, secondary and syncState are typed Object because the two
    * constructors store different types in them. Their names fit kind 0 only; in kind 1, for
    * example, syncState holds a ProductSyncManager.
    */
   public final Object pendingState;
   public final Object primary;
   public final Object messageState;
   public final int kind;
   public final Object secondary;
   /**
    * These four MutableState fields are filled by both constructors and reach both callees in the
    * same relative order: dialog, error, loading, selected.
    */
   public final MutableState errorState;
   public final MutableState loadingState;
   public final MutableState dialogState;
   public final MutableState selectedState;
   public final Object syncState;

   /**
    * Kind 0: every captured value is a MutableState except primary and secondary, which hold the
    * Drive and local backup managers.
    */
   public RepositoryScreenLambda(CoroutineScope scope, GoogleDriveBackupManager primary, BackupManager secondary,
         MutableState dialogState, MutableState errorState, MutableState loadingState, MutableState selectedState,
         MutableState syncState, MutableState pendingState, MutableState messageState) {
      this.kind = 0;
      this.scope = scope;
      this.primary = primary;
      this.secondary = secondary;
      this.dialogState = dialogState;
      this.errorState = errorState;
      this.loadingState = loadingState;
      this.selectedState = selectedState;
      this.syncState = syncState;
      this.pendingState = pendingState;
      this.messageState = messageState;
   }

   /**
    * Kind 1: syncState and pendingState hold the product and movement sync managers and
    * messageState a SnackbarHostState, and invoke casts them back to those types.
    */
   public RepositoryScreenLambda(CoroutineScope scope, ProductRepository primary, InventoryMovementRepository secondary,
         ProductSyncManager syncState, MovementSyncManager pendingState, MutableState dialogState,
         MutableState errorState, SnackbarHostState messageState, MutableState loadingState,
         MutableState selectedState) {
      this.kind = 1;
      this.scope = scope;
      this.primary = primary;
      this.secondary = secondary;
      this.syncState = syncState;
      this.pendingState = pendingState;
      this.dialogState = dialogState;
      this.errorState = errorState;
      this.messageState = messageState;
      this.loadingState = loadingState;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The constructors set only 0 or 1, and 1 falls to the default branch.
      switch (this.kind) {
         case 0: {
            GoogleDriveBackupManager driveManager = (GoogleDriveBackupManager) this.primary;
            BackupManager backupManager = (BackupManager) this.secondary;
            MutableState sync = (MutableState) this.syncState;
            MutableState pending = (MutableState) this.pendingState;
            MutableState message = (MutableState) this.messageState;
            // scopeArg must be a RowScope in kind 0, but a ColumnScope in kind 1.
            RowScope rowScope = (RowScope) scopeArg;
            Composer composer = (Composer) composerArg;
            // Unboxing throws NullPointerException on a null changed argument. The value is
            // forwarded as is, not rewritten.
            int changed = (Integer) changedArg;
            // The captured values come first in field order, then the row scope, the Composer and
            // the changed value last.
            return CloudBackupScreenAndroidKt.topAppBarActionsContent(
               this.scope,
               driveManager,
               backupManager,
               this.dialogState,
               this.errorState,
               this.loadingState,
               this.selectedState,
               sync,
               pending,
               message,
               rowScope,
               composer,
               changed
            );
         }
         default: {
            ProductRepository productRepository = (ProductRepository) this.primary;
            InventoryMovementRepository movementRepository = (InventoryMovementRepository) this.secondary;
            ProductSyncManager productSyncManager = (ProductSyncManager) this.syncState;
            MovementSyncManager movementSyncManager = (MovementSyncManager) this.pendingState;
            SnackbarHostState snackbarHostState = (SnackbarHostState) this.messageState;
            ColumnScope columnScope = (ColumnScope) scopeArg;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // productDetailSheet takes the two sync managers right after the repositories, and the
            // SnackbarHostState between errorState and loadingState.
            return StockScreenKt.productDetailSheet(
               this.scope,
               productRepository,
               movementRepository,
               productSyncManager,
               movementSyncManager,
               this.dialogState,
               this.errorState,
               snackbarHostState,
               this.loadingState,
               this.selectedState,
               columnScope,
               composer,
               changed
            );
         }
      }
   }
}
