/*
 * Restart lambda for two composables of the text context menu dropdown provider. Invoking it
 * passes the captured index, long argument and changed flags, plus the given Composer, to b for
 * kind 0 and to d for any other kind.
 */
package app.textselection;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextContextMenuLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final long argument;
    public final int index;
    public final int kind;

    public TextContextMenuLambda(int index, int changedFlags, int kind, long argument) {
        this.kind = kind;
        this.index = index;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = index;
        switch (kind) {
            case 0:
                DefaultTextContextMenuDropdownProvider_androidKt.b(i, argument, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.d(i, argument, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
