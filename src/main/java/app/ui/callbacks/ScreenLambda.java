/*
 * Stores the arguments of one of eight composable calls in five Object fields plus changedFlags,
 * and replays that call when invoked with a Composer and an int, in the way a composable's restart
 * lambda does. The typed constructors fix the kind and the field that each argument lands in. The
 * generic constructor takes the kind directly, so its caller must supply field values whose
 * runtime types match the casts in that kind's branch. Every branch except kind 5 ignores the
 * callee's result and returns kotlin.Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.product.ProductEditViewModel;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The changed bitmask captured from the original call. Kinds 0 to 3 OR in 1 before passing it
     * through updateChangedFlags, kind 4 and the default pass it unchanged, and kind 6 ORs 1 into
     * the already updated value.
     */
    public final int changedFlags;
    /**
     * Field names don't follow callee argument order; each branch decides which position each
     * field fills. Each typed constructor lists its parameters in the same order its branch passes
     * them to the callee, so reading a constructor shows that call's order.
     */
    public final Object fourthArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fifthArg;
    public final int kind;

    /**
     * Kind 4 constructor for the receipt dialog: the action goes into fourthArg and the three
     * strings into secondArg, thirdArg and firstArg, which the dialog receives in that same order.
     */
    public ScreenLambda(kotlin.jvm.functions.Function0 fourthArg, String secondArg, String thirdArg, String firstArg, kotlin.jvm.functions.Function2 fifthArg, int changedFlags) {
        this.kind = 4;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 constructor for the product form: the view model goes into firstArg and the four
     * callbacks into the remaining fields, with fourthArg passed second.
     */
    public ScreenLambda(ProductEditViewModel firstArg, kotlin.jvm.functions.Function0 fourthArg, kotlin.jvm.functions.Function0 secondArg, kotlin.jvm.functions.Function4 thirdArg, kotlin.jvm.functions.Function0 fifthArg, int changedFlags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 constructor for a product list item: the Product is stored in secondArg but passed
     * first, followed by the User from firstArg.
     */
    public ScreenLambda(Product secondArg, User firstArg, kotlin.jvm.functions.Function0 fourthArg, kotlin.jvm.functions.Function0 thirdArg, kotlin.jvm.functions.Function0 fifthArg, int changedFlags) {
        this.kind = 2;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 constructor for the lead details sheet: the third string goes into fifthArg and the
     * callback into fourthArg, so the sheet receives the lead, then the three strings, then the
     * callback.
     */
    public ScreenLambda(Lead firstArg, String secondArg, String thirdArg, String fifthArg, kotlin.jvm.functions.Function0 fourthArg, int changedFlags) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic constructor, the only way to build kinds 0, 5, 6 and the default. Field types are
     * not checked here, so a mismatch only shows up as a ClassCastException when the lambda is
     * invoked.
     */
    public ScreenLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind values of 7 and above, as well as negative values, all reach the default branch.
        switch (kind) {
            case 0: {
                User firstArg = (User) this.firstArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                kotlin.jvm.functions.Function0 fourthArg = (kotlin.jvm.functions.Function0) this.fourthArg;
                kotlin.jvm.functions.Function5 fifthArg = (kotlin.jvm.functions.Function5) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Worked example: with changedFlags 6, the value 6 | 1 = 7 is passed through
                // updateChangedFlags before it reaches the edit-profile sheet.
                UserProfileScreenKt.EditProfileBottomSheet(firstArg, secondArg, thirdArg, fourthArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ProductEditViewModel firstArg = (ProductEditViewModel) this.firstArg;
                kotlin.jvm.functions.Function0 fourthArg = (kotlin.jvm.functions.Function0) this.fourthArg;
                kotlin.jvm.functions.Function0 secondArg = (kotlin.jvm.functions.Function0) this.secondArg;
                kotlin.jvm.functions.Function4 thirdArg = (kotlin.jvm.functions.Function4) this.thirdArg;
                kotlin.jvm.functions.Function0 fifthArg = (kotlin.jvm.functions.Function0) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                ProductFormScreenKt.ProductFormScreen(firstArg, fourthArg, secondArg, thirdArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Product secondArg = (Product) this.secondArg;
                User firstArg = (User) this.firstArg;
                kotlin.jvm.functions.Function0 fourthArg = (kotlin.jvm.functions.Function0) this.fourthArg;
                kotlin.jvm.functions.Function0 thirdArg = (kotlin.jvm.functions.Function0) this.thirdArg;
                kotlin.jvm.functions.Function0 fifthArg = (kotlin.jvm.functions.Function0) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                ProductListScreenKt.ProductItem(secondArg, firstArg, fourthArg, thirdArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Lead firstArg = (Lead) this.firstArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                String fifthArg = (String) this.fifthArg;
                kotlin.jvm.functions.Function0 fourthArg = (kotlin.jvm.functions.Function0) this.fourthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                LeadsScreenKt.LeadDetailsBottomSheet(firstArg, secondArg, thirdArg, fifthArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.functions.Function0 fourthArg = (kotlin.jvm.functions.Function0) this.fourthArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                String firstArg = (String) this.firstArg;
                kotlin.jvm.functions.Function2 fifthArg = (kotlin.jvm.functions.Function2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Unlike kinds 0 to 3, the receipt dialog gets changedFlags exactly as stored,
                // with no OR of 1 and no call to updateChangedFlags.
                SaleDetailScreenKt.receiptDialog(fourthArg, secondArg, thirdArg, firstArg, fifthArg, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                kotlin.jvm.functions.Function2 firstArg = (kotlin.jvm.functions.Function2) this.firstArg;
                kotlin.jvm.functions.Function2 secondArg = (kotlin.jvm.functions.Function2) this.secondArg;
                kotlin.jvm.functions.Function2 thirdArg = (kotlin.jvm.functions.Function2) this.thirdArg;
                kotlin.jvm.functions.Function2 fourthArg = (kotlin.jvm.functions.Function2) this.fourthArg;
                kotlin.jvm.functions.Function2 fifthArg = (kotlin.jvm.functions.Function2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Kinds 5 and 6 pass both changedFlags and the call's own int, and return the
                // callee's result instead of kotlin.Unit.INSTANCE.
                return ListItemKt.b(firstArg, secondArg, thirdArg, fourthArg, fifthArg, this.changedFlags, composer, intValue);
            }
            case 6: {
                ComposableLambdaImpl firstArg = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Here updateChangedFlags runs first and 1 is ORed into its result, the reverse of
                // the order in kinds 0 to 3. The four remaining fields are passed uncast to the
                // stored lambda, and the branch then returns kotlin.Unit.INSTANCE.
                firstArg.invoke(this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1); return kotlin.Unit.INSTANCE;
            }
            default: {
                // Like kind 4, the default branch passes changedFlags unchanged, handing the
                // stored values to TransitionKt.UpdateInitialAndTargetValues.
                Transition firstArg = (Transition) this.firstArg;
                androidx.compose.animation.core.Transition.TransitionAnimationState secondArg = (androidx.compose.animation.core.Transition.TransitionAnimationState) this.secondArg;
                androidx.compose.animation.core.FiniteAnimationSpec fifthArg = (androidx.compose.animation.core.FiniteAnimationSpec) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // thirdArg and fourthArg are passed uncast. firstArg must be a Transition,
                // secondArg a TransitionAnimationState and fifthArg a FiniteAnimationSpec.
                TransitionKt.UpdateInitialAndTargetValues(firstArg, secondArg, this.thirdArg, this.fourthArg, fifthArg, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
