/*
 * Compose callback taking (Composer, Int) that reruns one of two composables with arguments
 * captured at construction. Kind 0 calls ClickablePhoneNumber, and kind 1 calls
 * FloatingActionButtonKt.a. Each constructor sets kind and spreads its arguments over the shared
 * Object fields. invoke casts the fields back according to kind, so the same field holds a
 * different type in each mode.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumberKt;

import kotlin.Unit;

public final class ClickablePhoneNumberSlot implements Function2 {
   /**
    * The text constructor sets 0 and the button constructor sets 1; invoke treats every non-zero
    * value as the button mode.
    */
   public final int kind;
   public final Object primary;
   public final Modifier modifier;
   public final Object secondary;
   public final Object tertiary;
   /**
    * color and linkColor hold the two long arguments of either mode and are passed back in the
    * same positions.
    */
   public final long color;
   public final long linkColor;
    /**
     * In kind 0, extra and extra2 hold the two FontWeight values; in kind 1 they hold the
     * interaction source and the Function3 content.
     */
    public final Object extra;
    public final Object extra2;
   public final int changed;
   public final int changedDefault;

   /**
    * Kind 0 puts the style in tertiary and the second string in secondary, and invoke reads them
    * back as TextStyle and String.
    */
   public ClickablePhoneNumberSlot(String primary, Modifier modifier, TextStyle style, long color, String secondary, long linkColor, FontWeight extra, FontWeight extra2, int changed, int changedDefault) {
      this.kind = 0;
      this.primary = primary;
      this.modifier = modifier;
      this.tertiary = style;
      this.color = color;
      this.secondary = secondary;
      this.linkColor = linkColor;
      this.extra = extra;
      this.extra2 = extra2;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

    /**
     * Kind 1 puts the click callback in primary, the shape in secondary and the elevation in
     * tertiary.
     */
    public ClickablePhoneNumberSlot(Function0 primary, Modifier modifier, Shape secondary, long color, long linkColor, FloatingActionButtonElevation tertiary, MutableInteractionSource extra, Function3 extra2, int changed, int changedDefault) {
       this.kind = 1;
       this.primary = primary;
       this.modifier = modifier;
       this.secondary = secondary;
       this.color = color;
       this.linkColor = linkColor;
       this.tertiary = tertiary;
       this.extra = extra;
       this.extra2 = extra2;
       this.changed = changed;
       this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0:{
                String text = (String)primary;
                TextStyle style = (TextStyle)tertiary;
                String secondaryText = (String)secondary;
                FontWeight weight = (FontWeight)extra;
                FontWeight weight2 = (FontWeight)extra2;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Bit 0 of the saved mask is set before updateChangedFlags, so changed 8 becomes
                // 9; the Int in p2 is unboxed but not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ClickablePhoneNumberKt.ClickablePhoneNumber_aiVZz_o(text, modifier, style, color, secondaryText, linkColor, weight, weight2, composer, updateChangedFlags, changedDefault);
                return Unit.INSTANCE;
            }default:{
                Function0 onClick = (Function0)primary;
                Shape shape = (Shape)secondary;
                FloatingActionButtonElevation elevation = (FloatingActionButtonElevation)tertiary;
                MutableInteractionSource interactionSource = (MutableInteractionSource)extra;
                Function3 content = (Function3)extra2;
                Composer composer = (Composer)p1;
                // The button mode passes changed and changedDefault unaltered, adds the p2 value,
                // and returns the helper's result.
                int intValue = (Integer)p2;
                return FloatingActionButtonKt.a(onClick, modifier, shape, color, linkColor, elevation, interactionSource, content, changed, changedDefault, composer, intValue);
            }    }
    }
}
