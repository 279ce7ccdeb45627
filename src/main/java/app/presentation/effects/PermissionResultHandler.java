/*
 * Reacts to the boolean result of a gallery permission request. A grant launches the gallery
 * picker through the stored launcher. A denial stores a message that tells the user where to
 * enable the permission, then raises the rationale flag so it can be shown.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;

/** Handles the gallery permission result; {@code kind} selects the permission wording. */
public final class PermissionResultHandler implements Function1 {
   /**
    * 0 names the Photos permission in the denial message and any other value names Storage.
    * Otherwise both branches behave the same.
    */
   public final int kind;
   public final ActivityResultLauncher launcher;
   public final MutableState errorMessage;
   public final MutableState rationaleState;

   public PermissionResultHandler(ActivityResultLauncher launcher, MutableState errorMessage, MutableState rationaleState, int kind) {
      this.kind = kind;
      this.launcher = launcher;
      this.errorMessage = errorMessage;
      this.rationaleState = rationaleState;
   }

   @Override
   public Object invoke(Object grantedObj) {
      int kind = this.kind;
      // A null result throws when it is unboxed.
      boolean granted = (Boolean)grantedObj;
      switch (kind) {
         case 0:
            if (granted) {
               ImagePickerComponent_androidKt.launchGalleryPicker(this.launcher);
            } else {
               this.errorMessage.setValue("Storage permission is required to access the gallery.\n\nPlease enable 'Photos' permission in app settings:\nSettings > Apps > Demo Shop > Permissions > Photos");
               // The message is written before the flag is raised, so anything reacting to the
               // flag already sees the new text.
               ImagePickerComponent_androidKt.setStateFlag(this.rationaleState, true);
            }

            return Unit.INSTANCE;
         default:
            if (granted) {
               ImagePickerComponent_androidKt.launchGalleryPicker(this.launcher);
            } else {
               this.errorMessage.setValue("Storage permission is required to access the gallery.\n\nPlease enable 'Storage' permission in app settings:\nSettings > Apps > Demo Shop > Permissions > Storage");
               ImagePickerComponent_androidKt.setStateFlag(this.rationaleState, true);
            }

            return Unit.INSTANCE;
      }
   }
}
