package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for the user profile, capturing four counts and four actions.
 */
public final class ProfileScreenRenderer implements Function2 {
    public final int variant;
    public final int intArg1;

    public final int intArg2;
    public final int intArg3;
    public final Function0 contentA;
    public final Function0 contentB;

    public final Function0 contentC;
    public final Function0 contentD;
    public final int lastInt;

    /**
     * The first int is not a branch selector. It goes straight to statsContent as its first
     * argument, and lastInt follows the Composer.
     */
    public ProfileScreenRenderer(int i, int i2, int i3, int i4, Function0 unitAction, Function0 unitAction2, Function0 unitAction3, Function0 unitAction4, int i5) {
        this.variant = i;
        this.intArg1 = i2;
        this.intArg2 = i3;
        this.intArg3 = i4;
        this.contentA = unitAction;
        this.contentB = unitAction2;
        this.contentC = unitAction3;
        this.contentD = unitAction4;
        this.lastInt = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null, so null throws NullPointerException. Its
        // value is unused, and lastInt, updated and with the force bit set, is passed in its place.
        UserProfileScreenKt.statsContent(this.variant, this.intArg1, this.intArg2, this.intArg3, this.contentA, this.contentB, this.contentC, this.contentD, composer, RecomposeScopeImplKt.updateChangedFlags(this.lastInt | 1));
        return Unit.INSTANCE;
    }
}
