/*
 * Wraps one of three composable calls as a two-argument function. Each constructor fixes kind and
 * spreads its arguments over typed fields and eight Object slots. invoke casts the slots back and
 * calls BasicTextField for kind 0, ChipKt.o for kind 1, or SearchBarDefaults.j for any other kind.
 * What first through eighth hold depends entirely on kind, so each slot read in invoke must match
 * the constructor that filled it. Kind 0 adjusts the change masks and returns Unit, while kinds 1
 * and 2 forward the raw masks and the unboxed second argument and return the callee's result.
 */
package app.support;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and never changed afterwards; invoke sends every
     * value other than 0 and 1 to the kind 2 branch.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Typed as Object because each kind stores a different value here: the TextFieldState for kind
     * 0, the Function0 for kind 1 and the SearchBarDefaults for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * fifth holds the KeyboardActionHandler for kind 0, the Shape for kind 1 and the third
     * Function1 for kind 2.
     */
    public final Object fifth;
    public final Modifier modifier;
    public final boolean secondFlag;
    public final kotlin.jvm.functions.Function2 content;
    public final Object sixth;
    public final Object seventh;
    /**
     * eighth holds the ScrollState for kind 0, the BorderStroke for kind 1 and the TextFieldColors
     * for kind 2.
     */
    public final Object eighth;
    public final androidx.compose.foundation.interaction.MutableInteractionSource trailing;
    /**
     * changed, changedExtra and defaults are kept as given; only the kind 0 branch transforms the
     * first two before use.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    /**
     * Kind 0 has no slot for an output transformation; invoke supplies null for it and for the
     * first argument of BasicTextField.
     */
    public TextFieldLambda(Modifier modifier, boolean flag, boolean secondFlag, androidx.compose.foundation.text.input.TextFieldState valueProvider, TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.input.InputTransformation inputOption, androidx.compose.foundation.text.input.KeyboardActionHandler actionOption, kotlin.jvm.functions.Function2 content, androidx.compose.foundation.interaction.MutableInteractionSource trailing, Brush brush, TextFieldDecorator textFieldDecorator, androidx.compose.foundation.ScrollState scrollState, int changed, int changedExtra, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.first = valueProvider;
        this.second = textStyle;
        this.third = keyboardOptions;
        this.fourth = inputOption;
        this.fifth = actionOption;
        this.content = content;
        this.trailing = trailing;
        this.sixth = brush;
        this.seventh = textFieldDecorator;
        this.eighth = scrollState;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * Kind 1 keeps the three extra Function2 values in second, third and fourth, and the chip
     * styling in fifth through eighth.
     */
    public TextFieldLambda(boolean flag, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function2 content, Modifier modifier, boolean secondFlag, kotlin.jvm.functions.Function2 secondContent, kotlin.jvm.functions.Function2 thirdContent, kotlin.jvm.functions.Function2 fourthContent, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.interaction.MutableInteractionSource trailing, int changed, int changedExtra, int defaults) {
        this.kind = 1;
        this.flag = flag;
        this.first = unitAction;
        this.content = content;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.second = secondContent;
        this.third = thirdContent;
        this.fourth = fourthContent;
        this.fifth = shape;
        this.sixth = selectableChipColors;
        this.seventh = selectableChipElevation;
        this.eighth = border;
        this.trailing = trailing;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * Parameter order differs from slot order here: flag arrives fifth, the third callback goes to
     * fifth, and the two extra Function2 values go to sixth and seventh.
     */
    public TextFieldLambda(SearchBarDefaults searchBarDefaults, String text, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 secondCallback, boolean flag, kotlin.jvm.functions.Function1 thirdCallback, Modifier modifier, boolean secondFlag, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 secondContent, kotlin.jvm.functions.Function2 thirdContent, TextFieldColors textFieldColors, androidx.compose.foundation.interaction.MutableInteractionSource trailing, int changed, int changedExtra, int defaults) {
        this.kind = 2;
        this.first = searchBarDefaults;
        this.second = text;
        this.third = callback;
        this.fourth = secondCallback;
        this.flag = flag;
        this.fifth = thirdCallback;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.content = content;
        this.sixth = secondContent;
        this.seventh = thirdContent;
        this.eighth = textFieldColors;
        this.trailing = trailing;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.text.input.TextFieldState valueProvider = (androidx.compose.foundation.text.input.TextFieldState) this.first;
                ((Integer) obj2).intValue();
                int basicTextFieldFlags = BasicTextFieldKt.b_2;
                // Only changed gets its lowest bit set before updateChangedFlags, so a stored 4
                // becomes 5; changedExtra and defaults keep their stored bits.
                BasicTextFieldKt.BasicTextField(null, this.modifier, this.flag, this.secondFlag, valueProvider, (TextStyle) this.second, (androidx.compose.foundation.text.KeyboardOptions) this.third, (androidx.compose.foundation.text.input.InputTransformation) this.fourth, (androidx.compose.foundation.text.input.KeyboardActionHandler) this.fifth, this.content, this.trailing, (Brush) this.sixth, null, (TextFieldDecorator) this.seventh, (androidx.compose.foundation.ScrollState) this.eighth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Passes the stored masks unchanged, followed by the Composer and the unboxed
                // Integer, and returns ChipKt.o's result as is.
                return ChipKt.o(this.flag, (kotlin.jvm.functions.Function0) this.first, this.content, this.modifier, this.secondFlag, (kotlin.jvm.functions.Function2) this.second, (kotlin.jvm.functions.Function2) this.third, (kotlin.jvm.functions.Function2) this.fourth, (Shape) this.fifth, (SelectableChipColors) this.sixth, (SelectableChipElevation) this.seventh, (androidx.compose.foundation.BorderStroke) this.eighth, this.trailing, this.changed, this.changedExtra, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for kind 2; slots are cast back in the order the third constructor
                // filled them, and SearchBarDefaults.j's result is returned as is.
                return SearchBarDefaults.j((SearchBarDefaults) this.first, (String) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, this.flag, (kotlin.jvm.functions.Function1) this.fifth, this.modifier, this.secondFlag, this.content, (kotlin.jvm.functions.Function2) this.sixth, (kotlin.jvm.functions.Function2) this.seventh, (TextFieldColors) this.eighth, this.trailing, this.changed, this.changedExtra, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
