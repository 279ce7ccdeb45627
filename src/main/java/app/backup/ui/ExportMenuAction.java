/*
 * A no-argument callback that writes to two MutableStates according to kind, for use as menu and
 * dialog actions. Kinds 1 to 6 store an ExportType in typeState and then mark dialogState visible.
 * The other kinds store false in typeState, directly or through a helper, and then store null,
 * true or an empty set in dialogState. The field names fit kinds 1 to 6 only; other kinds put
 * different value types in both states.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.export.ExportType;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

public final class ExportMenuAction implements Function0 {
   public final MutableState typeState;
   public final MutableState dialogState;
   public final int kind;

   /**
    * kind is not validated. Every value above 12 takes the default branch, which writes the same
    * values as kind 12.
    */
   public ExportMenuAction(int kind, MutableState typeState, MutableState dialogState) {
      this.kind = kind;
      this.typeState = typeState;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kinds 0 and 11 clear the flag through a helper rather than setValue, and then null
            // dialogState, as kinds 7, 9 and 10 do.
            CloudBackupScreenAndroidKt.setBooleanState(this.typeState, false);
            this.dialogState.setValue(null);
            break;
         case 1:
            // Kinds 1 to 6 differ only in the ExportType stored: inventory movements, customers,
            // products, sales, refunds, then all.
            this.typeState.setValue(ExportType.INVENTORY_MOVEMENTS);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 2:
            this.typeState.setValue(ExportType.CUSTOMERS);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 3:
            this.typeState.setValue(ExportType.PRODUCTS);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 4:
            this.typeState.setValue(ExportType.SALES);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 5:
            this.typeState.setValue(ExportType.REFUNDS);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 6:
            this.typeState.setValue(ExportType.ALL);
            ExportDataScreenKt.setDialogVisible(this.dialogState, true);
            break;
         case 7:
            this.typeState.setValue(false);
            this.dialogState.setValue(null);
            break;
         case 8:
            this.typeState.setValue(false);
            // Only kind 8 stores SetsKt.emptySet() instead of null or a Boolean.
            this.dialogState.setValue(SetsKt.emptySet());
            break;
         case 9:
            this.typeState.setValue(false);
            this.dialogState.setValue(null);
            break;
         case 10:
            this.typeState.setValue(false);
            this.dialogState.setValue(null);
            break;
         case 11:
            SaleDetailScreenKt.writeBooleanState(this.typeState, false);
            this.dialogState.setValue(null);
            break;
         case 12:
            this.typeState.setValue(false);
            // Kind 12 and the default store Boolean true in dialogState, where kinds 7, 9 and 10
            // store null.
            this.dialogState.setValue(true);
            break;
         default:
            this.typeState.setValue(false);
            this.dialogState.setValue(true);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
