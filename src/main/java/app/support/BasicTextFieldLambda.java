package app.support;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

/**
 * Captures the arguments of one BasicTextField call so it can be re-run with the same values
 * during recomposition.
 */
public final class BasicTextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean flag;
    public final boolean secondFlag;
    public final X.c_2 valueProvider;
    public final TextStyle textStyle;
    public final O.v0_2 keyboardOptions;
    public final X.d_2 inputOption;
    public final X.k_2 actionOption;
    public final kotlin.jvm.functions.Function2 content;
    public final E.o_2 trailing;
    public final Brush brush;
    public final Y.o_2 outputOption;
    public final TextFieldDecorator textFieldDecorator;
    public final y.G0_2 scrollState;
    public final boolean thirdFlag;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public BasicTextFieldLambda(Modifier modifier, boolean flag, boolean secondFlag, X.c_2 valueProvider, TextStyle textStyle, O.v0_2 keyboardOptions, X.d_2 inputOption, X.k_2 actionOption, kotlin.jvm.functions.Function2 content, E.o_2 trailing, Brush brush, Y.o_2 outputOption, TextFieldDecorator textFieldDecorator, y.G0_2 scrollState, boolean thirdFlag, int changed, int changedExtra, int defaults) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int basicTextFieldFlags = BasicTextFieldKt.b_2;
        BasicTextFieldKt.BasicTextField(null, this.modifier, this.flag, this.secondFlag, this.valueProvider, this.textStyle, this.keyboardOptions, this.inputOption, this.actionOption, this.content, this.trailing, this.brush, this.outputOption, null, this.textFieldDecorator, this.scrollState, this.thirdFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
