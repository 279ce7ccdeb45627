/*
 * Builds, once at class load, a table from DiscountType ordinal to a case number: FIXED maps to 1,
 * PERCENTAGE to 2, and any other constant stays 0.
 */
package app.ui;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;

public abstract class DiscountTypeMappings {
   public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$DiscountType;

   static {
      int[] mapping = new int[DiscountType.values().length];
      // Catching NoSuchFieldError lets class loading finish if a constant is missing at run time.
      try {
         mapping[DiscountType.FIXED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DiscountType.PERCENTAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$DiscountType = mapping;
   }
}
