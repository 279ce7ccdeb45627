/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and a changed value. The constructor chosen fixes kind. Kind 0 forwards a Drive File,
 * two Function0 callbacks and two flags to CloudBackupCard. Kind 1 forwards a Sale, a List, two
 * flags and a callback to saleDetailContent. Both paths pass the stored default flags unchanged
 * and build the changed mask from the stored changedFlags, not from the argument.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor sets kind, and kind decides what first and second hold. Kind 0 holds a File and
 * an Function0; kind 1 holds a Sale and a List.
 */
public final class BackupCardContent implements Function2 {
   public final Object first;
   public final Object second;
   public final boolean enabled;
   public final boolean visible;
   /**
    * Compose changed mask captured at construction. Each invoke sets its bit 0 and runs it through
    * updateChangedFlags before the composable call.
    */
   public final int changedFlags;
   public final int defaultFlags;
   public final int kind;
   public final Function0 onAction;

   /**
    * For kind 0, the parameter named second is the second Function0; CloudBackupCard receives it
    * right after onAction.
    */
   public BackupCardContent(File first, Function0 onAction, Function0 second, boolean enabled, boolean visible, int changedFlags,
         int defaultFlags) {
      this.kind = 0;
      this.first = first;
      this.onAction = onAction;
      this.second = second;
      this.enabled = enabled;
      this.visible = visible;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * For kind 1, saleDetailContent gets enabled and visible as its second and fourth arguments,
    * around the List, in this parameter order.
    */
   public BackupCardContent(Sale first, boolean enabled, List second, boolean visible, Function0 onAction, int changedFlags,
         int defaultFlags) {
      this.kind = 1;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.visible = visible;
      this.onAction = onAction;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only 0 is matched, so every other kind takes the default branch and must have been built
      // with a Sale in first.
      switch (this.kind) {
         case 0: {
            File file = (File) this.first;
            Function0 secondAction = (Function0) this.second;
            // changedArg is then cast and unboxed with its value dropped, so a null or non-Integer
            // argument throws here while the call still uses the stored changedFlags.
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // This branch sets the low bit before updateChangedFlags. For example,
            // changedFlags 6 becomes 7. Kind 1 does the same.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CloudBackupScreenAndroidKt.CloudBackupCard(
               file, this.onAction, secondAction, this.enabled, this.visible, composer, updatedFlags, this.defaultFlags
            );
            break;
         }
         default: {
            Sale sale = (Sale) this.first;
            List items = (List) this.second;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            SaleDetailScreenKt.saleDetailContent(
               sale, this.enabled, items, this.visible, this.onAction, composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags
            );
            break;
         }
      }
      // Both branches return the same kotlin.Unit.INSTANCE value.
      return kotlin.Unit.INSTANCE;
   }
}
