/*
 * Packages every argument of one BasicTextField call so the call can run later as a two-argument
 * function. The constructor only stores its values. invoke takes a Composer and an Integer,
 * forwards the stored fields in a fixed order with null in the first and fourteenth argument
 * positions, and returns Unit. The recomposition masks are adjusted on each call rather than at
 * construction, so the stored changed value stays exactly as given. No field changes after
 * construction, so one instance can be invoked repeatedly with the same inputs.
 */
package app.support;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

public final class BasicTextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean flag;
    public final boolean secondFlag;
    public final androidx.compose.foundation.text.input.TextFieldState valueProvider;
    public final TextStyle textStyle;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.input.InputTransformation inputOption;
    public final androidx.compose.foundation.text.input.KeyboardActionHandler actionOption;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * The MutableInteractionSource that invoke passes as the eleventh argument of BasicTextField.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource trailing;
    public final Brush brush;
    public final androidx.compose.foundation.text.input.OutputTransformation outputOption;
    public final TextFieldDecorator textFieldDecorator;
    public final androidx.compose.foundation.ScrollState scrollState;
    public final boolean thirdFlag;
    /**
     * changed and changedExtra are bit masks that go through updateChangedFlags on each invoke;
     * defaults is forwarded unchanged.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public BasicTextFieldLambda(Modifier modifier, boolean flag, boolean secondFlag, androidx.compose.foundation.text.input.TextFieldState valueProvider, TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.input.InputTransformation inputOption, androidx.compose.foundation.text.input.KeyboardActionHandler actionOption, kotlin.jvm.functions.Function2 content, androidx.compose.foundation.interaction.MutableInteractionSource trailing, Brush brush, androidx.compose.foundation.text.input.OutputTransformation outputOption, TextFieldDecorator textFieldDecorator, androidx.compose.foundation.ScrollState scrollState, boolean thirdFlag, int changed, int changedExtra, int defaults) {
        this.modifier = modifier;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.valueProvider = valueProvider;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.inputOption = inputOption;
        this.actionOption = actionOption;
        this.content = content;
        this.trailing = trailing;
        this.brush = brush;
        this.outputOption = outputOption;
        this.textFieldDecorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * obj must be the Composer and obj2 an Integer, because both are cast and any other type fails
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int basicTextFieldFlags = BasicTextFieldKt.b_2;
        // Only changed gets its lowest bit set before updateChangedFlags, so a stored 6 is sent in
        // as 7; changedExtra goes to updateChangedFlags as stored.
        BasicTextFieldKt.BasicTextField(null, this.modifier, this.flag, this.secondFlag, this.valueProvider, this.textStyle, this.keyboardOptions, this.inputOption, this.actionOption, this.content, this.trailing, this.brush, this.outputOption, null, this.textFieldDecorator, this.scrollState, this.thirdFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
