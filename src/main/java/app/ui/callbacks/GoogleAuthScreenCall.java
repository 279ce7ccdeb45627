/*
 * Captures the nine arguments of a Google auth screen call plus two flag words, and when invoked
 * with a Composer renders that screen again with the same arguments. Variant 0 calls
 * GoogleAuthScreen and any other variant calls GoogleAuthScreenPlatform, both with an identical
 * argument list. In both branches the changed argument is unboxed and discarded, and the captured
 * changedFlags go through updateChangedFlags with bit 0 set.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenPlatform_androidKt;

import java.util.List;
import java.util.Map;

// Recomposition callback for the Google auth screen; variant selects the common or the Android screen.
public final class GoogleAuthScreenCall implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int changedFlagsLast;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onChange;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean isEnabled;
    /**
     * Passed through positionally as an ordinary screen argument; it is separate from the two flag
     * words, which fill the Composer flag slots.
     */
    public final int flags;
    public final String label;
    public final Map options;
    public final List items;
    /**
     * Zero selects GoogleAuthScreen; every other value, negatives included, selects
     * GoogleAuthScreenPlatform.
     */
    public final int variant;

    /**
     * Stores each argument as given; field order must match the parameter order of both target
     * functions, since invoke passes them in this sequence.
     */
    public GoogleAuthScreenCall(kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 onChange, String title, kotlin.jvm.functions.Function0 onClick, boolean isEnabled, int flags, String label, Map options, List items, int changedFlags, int changedFlagsLast, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.onChange = onChange;
        this.title = title;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.flags = flags;
        this.label = label;
        this.options = options;
        this.items = items;
        this.changedFlags = changedFlags;
        this.changedFlagsLast = changedFlagsLast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                GoogleAuthScreenKt.GoogleAuthScreen(this.onAction, this.onChange, this.title, this.onClick, this.isEnabled, this.flags, this.label, this.options, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsLast);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                GoogleAuthScreenPlatform_androidKt.GoogleAuthScreenPlatform(this.onAction, this.onChange, this.title, this.onClick, this.isEnabled, this.flags, this.label, this.options, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsLast);
                break;
            }
        }
        // Returns Unit from both branches, whatever the screen function does.
        return kotlin.Unit.INSTANCE;
    }
}
