/*
 * Restarts the product form screen when Compose recomposes it. It calls either the platform
 * version or the Android version with the captured product id, name, save and cancel callbacks.
 * Each run drops the incoming changed value, refreshes the saved changedFlags and passes flags on
 * unchanged.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.PlatformScreensKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenAndroidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition lambdas for the product form screens; {@code kind} selects the screen. */
public final class ProductFormContent2 implements Function2 {
   /**
    * 0 calls the platform form; any other value calls the Android form.
    */
   public final int kind;
   /**
    * Nullable, and passed as it is to either screen.
    */
   public final Long productId;
   public final String name;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final int changedFlags;
   public final int flags;

   public ProductFormContent2(Long productId, String name, Function0 onSave, Function0 onCancel, int changedFlags, int flags, int kind) {
      this.kind = kind;
      this.productId = productId;
      this.name = name;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            Composer platformComposer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // ORing 1 sets the lowest changed bit, which Compose reads as a forced call, before
            // updateChangedFlags adjusts the bits for the restart.
            int platformFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PlatformScreensKt.ProductFormScreenPlatform(this.productId, this.name, this.onSave, this.onCancel, platformComposer, platformFlags, this.flags);
            break;
         default:
            Composer androidComposer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int androidFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProductFormScreenAndroidKt.ProductFormScreenAndroid(this.productId, this.name, this.onSave, this.onCancel, androidComposer, androidFlags, this.flags);
      }

      return Unit.INSTANCE;
   }
}
