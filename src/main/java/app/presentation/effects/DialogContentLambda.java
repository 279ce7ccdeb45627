/*
 * Restarts one of three dialog or screen composables when Compose recomposes it. It holds the two
 * callbacks and the changed flags captured at the original call. Each run ignores the incoming
 * changed value, refreshes the saved flags and calls the chosen composable with the given
 * Composer.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ocr.CameraPermissionHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition lambdas merged into one class; {@code kind} selects which composable restarts. */
public final class DialogContentLambda implements Function2 {
   /**
    * 0 restarts the image picker dialog and 1 the deleted sales screen. Any other value restarts
    * the camera permission request, including the 2 that the first constructor sets.
    */
   public final int kind;
   public final Function0 onDismiss;
   public final Function1 onPick;
   public final int changedFlags;

   public DialogContentLambda(Function0 onDismiss, Function1 onPick, int changedFlags) {
      this.kind = 2;
      this.onDismiss = onDismiss;
      this.onPick = onPick;
      this.changedFlags = changedFlags;
   }

   public DialogContentLambda(Function1 onPick, Function0 onDismiss, int changedFlags, int kind) {
      this.kind = kind;
      this.onPick = onPick;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (this.kind) {
         case 0:
            // ORing 1 sets the lowest changed bit, which Compose reads as a forced call.
            // updateChangedFlags then adjusts the bits for the restart.
            int pickerFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ImagePickerComponent_androidKt.ImagePickerDialog(this.onPick, this.onDismiss, composer, pickerFlags);
            break;
         case 1:
            int salesFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DeletedSalesScreenKt.DeletedSalesScreen(this.onPick, this.onDismiss, composer, salesFlags);
            break;
         default:
            int cameraFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // This call takes onDismiss first and onPick second, the reverse of the other two
            // branches.
            CameraPermissionHandlerKt.RequestCameraPermission(this.onDismiss, this.onPick, composer, cameraFlags);
      }

      return Unit.INSTANCE;
   }
}
