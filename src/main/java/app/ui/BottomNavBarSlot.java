/*
 * Compose callback taking (Composer, Int) that renders the icon of the captured BottomNavItem when
 * kind is 0 and its label for any other kind, returning the BottomNavBarKt result.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.components.BottomNavBarKt;

public final class BottomNavBarSlot implements Function2 {
   public final int kind;
   public final BottomNavItem owner;

   public BottomNavBarSlot(BottomNavItem owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Unboxing throws if p2 is null or not an Integer.
        int changed = (Integer)p2;
        switch(kind) {
            case 0:{
                return BottomNavBarKt.navItemIcon(owner, composer, changed);
            }default:{
                return BottomNavBarKt.navItemLabel(owner, composer, changed);
            }    }
    }
}
