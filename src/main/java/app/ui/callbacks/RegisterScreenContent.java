/*
 * Stores every argument of one RegisterScreen call, including three changed-flag words, so the
 * call can be replayed when invoke receives a Composer. invoke ignores its own changed argument
 * and rebuilds the flags from the captured ones. It then calls RegisterScreen with the field
 * values in constructor order. $callIndex is kept, but invoke does not branch on it.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.auth.RegisterScreenKt;

import app.device.AuthRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RegisterScreenContent implements Function2 {
    public final int $callIndex;
    public final GoogleAccountProfile formState;
    public final String email;
    public final String password;
    public final String confirmPassword;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String address;
    public final String referralCode;
    public final Function3 onRegister;
    public final boolean termsAccepted;
    public final String errorMessage;
    public final AuthRepository layoutOptions;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Fields keep the values as passed, so a replay uses the form values from when the object was
     * built.
     */
    public RegisterScreenContent(GoogleAccountProfile $formState, String $email, String $password, String $confirmPassword, String $firstName, String $lastName, String $phone, String $address, String $referralCode, Function3 $onRegister, boolean $termsAccepted, String $errorMessage, AuthRepository $layoutOptions, int $changedFlags, int $changedFlags1, int $changedFlags2, int callIndex) {
        this.$callIndex = callIndex;
        this.formState = $formState;
        this.email = $email;
        this.password = $password;
        this.confirmPassword = $confirmPassword;
        this.firstName = $firstName;
        this.lastName = $lastName;
        this.phone = $phone;
        this.address = $address;
        this.referralCode = $referralCode;
        this.onRegister = $onRegister;
        this.termsAccepted = $termsAccepted;
        this.errorMessage = $errorMessage;
        this.layoutOptions = $layoutOptions;
        this.changedFlags = $changedFlags;
        this.changedFlags1 = $changedFlags1;
        this.changedFlags2 = $changedFlags2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        ((Number) $changed).intValue();
        // Sets the lowest bit of the first flag word before it goes through updateChangedFlags;
        // for a changedFlags of 6, this gives 7.
        int $dirty = this.changedFlags | 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($dirty);
        // The second word goes through updateChangedFlags without the extra bit, and changedFlags2
        // is passed on as stored.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The Composer comes from invoke's first argument, so any other type fails the cast here.
        RegisterScreenKt.RegisterScreen(this.formState, this.email, this.password, this.confirmPassword, this.firstName, this.lastName, this.phone, this.address, this.referralCode, this.onRegister, this.termsAccepted, this.errorMessage, this.layoutOptions, (Composer) $composer, updatedChanged, updatedChanged1, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
