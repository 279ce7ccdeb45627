/*
 * Runs as a coroutine body that reads the platform Firebase sign-in status once and writes it into
 * three Compose states. invokeSuspend stores the status in authState through setStateFlag, derives
 * sessionState from authState, then sets loadingState to true, logging before and after. create
 * rebuilds the lambda around the same three states with a new continuation, and invoke starts each
 * run through create.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraphKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Checks Firebase Authentication state and updates UI accordingly
 */
public final class FirebaseAuthCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState authState;
    public final MutableState sessionState;
    public final MutableState loadingState;

    public FirebaseAuthCheck(MutableState authState, MutableState sessionState, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.authState = authState;
        this.sessionState = sessionState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FirebaseAuthCheck(authState, sessionState, loadingState, completion);
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The first argument is cast to kotlinx.coroutines.CoroutineScope, so any other type fails before the body runs.
        return ((FirebaseAuthCheck) create((kotlinx.coroutines.CoroutineScope) firstArg, (Continuation) secondArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the status check does not run
        // on a failed result.
        ResultKt.throwOnFailure($result);

        // Check Firebase Auth status
        System.out.println("\ud83d\udd10 Checking Firebase Authentication...");

        boolean isFirebaseAuthenticated = PlatformFirebaseAuth_androidKt.isFirebaseAuthenticated();
        // setStateFlag writes into authState. The steps below read authState back instead of the
        // local value, so they see whatever it stored.
        AuthNavGraphKt.setStateFlag(authState, isFirebaseAuthenticated);

        // If the user is already signed in, mark the session as restored
        AuthMode restoredSession = ((Boolean) authState.getValue()).booleanValue() ? AuthMode.RestoredSession : null;
        // A signed-out result stores null here, clearing any mode left from an earlier run.
        sessionState.setValue(restoredSession);
        // loadingState is set to true on both the signed-in and the signed-out path, after
        // sessionState is in place.
        loadingState.setValue(Boolean.TRUE);

        String statusMessage = "\ud83d\udd10 Firebase Auth status: " + ((Boolean) authState.getValue()).booleanValue();
        System.out.println(statusMessage);

        return Unit.INSTANCE;
    }
}
