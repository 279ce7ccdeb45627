/*
 * Restart lambda for the text context menu dropdown providers. For kind 0 it re-calls
 * ProvideDefaultTextContextMenuDropdown; for any other kind it calls
 * PlatformDefaultTextContextMenuProviders_androidKt.a. Each call gets the captured modifier and
 * content plus the Composer passed to invoke.
 */
package app.textselection;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;

public final class DropdownProviderLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Changed flags of the original call. Kind 0 adjusts them before use; other kinds forward them
     * as they are.
     */
    public final int changedFlags;
    public final Modifier modifier;
    public final int kind;

    public DropdownProviderLambda(Modifier modifier, kotlin.jvm.functions.Function2 composableContent, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = composableContent;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = changedFlags;
        kotlin.jvm.functions.Function2 composableContent = content;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                // Reads the static field a into a local that nothing uses afterwards.
                PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // Kind 0 ORs 1 into the captured flags and normalises them with updateChangedFlags
                // before the call.
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(modifier, composableContent, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                // Other kinds only null-check the Integer with getClass and pass the captured
                // flags unchanged, unlike kind 0.
                num.getClass();
                PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, composableContent, composer, i);
                return unit;
        }
    }
}
