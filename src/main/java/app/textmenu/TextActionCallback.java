/*
 * Menu item callback that runs the shared text-processing action when selected. It uses the
 * context, target activity, read-only flag, text and selection captured at construction, then
 * closes the menu request it receives.
 */
package app.textmenu;

import app.contextmenu.ContextMenuRequest;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextActionCallback implements Function1 {
    public final Context $context;
    public final ResolveInfo $resolveInfo;
    public final long $selection;
    public final CharSequence $text;
    public final boolean $readOnly;

    public TextActionCallback(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.$context = context;
        this.$resolveInfo = resolveInfo;
        this.$readOnly = z;
        this.$text = charSequence;
        this.$selection = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ContextMenuRequest request = (ContextMenuRequest) obj;
        // The selection is kept as a raw long and boxed back into a TextRange, since
        // processTextAction casts its fifth argument to that type.
        TextActionMenu.processTextAction.invoke(this.$context, this.$resolveInfo, Boolean.valueOf(this.$readOnly), this.$text, TextRange.box_impl(this.$selection));
        // Closing comes after the activity launch, so a launch that throws skips the close.
        request.close();
        return Unit.INSTANCE;
    }
}
