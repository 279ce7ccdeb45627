/*
 * Coroutine body that reads the current AppConfig from one state and copies its help line number
 * and help line email into two separate editable states. The three states are captured at
 * construction and handed on unchanged by create, so each run uses the config as it stands when
 * the body executes.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig;

// Loads the help line number and email from the app configuration into the edit states.
public final class HelpLineLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $phoneNumber;
    public final MutableState $appConfig;
    public final MutableState $email;

    public HelpLineLoadEffect(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$phoneNumber = mutableState;
        this.$appConfig = mutableState2;
        this.$email = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new HelpLineLoadEffect(this.$phoneNumber, this.$appConfig, this.$email, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HelpLineLoadEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // No suspension point follows, so both writes happen in one pass and the function returns
        // Unit directly.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$phoneNumber;
        MutableState mutableState2 = this.$appConfig;
        MutableState mutableState3 = this.$email;
        // A null config value makes this call throw NullPointerException before either edit state
        // is written. The config state is read again for the email, after the number has already
        // been stored.
        String helpLineNumber = ((AppConfig) mutableState2.getValue()).getHelpLineNumber();
        mutableState.setValue(helpLineNumber);
        String helpLineEmail = ((AppConfig) mutableState2.getValue()).getHelpLineEmail();
        mutableState3.setValue(helpLineEmail);
        return kotlin.Unit.INSTANCE;
    }
}
