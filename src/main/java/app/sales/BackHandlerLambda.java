/*
 * Wraps four back handler composables behind one Function2 so they can be re-run with a fixed
 * enabled flag, onBack callback and two stored flag ints. invoke picks the callee from
 * $r8$classId: 0 calls SaleDetailScreenKt.M, 1 the material3 internal BackHandler, 2 the activity
 * BackHandler, and any other value BackHandler_androidKt.b.
 */
package app.sales;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class BackHandlerLambda implements kotlin.jvm.functions.Function2 {
    // Selects which back handler composable this lambda invokes.
    public final int $r8$classId;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final int $$changed;
    public final int $$changed1;

    public BackHandlerLambda(boolean enabled, kotlin.jvm.functions.Function0 onBack, int changed, int changed1, int classId) {
        this.$r8$classId = classId;
        this.$enabled = enabled;
        this.$onBack = onBack;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Forwards both stored flag ints unchanged; changedArg is only cast, never passed
                // on.
                SaleDetailScreenKt.M(this.$enabled, this.$onBack, composer, this.$$changed, this.$$changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                // Cases 1 and 2 set the low bit before updateChangedFlags, so a stored $$changed
                // of 4 goes in as 5, while $$changed1 is passed as stored.
                BackHandler_androidKt.BackHandler(this.$enabled, this.$onBack, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1); return kotlin.Unit.INSTANCE;
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BackHandlerKt.BackHandler(this.$enabled, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Only this branch forwards the invoke-time changed int, placing it after the two
                // stored ints.
                return androidx.compose.ui.backhandler.BackHandler_androidKt.b(this.$enabled, this.$onBack, this.$$changed, this.$$changed1, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
