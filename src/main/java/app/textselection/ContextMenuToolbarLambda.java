/*
 * Restart lambda for three composables that take a modifier, content, Composer, changed flags and
 * default flags. Invoking it re-calls the one chosen by kind with the captured arguments: 0 calls
 * the platform toolbar provider, 1 calls the default platform providers, and any other kind calls
 * SimpleLayout.
 */
package app.textselection;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ContextMenuToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Flags of the original call, before the adjustment made in invoke.
     */
    public final int changedFlags;
    /**
     * Forwarded to the callee as its last argument, unchanged.
     */
    public final int defaultFlags;
    public final Modifier modifier;
    public final int kind;

    public ContextMenuToolbarLambda(Modifier modifier, kotlin.jvm.functions.Function2 composableContent, int changedFlags, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = composableContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // ORs 1 into the captured flags, as Compose restart lambdas do, then normalises them with
        // updateChangedFlags. The value is computed once and every branch uses it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier, content, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(modifier, content, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            default:
                SimpleLayoutKt.SimpleLayout(modifier, content, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
