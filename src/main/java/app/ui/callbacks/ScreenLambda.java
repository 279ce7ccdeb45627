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

/**
 * Each kind calls one composable from invoke, using the five Object fields as its arguments. The
 * fields are cast back to that kind's types on every call, so a kind built with the wrong field
 * types throws ClassCastException at invoke, not at construction.
 */
public final class ScreenLambda implements H4.p_2 {
    public final int changedFlags;
    public final Object fourthArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fifthArg;
    public final int kind;

    /**
     * Builds kind 4. In each typed constructor, the parameter order is the order in which invoke
     * passes the arguments on, whatever the field names say.
     */
    public ScreenLambda(H4.a_2 fourthArg, String secondArg, String thirdArg, String firstArg, H4.p_2 fifthArg, int changedFlags) {
        this.kind = 4;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 1, whose arguments go to ProductFormScreen.
     */
    public ScreenLambda(ProductEditViewModel firstArg, H4.a_2 fourthArg, H4.a_2 secondArg, H4.r_2 thirdArg, H4.a_2 fifthArg, int changedFlags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 2. The Product is stored in secondArg and becomes the first argument to
     * ProductItem.
     */
    public ScreenLambda(Product secondArg, User firstArg, H4.a_2 fourthArg, H4.a_2 thirdArg, H4.a_2 fifthArg, int changedFlags) {
        this.kind = 2;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 3. Here the last String goes into fifthArg and the callback into fourthArg.
     */
    public ScreenLambda(Lead firstArg, String secondArg, String thirdArg, String fifthArg, H4.a_2 fourthArg, int changedFlags) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor is the only way to build kind 0, kinds 5 and 6, and the default branch. Its
     * fields are stored in plain firstArg through fifthArg order.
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
        // Any kind outside 0 to 6, including negative values, runs the Transition branch.
        switch (kind) {
            case 0: {
                User firstArg = (User) this.firstArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                H4.a_2 fourthArg = (H4.a_2) this.fourthArg;
                H4.s fifthArg = (H4.s) this.fifthArg;
                Composer composer = (Composer) first;
                // The second argument must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = (Integer) second;
                // Kinds 0 to 3 set the lowest bit of changedFlags before calling
                // updateChangedFlags. Kind 4 and the default branch pass changedFlags as stored.
                UserProfileScreenKt.EditProfileBottomSheet(firstArg, secondArg, thirdArg, fourthArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return s4.L_2.a;
            }
            case 1: {
                ProductEditViewModel firstArg = (ProductEditViewModel) this.firstArg;
                H4.a_2 fourthArg = (H4.a_2) this.fourthArg;
                H4.a_2 secondArg = (H4.a_2) this.secondArg;
                H4.r_2 thirdArg = (H4.r_2) this.thirdArg;
                H4.a_2 fifthArg = (H4.a_2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                ProductFormScreenKt.ProductFormScreen(firstArg, fourthArg, secondArg, thirdArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return s4.L_2.a;
            }
            case 2: {
                Product secondArg = (Product) this.secondArg;
                User firstArg = (User) this.firstArg;
                H4.a_2 fourthArg = (H4.a_2) this.fourthArg;
                H4.a_2 thirdArg = (H4.a_2) this.thirdArg;
                H4.a_2 fifthArg = (H4.a_2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                ProductListScreenKt.ProductItem(secondArg, firstArg, fourthArg, thirdArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return s4.L_2.a;
            }
            case 3: {
                Lead firstArg = (Lead) this.firstArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                String fifthArg = (String) this.fifthArg;
                H4.a_2 fourthArg = (H4.a_2) this.fourthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                LeadsScreenKt.LeadDetailsBottomSheet(firstArg, secondArg, thirdArg, fifthArg, fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return s4.L_2.a;
            }
            case 4: {
                H4.a_2 fourthArg = (H4.a_2) this.fourthArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                String firstArg = (String) this.firstArg;
                H4.p_2 fifthArg = (H4.p_2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SaleDetailScreenKt.receiptDialog(fourthArg, secondArg, thirdArg, firstArg, fifthArg, composer, this.changedFlags);
                return s4.L_2.a;
            }
            case 5: {
                H4.p_2 firstArg = (H4.p_2) this.firstArg;
                H4.p_2 secondArg = (H4.p_2) this.secondArg;
                H4.p_2 thirdArg = (H4.p_2) this.thirdArg;
                H4.p_2 fourthArg = (H4.p_2) this.fourthArg;
                H4.p_2 fifthArg = (H4.p_2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Kinds 5 and 6 pass both changedFlags and the call's own int, and return the
                // callee's result instead of s4.L_2.a.
                return ListItemKt.b(firstArg, secondArg, thirdArg, fourthArg, fifthArg, this.changedFlags, composer, intValue);
            }
            case 6: {
                ComposableLambdaImpl firstArg = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Only firstArg is cast here; the other four fields go through as Object.
                return ComposableLambdaImpl.n(firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, this.changedFlags, composer, intValue);
            }
            default: {
                Transition firstArg = (Transition) this.firstArg;
                w.r0 secondArg = (w.r0) this.secondArg;
                w.C_2 fifthArg = (w.C_2) this.fifthArg;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // thirdArg and fourthArg are passed uncast. firstArg must be a Transition,
                // secondArg a w.r0 and fifthArg a w.C_2.
                TransitionKt.a(firstArg, secondArg, this.thirdArg, this.fourthArg, fifthArg, composer, this.changedFlags);
                return s4.L_2.a;
            }
        }
    }
}
