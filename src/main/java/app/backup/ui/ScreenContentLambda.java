/*
 * Wraps one of three composable calls as a (Composer, Integer) function: a destination toggle on
 * the backup schedule screen, a payment method option on the sale detail screen, or
 * TimePickerKt.u. Each constructor fixes variant and fills the shared first, second, third, flag,
 * callback and extra fields with the types that its branch of invoke casts them back to. Invoke
 * then switches on variant and forwards the captured values together with the Composer.
 */
package app.backup.ui;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 0 by the ImageVector one, 1 by the PaymentMethod one, and 2 by
     * the one that takes flag first.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Holds a String in variant 0, a Function0 in variant 1 and a TimePickerColors in variant 2.
     */
    public final Object third;
    public final boolean flag;
    /**
     * Declared as kotlin.Function but holds an kotlin.jvm.functions.Function1 in variants 0 and 1 and an kotlin.jvm.functions.Function3 in variant 2. Invoke
     * casts it back accordingly.
     */
    public final kotlin.Function callback;
    /**
     * Passed as the int argument that follows the Composer in every target call.
     */
    public final int extra;

    /**
     * In variant 0, the icon, title and description go to first, second and third for
     * RecomposeDestinationToggle.
     */
    public ScreenContentLambda(ImageVector first, String second, String third, boolean flag, kotlin.jvm.functions.Function1 callback, int extra) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The variant picks which composable body this lambda forwards to.
        switch (this.variant) {
            case 0: {
                ImageVector icon = (ImageVector) this.first;
                String title = (String) this.second;
                String description = (String) this.third;
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.callback;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // In variants 0 and 1 the invoke integer is unboxed and then dropped, so only
                // extra reaches the target.
                ScheduleBackupScreenKt.RecomposeDestinationToggle(icon, title, description, this.flag, onChange, composer, this.extra);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PaymentMethod method = (PaymentMethod) this.first;
                Sale sale = (Sale) this.second;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.callback;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                SaleDetailScreenKt.paymentMethodOptionContent(method, sale, this.flag, onSelect, action, composer, this.extra);
                return kotlin.Unit.INSTANCE;
            }
            // Serves variant 2. Unlike the other branches, it passes both extra and the invoke
            // integer, and it returns the target's own result instead of Unit.
            default: {
                Shape shape = (Shape) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                TimePickerColors colors = (TimePickerColors) this.third;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return TimePickerKt.u(this.flag, shape, onClick, colors, content, this.extra, composer, changed);
            }
        }
    }

    /**
     * In variant 1 the Function0 goes to third and the Function1 to callback, which matches the
     * casts in case 1.
     */
    public ScreenContentLambda(PaymentMethod first, Sale second, boolean flag, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 third, int extra) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.third = third;
        this.extra = extra;
    }

    /**
     * In variant 2, callback holds a Function3, which the default branch casts back to that type.
     */
    public ScreenContentLambda(boolean flag, Shape first, kotlin.jvm.functions.Function0 second, TimePickerColors third, kotlin.jvm.functions.Function3 callback, int extra) {
        this.variant = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.extra = extra;
    }
}
