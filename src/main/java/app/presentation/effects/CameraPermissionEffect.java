/*
 * Runs once as a coroutine body that checks whether the app holds the Android CAMERA permission,
 * stores the answer in a Compose MutableState, and requests the permission through an
 * ActivityResultLauncher when it is missing. invoke builds a fresh instance through create with
 * the same context, launcher and state, then runs invokeSuspend, which finishes without ever
 * suspending.
 */
package app.presentation.effects;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final androidx.activity.result.ActivityResultLauncher $permissionLauncher;
    public final MutableState $isCameraPermissionGranted$delegate;

    public CameraPermissionEffect(Context context, androidx.activity.result.ActivityResultLauncher permissionLauncher, MutableState isCameraPermissionGranted, Continuation continuation) {
        super(2, continuation);
        $context = context;
        $permissionLauncher = permissionLauncher;
        $isCameraPermissionGranted$delegate = isCameraPermissionGranted;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraPermissionEffect(this.$context, this.$permissionLauncher, $isCameraPermissionGranted$delegate, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraPermissionEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = 1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other result, such as -1 for denied, turns i from 1 to 0, so bool ends up false.
        if (androidx.core.content.ContextCompat.checkSelfPermission($context, "android.permission.CAMERA") != 0) {
            i = 0;
        }
        Boolean bool = Boolean.valueOf(i != 0);
        // The state is written before the request is launched, so after a failed check the UI
        // already reads false while the request is pending.
        $isCameraPermissionGranted$delegate.setValue(bool);
        if (!bool.booleanValue()) {
            $permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
