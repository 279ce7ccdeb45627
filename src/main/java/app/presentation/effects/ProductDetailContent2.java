/*
 * Restarts the product detail screen when Compose recomposes it. It calls either the platform
 * version or the Android version with the product id, the three callbacks and the user captured at
 * the first call. Each run drops the incoming changed value and refreshes the saved changedFlags
 * instead, while flags is passed on unchanged.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.PlatformScreensKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenAndroidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition lambdas for the product detail screens; {@code kind} selects the screen. */
public final class ProductDetailContent2 implements Function2 {
   /**
    * 0 calls the platform screen; any other value calls the Android screen.
    */
   public final int kind;
   public final long productId;
   public final Function0 onEdit;
   public final Function0 onDelete;
   public final Function0 onBack;
   public final User user;
   public final int changedFlags;
   public final int flags;

   public ProductDetailContent2(long productId, Function0 onEdit, Function0 onDelete, Function0 onBack, User user, int changedFlags, int flags, int kind) {
      this.kind = kind;
      this.productId = productId;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.onBack = onBack;
      this.user = user;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            Composer platformComposer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // ORing 1 sets the lowest changed bit, which Compose reads as a forced call.
            // updateChangedFlags then adjusts the bits for the restart.
            int platformFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PlatformScreensKt.ProductDetailScreenPlatform(this.productId, this.onEdit, this.onDelete, this.onBack, this.user, platformComposer, platformFlags, this.flags);
            break;
         default:
            Composer androidComposer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // Same flag handling as the platform branch; both screens get identical arguments.
            int androidFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProductDetailScreenAndroidKt.ProductDetailScreenAndroid(this.productId, this.onEdit, this.onDelete, this.onBack, this.user, androidComposer, androidFlags, this.flags);
      }

      return Unit.INSTANCE;
   }
}
